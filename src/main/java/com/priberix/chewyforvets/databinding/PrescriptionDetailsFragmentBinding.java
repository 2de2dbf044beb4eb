/*
 * Gives typed access to the prescription details screen's views under a LinearLayout root,
 * including a nested binding for the edit card. Both inflate overloads end in bind, which resolves
 * every id through the private find helper and passes the results, in constructor order, to the
 * private constructor. find throws on the first id it cannot find, so a binding that exists has
 * every public field set, which the @NonNull marks on the fields rely on. The fields are final and
 * keep the views found at bind time.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.priberix.chewyforvets.databinding.EditPrescriptionDetailsCardBinding;
import com.priberix.chewyforvets.ui.view.BigButtonView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.prescription_details_fragment, a prescription request or history entry: status, dates, pet, the read-only or editable prescription card, the assigned vet, the decline reason, and approve and decline.
 */
public final class PrescriptionDetailsFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with another
     * root class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView approvalStatus;

    @NonNull
    public final BigButtonView approveButton;

    @NonNull
    public final TextView assignedTo;

    @NonNull
    public final TextView assignedVet;

    @NonNull
    public final TextView date;

    @NonNull
    public final BigButtonView declineButton;

    @NonNull
    public final TextView declineNotes;

    @NonNull
    public final LinearLayout declineReasonContainer;

    @NonNull
    public final TextView declineReasonHeader;

    @NonNull
    public final TextView displayId;

    /**
     * Not a view but a nested binding, built by passing the view found under edit_details_card to
     * that binding's own bind; its inner views are reached through it.
     */
    @NonNull
    public final EditPrescriptionDetailsCardBinding editDetailsCard;

    @NonNull
    public final FrameLayout petCard;

    @NonNull
    public final FrameLayout prescriptionCard;

    @NonNull
    public final TextView prescriptionItem;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView reasonForDecline;

    /**
     * Found as a descendant by id; it is not the root, which bind casts to LinearLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView selectedVet;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView telvoVikIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout vetCard;

    @NonNull
    public final ImageView vetChevron;

    @NonNull
    public final LinearLayout vetClickableContainer;

    @NonNull
    public final LinearLayout vetContainer;

    @NonNull
    public final TextView vetErrorMessage;

    @NonNull
    public final LinearLayout vetMessageContainer;

    @NonNull
    public final TextView vetTitle;

    @NonNull
    public final ImageView vetUpdatedIcon;

    @NonNull
    public final TextView vetUpdatedMessage;

    /**
     * Private, so instances come only from bind, and that is what guarantees every argument was
     * found.
     */
    private PrescriptionDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView approvalStatus, @NonNull BigButtonView approveButton, @NonNull TextView assignedTo, @NonNull TextView assignedVet, @NonNull TextView date, @NonNull BigButtonView declineButton, @NonNull TextView declineNotes, @NonNull LinearLayout declineReasonContainer, @NonNull TextView declineReasonHeader, @NonNull TextView displayId, @NonNull EditPrescriptionDetailsCardBinding editDetailsCard, @NonNull FrameLayout petCard, @NonNull FrameLayout prescriptionCard, @NonNull TextView prescriptionItem, @NonNull ProgressBar progressBar, @NonNull TextView reasonForDecline, @NonNull ScrollView scrollView, @NonNull TextView selectedVet, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView telvoVikIcon, @NonNull Toolbar toolbar, @NonNull LinearLayout vetCard, @NonNull ImageView vetChevron, @NonNull LinearLayout vetClickableContainer, @NonNull LinearLayout vetContainer, @NonNull TextView vetErrorMessage, @NonNull LinearLayout vetMessageContainer, @NonNull TextView vetTitle, @NonNull ImageView vetUpdatedIcon, @NonNull TextView vetUpdatedMessage) {
        this.rootView = rootView;
        this.approvalStatus = approvalStatus;
        this.approveButton = approveButton;
        this.assignedTo = assignedTo;
        this.assignedVet = assignedVet;
        this.date = date;
        this.declineButton = declineButton;
        this.declineNotes = declineNotes;
        this.declineReasonContainer = declineReasonContainer;
        this.declineReasonHeader = declineReasonHeader;
        this.displayId = displayId;
        this.editDetailsCard = editDetailsCard;
        this.petCard = petCard;
        this.prescriptionCard = prescriptionCard;
        this.prescriptionItem = prescriptionItem;
        this.progressBar = progressBar;
        this.reasonForDecline = reasonForDecline;
        this.scrollView = scrollView;
        this.selectedVet = selectedVet;
        this.swipeRefresh = swipeRefresh;
        this.telvoVikIcon = telvoVikIcon;
        this.toolbar = toolbar;
        this.vetCard = vetCard;
        this.vetChevron = vetChevron;
        this.vetClickableContainer = vetClickableContainer;
        this.vetContainer = vetContainer;
        this.vetErrorMessage = vetErrorMessage;
        this.vetMessageContainer = vetMessageContainer;
        this.vetTitle = vetTitle;
        this.vetUpdatedIcon = vetUpdatedIcon;
        this.vetUpdatedMessage = vetUpdatedMessage;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; without a parent the inflater has no container
     * from which to derive the root's layout params.
     */
    @NonNull
    public static PrescriptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and adds the view itself when attachToParent is true; in that
     * case parent must be non-null, since addView on a null parent throws NullPointerException.
     */
    @NonNull
    public static PrescriptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prescription_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first absent id, so only that id appears in the
     * error even when several are missing.
     */
    @NonNull
    public static PrescriptionDetailsFragmentBinding bind(@NonNull View rootView) {
        TextView approvalStatus = find(rootView, R.id.approval_status);
        BigButtonView approveButton = find(rootView, R.id.approve_button);
        TextView assignedTo = find(rootView, R.id.assigned_to);
        TextView assignedVet = find(rootView, R.id.assigned_vet);
        TextView date = find(rootView, R.id.date);
        BigButtonView declineButton = find(rootView, R.id.decline_button);
        TextView declineNotes = find(rootView, R.id.decline_notes);
        LinearLayout declineReasonContainer = find(rootView, R.id.decline_reason_container);
        TextView declineReasonHeader = find(rootView, R.id.decline_reason_header);
        TextView displayId = find(rootView, R.id.display_id);
        // The included card's root is found like any other view, so a missing edit_details_card
        // throws from find before the nested bind runs.
        EditPrescriptionDetailsCardBinding editDetailsCard = EditPrescriptionDetailsCardBinding.bind(find(rootView, R.id.edit_details_card));
        FrameLayout petCard = find(rootView, R.id.pet_card);
        FrameLayout prescriptionCard = find(rootView, R.id.prescription_card);
        TextView prescriptionItem = find(rootView, R.id.prescription_item);
        ProgressBar progressBar = find(rootView, R.id.progress_bar);
        TextView reasonForDecline = find(rootView, R.id.reason_for_decline);
        ScrollView scrollView = find(rootView, R.id.scroll_view);
        TextView selectedVet = find(rootView, R.id.selected_vet);
        SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipe_refresh);
        ImageView telvoVikIcon = find(rootView, R.id.telvo_vik_icon);
        Toolbar toolbar = find(rootView, R.id.toolbar);
        LinearLayout vetCard = find(rootView, R.id.vet_card);
        ImageView vetChevron = find(rootView, R.id.vet_chevron);
        LinearLayout vetClickableContainer = find(rootView, R.id.vet_clickable_container);
        LinearLayout vetContainer = find(rootView, R.id.vet_container);
        TextView vetErrorMessage = find(rootView, R.id.vet_error_message);
        LinearLayout vetMessageContainer = find(rootView, R.id.vet_message_container);
        TextView vetTitle = find(rootView, R.id.vet_title);
        ImageView vetUpdatedIcon = find(rootView, R.id.vet_updated_icon);
        TextView vetUpdatedMessage = find(rootView, R.id.vet_updated_message);
        // Arguments must follow the constructor's parameter order; many share a type, such as the
        // TextViews, so a swap here would compile and silently bind the wrong view.
        return new PrescriptionDetailsFragmentBinding((LinearLayout) rootView, approvalStatus, approveButton, assignedTo, assignedVet, date, declineButton, declineNotes, declineReasonContainer, declineReasonHeader, displayId, editDetailsCard, petCard, prescriptionCard, prescriptionItem, progressBar, reasonForDecline, scrollView, selectedVet, swipeRefresh, telvoVikIcon, toolbar, vetCard, vetChevron, vetClickableContainer, vetContainer, vetErrorMessage, vetMessageContainer, vetTitle, vetUpdatedIcon, vetUpdatedMessage);
    }

    /**
     * T comes from the caller's assignment target and the lookup does not check the class, so a
     * view of the wrong type fails with ClassCastException at the assignment in bind rather than
     * here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // For a missing R.id.date the message reads "Missing required view with ID: " followed by
        // the full name from getResourceName, in package:id/date form.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
