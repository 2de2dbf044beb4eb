/*
 * Holds the views of one order line's card so code reaches them by field instead of looking each
 * one up by id. The owning view finds all twenty views and passes them to the constructor, which
 * only stores them; getRoot returns the card itself. Several details come as a value view plus a
 * separate title view. The product picture is offered under three names: the icon field, getImage
 * and getProductImage.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView;

/**
 * Views of R.layout.prescription_details_view, one order line's card; PrescriptionDetailsView
 * looks them up and hands them to the constructor.
 */
public final class PrescriptionDetailsBinding implements ViewBinding {
    /**
     * The card is the root, so getRoot can return CardView rather than a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final LinearLayout details;

    /**
     * Value text only. Its label is expirationDateTitle, and notes to pharmacist, usage
     * instructions and veterinarian use the same value-and-title split.
     */
    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView expirationDateTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView notesToPharmacist;

    @NonNull
    public final TextView notesToPharmacistTitle;

    @NonNull
    public final ConstraintLayout orderStatusContainer;

    @NonNull
    public final OrderStatusView orderStatusView;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView refills;

    @NonNull
    public final TextView rxNumber;

    @NonNull
    public final TextView usageInstructions;

    @NonNull
    public final TextView usageInstructionsTitle;

    @NonNull
    public final TextView veterinarian;

    @NonNull
    public final TextView veterinarianTitle;

    @NonNull
    public final TextView viewMore;

    /**
     * After the root, the parameters run in alphabetical order, matching the fields. Fourteen of
     * them are TextViews, so two swapped at the call site still compile and quietly bind the wrong
     * text.
     */
    public PrescriptionDetailsBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout card,
            @NonNull LinearLayout details,
            @NonNull TextView expirationDate,
            @NonNull TextView expirationDateTitle,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull TextView notesToPharmacist,
            @NonNull TextView notesToPharmacistTitle,
            @NonNull ConstraintLayout orderStatusContainer,
            @NonNull OrderStatusView orderStatusView,
            @NonNull TextView price,
            @NonNull TextView quantity,
            @NonNull TextView refills,
            @NonNull TextView rxNumber,
            @NonNull TextView usageInstructions,
            @NonNull TextView usageInstructionsTitle,
            @NonNull TextView veterinarian,
            @NonNull TextView veterinarianTitle,
            @NonNull TextView viewMore) {
        this.rootView = rootView;
        this.card = card;
        this.details = details;
        this.expirationDate = expirationDate;
        this.expirationDateTitle = expirationDateTitle;
        this.icon = icon;
        this.name = name;
        this.notesToPharmacist = notesToPharmacist;
        this.notesToPharmacistTitle = notesToPharmacistTitle;
        this.orderStatusContainer = orderStatusContainer;
        this.orderStatusView = orderStatusView;
        this.price = price;
        this.quantity = quantity;
        this.refills = refills;
        this.rxNumber = rxNumber;
        this.usageInstructions = usageInstructions;
        this.usageInstructionsTitle = usageInstructionsTitle;
        this.veterinarian = veterinarian;
        this.veterinarianTitle = veterinarianTitle;
        this.viewMore = viewMore;
    }

    /**
     * Narrows ViewBinding's View return type to CardView.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The line's product picture (the icon view), by the name the order details screen reads it.
     */
    @NonNull
    public ImageView getImage() {
        // Returns the same object as getProductImage and the icon field, so a change made through
        // one name shows through the others.
        return icon;
    }

    /** The product's image, under the name the order summary reads it by. */
    @NonNull
    public ImageView getProductImage() {
        return icon;
    }
}
