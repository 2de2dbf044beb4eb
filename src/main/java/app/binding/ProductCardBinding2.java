/*
 * The six non-final Object fields hold either the views of a product card or a chain of factories,
 * depending on the constructor. bind() looks up five children of a root view by id and passes
 * them, with the root, to the view constructor. It fails with a NullPointerException naming the
 * first id it cannot find. The AppModule constructor instead fills the same fields with factories
 * that depend on each other.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.view.BigButtonView;

import app.mapper3.AppModule;
import app.mapper3.ClientFactory;
import app.mapper3.ExecutorFactory;
import app.mapper3.ListenerFactory;
import app.mapper3.RepositoryFactory;
import app.mapper3.ViewModelFactory;
import mapper.ViewUtils;
import provider.Factory;
import provider.Providers;

public final class ProductCardBinding2 {
    @NonNull
    public Object price;

    @NonNull
    public Object logo;

    @NonNull
    public Object name;

    @NonNull
    public Object card;

    @NonNull
    public Object outOfStock;

    @NonNull
    public Object header;

    public ProductCardBinding2(@NonNull CardView price,
                               @NonNull ConstraintLayout logo,
                               @NonNull ImageView name,
                               @NonNull TextView card,
                               @NonNull TextView outOfStock,
                               @NonNull TextView header) {
        this.price = price;
        this.logo = logo;
        this.name = name;
        this.card = card;
        this.outOfStock = outOfStock;
        this.header = header;
    }

    @NonNull
    public static ProductCardBinding2 bind(@NonNull View rootView) {
        // id always holds the id looked up last, so after a break it names the missing view.
        int id;
        // Each lookup breaks out of the labeled block on null. Control reaches the code after the
        // block only through such a break, because the block ends in a return.
        missingId: {
            id = R.id.card;
            ConstraintLayout card = (ConstraintLayout) ViewUtils.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.out_of_stock;
            TextView outOfStock = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (outOfStock == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // Arguments bind to parameters by position, so the fields receive: price = rootView,
            // logo = card, name = icon, card = the name view, outOfStock = outOfStock, header =
            // the view with id R.id.price. The cast throws ClassCastException if rootView is not a
            // CardView.
            return new ProductCardBinding2((CardView) rootView, card, icon, name, outOfStock, price);
        }
        // getResourceName yields the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ProductCardBinding2(@NonNull CoordinatorLayout price,
                               @NonNull LinearLayout logo,
                               @NonNull TextView card,
                               @NonNull ProgressBar name,
                               @NonNull RecyclerView outOfStock,
                               @NonNull BigButtonView header) {
        this.price = price;
        this.logo = logo;
        this.card = card;
        this.name = name;
        this.outOfStock = outOfStock;
        this.header = header;
    }

    public ProductCardBinding2(@NonNull AppModule module) {
        // Factories are built in dependency order. price holds the base ListenerFactory, which
        // alone is not wrapped by Providers.provider. Each later field takes factories from
        // earlier fields, ending with header, which depends on outOfStock. Moving an assignment
        // earlier would pass a field that is still null.
        Factory moduleFactory = (Factory) (this.price = new ListenerFactory(module));
        Factory logoFactory = (Factory) (logo = Providers.provider(new ViewModelFactory(moduleFactory, 1)));
        this.name = Providers.provider(new ClientFactory((Factory) this.price, logoFactory, 0));
        Factory cardFactory = (Factory) (card = Providers.provider(new ExecutorFactory((Factory) this.price, 0)));
        Factory outOfStockFactory = (Factory) (outOfStock = Providers.provider(
                new RepositoryFactory((Factory) this.name, cardFactory, (Factory) this.price, 0)));
        header = Providers.provider(new ViewModelFactory(outOfStockFactory, 0));
    }
}
