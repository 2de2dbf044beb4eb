/*
 * Holds the seven pieces of one of three card layouts; each constructor stores its arguments as
 * given. The layouts place different widgets under the same name, so several fields have a general
 * type. badge is Object because one layout supplies a nested ContentBinding instead of a view.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding {
    @NonNull
    public final Object badge;

    @NonNull
    public final TextView image;

    @NonNull
    public final ConstraintLayout container;

    /**
     * An ImageView, a TextView or a Toolbar, depending on the constructor.
     */
    @NonNull
    public final View card;

    @NonNull
    public final View divider;

    /**
     * A CardView, a FrameLayout or a ConstraintLayout, all ViewGroups.
     */
    @NonNull
    public final ViewGroup price;

    @NonNull
    public final View title;

    public ItemCardBinding(@NonNull CardView badge,
                           @NonNull TextView image,
                           @NonNull ConstraintLayout container,
                           @NonNull ImageView card,
                           @NonNull TextView divider,
                           @NonNull CardView price,
                           @NonNull TextView title) {
        this.badge = badge;
        this.image = image;
        this.container = container;
        this.card = card;
        this.divider = divider;
        this.price = price;
        this.title = title;
    }

    /**
     * Same as the first constructor except that card is a TextView and price a FrameLayout. The
     * argument order also differs.
     */
    public ItemCardBinding(@NonNull CardView badge,
                           @NonNull ConstraintLayout container,
                           @NonNull TextView image,
                           @NonNull TextView divider,
                           @NonNull TextView title,
                           @NonNull TextView card,
                           @NonNull FrameLayout price) {
        this.badge = badge;
        this.container = container;
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.card = card;
        this.price = price;
    }

    /**
     * The only constructor where badge holds a ContentBinding rather than a CardView. Code reading
     * badge must know which constructor built the instance before casting.
     */
    public ItemCardBinding(@NonNull ConstraintLayout container,
                           @NonNull ContentBinding badge,
                           @NonNull ProgressBar divider,
                           @NonNull ConstraintLayout title,
                           @NonNull TextView image,
                           @NonNull Toolbar card,
                           @NonNull ConstraintLayout price) {
        this.container = container;
        this.badge = badge;
        this.divider = divider;
        this.title = title;
        this.image = image;
        this.card = card;
        this.price = price;
    }
}
