/*
 * Instances are made by inflate or bind: inflate builds the Prescriptions tab layout and hands its
 * root to bind, which looks up the five required children in turn and passes them to the private
 * constructor. A missing child ends bind with a NullPointerException naming that resource, and a
 * root that is not a CoordinatorLayout fails the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView;
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView;

/**
 * Binding of prescriptions_fragment, the Prescriptions tab root.
 */
public final class PrescriptionsFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ExtendedFloatingActionButton newRxFab;

    @NonNull
    public final PendingPrescriptionsView pendingPrescriptionsView;

    @NonNull
    public final PrescriptionHistoryView prescriptionHistoryView;

    @NonNull
    public final TabLayout tabLayout;

    private PrescriptionsFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView homeIcon, @NonNull ExtendedFloatingActionButton newRxFab,
            @NonNull PendingPrescriptionsView pendingPrescriptionsView,
            @NonNull PrescriptionHistoryView prescriptionHistoryView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.homeIcon = homeIcon;
        this.newRxFab = newRxFab;
        this.pendingPrescriptionsView = pendingPrescriptionsView;
        this.prescriptionHistoryView = prescriptionHistoryView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without
        // attaching; the root is added by hand only when attachToParent is true, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.prescriptions_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static PrescriptionsFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when control leaves the labeled block it holds the id of the
        // first view that was not found.
        int id;
        // Each failed check breaks out of this block to the shared error code below, instead of
        // nesting each lookup inside the one before.
        missingId: {
            id = R.id.home_icon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }
            id = R.id.new_rx_fab;
            ExtendedFloatingActionButton newRxFab = ViewBindings.findChildViewById(rootView, id);
            if (newRxFab == null) {
                break missingId;
            }
            id = R.id.pending_prescriptions_view;
            PendingPrescriptionsView pendingPrescriptionsView = ViewBindings.findChildViewById(rootView, id);
            if (pendingPrescriptionsView == null) {
                break missingId;
            }
            id = R.id.prescription_history_view;
            PrescriptionHistoryView prescriptionHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionHistoryView == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view; the cast needs the root to be a
            // CoordinatorLayout.
            return new PrescriptionsFragmentBinding((CoordinatorLayout) rootView, homeIcon, newRxFab,
                    pendingPrescriptionsView, prescriptionHistoryView, tabLayout);
        }
        // If home_icon and new_rx_fab are found but pending_prescriptions_view is not, id equals
        // R.id.pending_prescriptions_view, so the message is the fixed prefix followed by that
        // id's full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
