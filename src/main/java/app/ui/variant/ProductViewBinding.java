package app.ui.variant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Binding of product_view and product_type_item_view, the product rows of the product search:
 * a card holding the product's picture, name and price. The variant row reads the picture as
 * image, the product type row as icon.
 */
public final class ProductViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    private ProductViewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout card,
                               @NonNull ImageView image, @NonNull TextView name, @NonNull TextView price) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.name = name;
        this.price = price;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The picture under the name the product type row gives it.
     */
    @NonNull
    public ImageView getIcon() {
        return image;
    }

    @NonNull
    public static ProductViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) break missingId;
            return new ProductViewBinding((CardView) rootView, card, image, name, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
