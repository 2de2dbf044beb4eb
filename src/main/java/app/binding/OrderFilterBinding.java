/*
 * Holds the views of the order-status filter sheet: six statuses, each with a radio button, a
 * FrameLayout around it and a text label, plus a close icon and a clear-all text. Unlike the other
 * bindings here it does not implement ViewBinding, so it can be passed only where this exact type
 * is expected, and getRoot is a plain method. The caller finds all twenty views and the root and
 * passes them to the constructor, which stores them in final fields.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.order_filters_bottom_sheet, the order-status filter sheet: for each status a
 * radio button, the frame around it that takes the click, and its label.
 */
public final class OrderFilterBinding {
    /**
     * Private and read through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton canceledRadioButton;

    /**
     * Each status keeps its radio button, the frame around it and its label as three separate
     * fields, so code can listen on the frame and set the button's checked state independently.
     */
    @NonNull
    public final FrameLayout canceledRadioButtonClick;

    @NonNull
    public final TextView canceledStatus;

    /**
     * A TextView rather than a Button; the clear action is whatever click listener the caller sets
     * on it.
     */
    @NonNull
    public final TextView clearAll;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RadioButton orderPlacedRadioButton;

    @NonNull
    public final FrameLayout orderPlacedRadioButtonClick;

    @NonNull
    public final TextView orderPlacedStatus;

    @NonNull
    public final RadioButton paymentDeclinedRadioButton;

    @NonNull
    public final FrameLayout paymentDeclinedRadioButtonClick;

    @NonNull
    public final TextView paymentDeclinedStatus;

    @NonNull
    public final RadioButton pendingPaymentRadioButton;

    @NonNull
    public final FrameLayout pendingPaymentRadioButtonClick;

    @NonNull
    public final TextView pendingPaymentStatus;

    @NonNull
    public final RadioButton pendingRequestRadioButton;

    @NonNull
    public final FrameLayout pendingRequestRadioButtonClick;

    @NonNull
    public final TextView pendingRequestStatus;

    @NonNull
    public final RadioButton shippedRadioButton;

    @NonNull
    public final FrameLayout shippedRadioButtonClick;

    @NonNull
    public final TextView shippedStatus;

    /**
     * Twenty-one arguments in the order the fields are declared, with the root first under the
     * name root; each is stored as given, with no null checks.
     */
    public OrderFilterBinding(@NonNull ConstraintLayout root,
                              @NonNull RadioButton canceledRadioButton,
                              @NonNull FrameLayout canceledRadioButtonClick,
                              @NonNull TextView canceledStatus,
                              @NonNull TextView clearAll,
                              @NonNull ImageView close,
                              @NonNull RadioButton orderPlacedRadioButton,
                              @NonNull FrameLayout orderPlacedRadioButtonClick,
                              @NonNull TextView orderPlacedStatus,
                              @NonNull RadioButton paymentDeclinedRadioButton,
                              @NonNull FrameLayout paymentDeclinedRadioButtonClick,
                              @NonNull TextView paymentDeclinedStatus,
                              @NonNull RadioButton pendingPaymentRadioButton,
                              @NonNull FrameLayout pendingPaymentRadioButtonClick,
                              @NonNull TextView pendingPaymentStatus,
                              @NonNull RadioButton pendingRequestRadioButton,
                              @NonNull FrameLayout pendingRequestRadioButtonClick,
                              @NonNull TextView pendingRequestStatus,
                              @NonNull RadioButton shippedRadioButton,
                              @NonNull FrameLayout shippedRadioButtonClick,
                              @NonNull TextView shippedStatus) {
        this.rootView = root;
        this.canceledRadioButton = canceledRadioButton;
        this.canceledRadioButtonClick = canceledRadioButtonClick;
        this.canceledStatus = canceledStatus;
        this.clearAll = clearAll;
        this.close = close;
        this.orderPlacedRadioButton = orderPlacedRadioButton;
        this.orderPlacedRadioButtonClick = orderPlacedRadioButtonClick;
        this.orderPlacedStatus = orderPlacedStatus;
        this.paymentDeclinedRadioButton = paymentDeclinedRadioButton;
        this.paymentDeclinedRadioButtonClick = paymentDeclinedRadioButtonClick;
        this.paymentDeclinedStatus = paymentDeclinedStatus;
        this.pendingPaymentRadioButton = pendingPaymentRadioButton;
        this.pendingPaymentRadioButtonClick = pendingPaymentRadioButtonClick;
        this.pendingPaymentStatus = pendingPaymentStatus;
        this.pendingRequestRadioButton = pendingRequestRadioButton;
        this.pendingRequestRadioButtonClick = pendingRequestRadioButtonClick;
        this.pendingRequestStatus = pendingRequestStatus;
        this.shippedRadioButton = shippedRadioButton;
        this.shippedRadioButtonClick = shippedRadioButtonClick;
        this.shippedStatus = shippedStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
