/*
 * Stores the thirteen views of one of three summary layouts, chosen by which constructor is
 * called; each constructor assigns every field once and does nothing else. Fields are declared
 * with the most general type the three layouts need. Code that wants a widget's specific API must
 * cast, and must know which variant built the instance.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OrderSummaryBinding {
    /**
     * A ConstraintLayout in the first and third variants, a CardView in the second.
     */
    @NonNull
    public final ViewGroup frame;

    @NonNull
    public final TextView pickupDivider;

    @NonNull
    public final TextView dropoffDivider;

    /**
     * LinearLayout in the first variant, ImageView in the other two.
     */
    @NonNull
    public final View pickupTitle;

    @NonNull
    public final TextView pickupDot;

    @NonNull
    public final TextView dropoffDot;

    /**
     * A plain View in the first two variants and a RadioButton in the third.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dropoffTitle;

    /**
     * A TextView in the first two variants and a RadioButton in the third. RadioButton is a
     * TextView subclass, so the field can stay TextView.
     */
    @NonNull
    public final TextView price;

    @NonNull
    public final View priceLabel;

    @NonNull
    public final ViewGroup container;

    /**
     * TextView, ProgressBar or FrameLayout by variant, so the common type is View.
     */
    @NonNull
    public final View action;

    @NonNull
    public final View badge;

    /**
     * Variant 1. Eight parameters are TextViews, and they do not follow field order, so argument
     * positions must be kept exactly; a same-typed swap compiles.
     */
    public OrderSummaryBinding(@NonNull ConstraintLayout frame, @NonNull TextView pickupDivider,
                               @NonNull TextView dropoffDivider,
                               @NonNull View divider,
                               @NonNull View dropoffTitle,
                               @NonNull TextView pickupDot,
                               @NonNull LinearLayout container, @NonNull TextView dropoffDot,
                               @NonNull TextView price,
                               @NonNull TextView priceLabel,
                               @NonNull TextView badge, @NonNull LinearLayout pickupTitle,
                               @NonNull TextView action) {
        this.frame = frame;
        this.pickupDivider = pickupDivider;
        this.dropoffDivider = dropoffDivider;
        this.divider = divider;
        this.dropoffTitle = dropoffTitle;
        this.pickupDot = pickupDot;
        this.container = container;
        this.dropoffDot = dropoffDot;
        this.price = price;
        this.priceLabel = priceLabel;
        this.badge = badge;
        this.pickupTitle = pickupTitle;
        this.action = action;
    }

    /**
     * Variant 2: frame is a CardView and action a ProgressBar. All three constructors take
     * thirteen views, so they are told apart by parameter types, not by count.
     */
    public OrderSummaryBinding(@NonNull CardView frame, @NonNull TextView pickupDivider,
                               @NonNull TextView dropoffDivider,
                               @NonNull ImageView pickupTitle,
                               @NonNull TextView pickupDot,
                               @NonNull TextView dropoffDot,
                               @NonNull View divider, @NonNull View dropoffTitle,
                               @NonNull TextView price,
                               @NonNull TextView priceLabel,
                               @NonNull LinearLayout container, @NonNull ProgressBar action,
                               @NonNull TextView badge) {
        this.frame = frame;
        this.pickupDivider = pickupDivider;
        this.dropoffDivider = dropoffDivider;
        this.pickupTitle = pickupTitle;
        this.pickupDot = pickupDot;
        this.dropoffDot = dropoffDot;
        this.divider = divider;
        this.dropoffTitle = dropoffTitle;
        this.price = price;
        this.priceLabel = priceLabel;
        this.container = container;
        this.action = action;
        this.badge = badge;
    }

    /**
     * Variant 3: price and divider are RadioButtons, priceLabel and dropoffTitle are
     * ConstraintLayouts, and badge, container and action are FrameLayouts.
     */
    public OrderSummaryBinding(@NonNull ConstraintLayout frame, @NonNull TextView pickupDivider,
                               @NonNull RadioButton price,
                               @NonNull ConstraintLayout priceLabel,
                               @NonNull FrameLayout badge,
                               @NonNull TextView dropoffDivider,
                               @NonNull ImageView pickupTitle, @NonNull TextView pickupDot,
                               @NonNull RadioButton divider,
                               @NonNull ConstraintLayout dropoffTitle,
                               @NonNull FrameLayout container, @NonNull TextView dropoffDot,
                               @NonNull FrameLayout action) {
        this.frame = frame;
        this.pickupDivider = pickupDivider;
        this.price = price;
        this.priceLabel = priceLabel;
        this.badge = badge;
        this.dropoffDivider = dropoffDivider;
        this.pickupTitle = pickupTitle;
        this.pickupDot = pickupDot;
        this.divider = divider;
        this.dropoffTitle = dropoffTitle;
        this.container = container;
        this.dropoffDot = dropoffDot;
        this.action = action;
    }
}
