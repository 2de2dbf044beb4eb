/*
 * Holds the views of one client row so a holder can fill them without repeated lookups. The caller
 * finds the views and passes them to the public constructor, and getRoot hands back the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a clients_view_item row that PrescriptionViewHolder looks up; root is the card's
 * ConstraintLayout, which takes the row's clicks.
 */
public final class ClientItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clientName;

    @NonNull
    public final TextView clientPhoneEmail;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View edge;

    @NonNull
    public final TextView pets;

    @NonNull
    public final ImageView pimsWarning;

    /**
     * Does no lookup and no checks: each argument is stored as given in a final field, so callers
     * must pass non-null views taken from the same inflated row.
     */
    public ClientItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clientName,
                             @NonNull TextView clientPhoneEmail, @NonNull FrameLayout container,
                             @NonNull View edge, @NonNull TextView pets, @NonNull ImageView pimsWarning) {
        this.rootView = rootView;
        this.clientName = clientName;
        this.clientPhoneEmail = clientPhoneEmail;
        this.container = container;
        this.edge = edge;
        this.pets = pets;
        this.pimsWarning = pimsWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
