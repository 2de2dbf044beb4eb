/*
 * Ties the prescription row's CardView root to eight child views through its public constructor;
 * getRoot returns that card for use as the item view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of prescription_view_item, the prescription row; PrescriptionViewHolder looks the views up.
 */
public final class PrescriptionViewItemBinding implements ViewBinding {
    /**
     * Private, reached only through getRoot, which returns it typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView approvalStatus;

    @NonNull
    public final TextView assignedVet;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView date;

    @NonNull
    public final View edge;

    @NonNull
    public final TextView petName;

    @NonNull
    public final TextView telroTiaName;

    @NonNull
    public final ImageView productThumbnail;

    public PrescriptionViewItemBinding(@NonNull CardView rootView, @NonNull TextView approvalStatus,
            @NonNull TextView assignedVet, @NonNull ConstraintLayout container, @NonNull TextView date,
            @NonNull View edge, @NonNull TextView petName, @NonNull TextView telroTiaName,
            @NonNull ImageView productThumbnail) {
        this.rootView = rootView;
        this.approvalStatus = approvalStatus;
        this.assignedVet = assignedVet;
        this.container = container;
        this.date = date;
        this.edge = edge;
        this.petName = petName;
        this.telroTiaName = telroTiaName;
        this.productThumbnail = productThumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
