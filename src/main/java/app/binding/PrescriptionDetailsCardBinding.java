/*
 * Holds the seven views of the prescription details card in public final fields, assigned once by
 * the constructor. It does not implement ViewBinding and keeps no root view, so a caller that
 * needs the card's root must keep it itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of R.layout.prescription_details_card, the read-only card of a reviewed prescription;
 * PrescriptionDetailsCard looks them up and hands them to the constructor.
 */
public final class PrescriptionDetailsCardBinding {
    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView notesToPharmacist;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ImageView productThumbnail;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView refills;

    @NonNull
    public final TextView usageInstructions;

    /**
     * Stores the views as given, with no null check; six of the seven are TextViews, so swapping
     * two of them compiles and only shows as misplaced text.
     */
    public PrescriptionDetailsCardBinding(@NonNull TextView expirationDate, @NonNull TextView notesToPharmacist,
            @NonNull TextView productName, @NonNull ImageView productThumbnail, @NonNull TextView quantity,
            @NonNull TextView refills, @NonNull TextView usageInstructions) {
        this.expirationDate = expirationDate;
        this.notesToPharmacist = notesToPharmacist;
        this.productName = productName;
        this.productThumbnail = productThumbnail;
        this.quantity = quantity;
        this.refills = refills;
        this.usageInstructions = usageInstructions;
    }
}
