/*
 * Serves two roles through the same nine Object fields. It holds the views of one of three row
 * layouts, or it acts as a Factory that builds an OrderViewModel from nine other factories. The
 * variant field records which constructor ran, and both accessors cast the fields to the types
 * that constructor stored. get() works only for variant 3, and getCard() only where card holds a
 * CardView.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView;

import mapping.OrderMapper;
import app.zip.CartItem;
import order.ContextFactory;
import app.zip.DeliveryInfo;
import app.zip.OrderState;
import app.zip.OrderViewModel;
import app.zip.PaymentMethod;
import provider.Factory;
import provider.Lazy;
import provider.Providers;

public final class ClientInfoBinding implements Factory {
    /**
     * Set once per constructor and never changed: 0 when image is a Guideline, 1 when it is an
     * OrderStatusView, 2 when it is an ImageView, and 3 when every field is a Factory.
     */
    public final int variant;

    @NonNull
    public final Object card;

    @NonNull
    public final Object title;

    @NonNull
    public final Object subtitle;

    @NonNull
    public final Object container;

    @NonNull
    public final Object price;

    @NonNull
    public final Object divider;

    @NonNull
    public final Object badge;

    @NonNull
    public final Object footer;

    @NonNull
    public final Object image;

    /**
     * Factory form: the fields keep the factories unresolved, so nothing is built until get() is
     * called.
     */
    public ClientInfoBinding(@NonNull Factory container,
                             @NonNull Factory title,
                             @NonNull Factory subtitle,
                             @NonNull Factory price,
                             @NonNull Factory badge,
                             @NonNull Factory footer,
                             @NonNull Factory card,
                             @NonNull Factory divider,
                             @NonNull Factory image) {
        variant = 3;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
        this.footer = footer;
        this.card = card;
        this.divider = divider;
        this.image = image;
    }

    @NonNull
    public final CardView getCard() {
        // Both branches perform the same cast, so the result does not depend on variant. It
        // succeeds for variants 1 and 2, where card is a CardView; in variant 0 card is a TextView
        // and the cast throws.
        switch (variant) {
            case 1:
                return (CardView) card;
            default:
                return (CardView) card;
        }
    }

    /**
     * Variant 0: card, divider and footer hold TextViews, and image holds a Guideline.
     */
    public ClientInfoBinding(@NonNull ConstraintLayout container,
                             @NonNull TextView title,
                             @NonNull TextView subtitle,
                             @NonNull TextView price,
                             @NonNull TextView badge,
                             @NonNull Guideline image,
                             @NonNull TextView footer,
                             @NonNull TextView card,
                             @NonNull TextView divider) {
        variant = 0;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
        this.image = image;
        this.footer = footer;
        this.card = card;
        this.divider = divider;
    }

    /**
     * Variant 2: card is a CardView and image an ImageView.
     */
    public ClientInfoBinding(@NonNull CardView card,
                             @NonNull TextView title,
                             @NonNull TextView subtitle,
                             @NonNull ConstraintLayout container,
                             @NonNull TextView price,
                             @NonNull View divider,
                             @NonNull TextView badge,
                             @NonNull TextView footer,
                             @NonNull ImageView image) {
        variant = 2;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.price = price;
        this.divider = divider;
        this.badge = badge;
        this.footer = footer;
        this.image = image;
    }

    /**
     * Variant 1: same widget types as variant 2 except that image is an OrderStatusView; the
     * parameter order also differs, with container third.
     */
    public ClientInfoBinding(@NonNull CardView card,
                             @NonNull TextView title,
                             @NonNull ConstraintLayout container,
                             @NonNull TextView subtitle,
                             @NonNull View divider,
                             @NonNull TextView price,
                             @NonNull TextView badge,
                             @NonNull OrderStatusView image,
                             @NonNull TextView footer) {
        variant = 1;
        this.card = card;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.divider = divider;
        this.price = price;
        this.badge = badge;
        this.image = image;
        this.footer = footer;
    }

    @Override
    public final Object get() {
        // container must hold a ContextFactory, or this cast throws ClassCastException.
        Context context = ((ContextFactory) container).get();
        Object cartItem = ((Factory) title).get();
        Object deliveryInfo = ((Factory) subtitle).get();
        // price, divider and image are wrapped with Providers.lazy instead of having get() called
        // here, so resolving them is left to the view model. The other six factories are resolved
        // immediately, in the order written.
        Lazy lazyPrice = Providers.lazy((Factory) price);
        Object orderState = ((Factory) badge).get();
        Object paymentMethod = ((Factory) footer).get();
        OrderMapper mapper = (OrderMapper) ((Factory) card).get();
        Lazy lazyDivider = Providers.lazy((Factory) divider);
        Lazy lazyImage = Providers.lazy((Factory) image);
        // The nine values reach OrderViewModel in a fixed positional order. A factory that yields
        // an object of the wrong type fails at these casts with ClassCastException.
        return new OrderViewModel(context, (CartItem) cartItem, (DeliveryInfo) deliveryInfo, lazyPrice,
                (OrderState) orderState, (PaymentMethod) paymentMethod, mapper, lazyDivider, lazyImage);
    }
}
