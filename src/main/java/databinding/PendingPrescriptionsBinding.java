/*
 * Bundles eleven views of the pending-prescriptions list, assigned once through the constructor.
 * It does not implement ViewBinding and keeps no root, so whoever builds it holds the layout's
 * root view separately; with no inflate or bind method, no lookup or missing-view check happens
 * here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of pending_prescriptions_view that PendingPrescriptionsView binds.
 */
public final class PendingPrescriptionsBinding {
    @NonNull
    public final FrameLayout chevronClickContainer;

    /**
     * Held apart from recyclerPendingPrescription, so showing the empty state does not by itself
     * hide the list, or the reverse.
     */
    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final CardView filterCardView;

    @NonNull
    public final ImageView filterChevron;

    @NonNull
    public final ImageView filterClear;

    @NonNull
    public final FrameLayout filterClickContainer;

    @NonNull
    public final TextView filteredBy;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerPendingPrescription;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppBarLayout searchContainer;

    /**
     * Parameters are matched by position; the two FrameLayout click containers and the two
     * ImageView filter icons share types, so swapping either pair compiles but binds them
     * crosswise. Null arguments are stored unchecked.
     */
    public PendingPrescriptionsBinding(@NonNull FrameLayout chevronClickContainer,
            @NonNull ConstraintLayout emptyState, @NonNull CardView filterCardView,
            @NonNull ImageView filterChevron, @NonNull ImageView filterClear,
            @NonNull FrameLayout filterClickContainer, @NonNull TextView filteredBy,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerPendingPrescription,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppBarLayout searchContainer) {
        this.chevronClickContainer = chevronClickContainer;
        this.emptyState = emptyState;
        this.filterCardView = filterCardView;
        this.filterChevron = filterChevron;
        this.filterClear = filterClear;
        this.filterClickContainer = filterClickContainer;
        this.filteredBy = filteredBy;
        this.progressBar = progressBar;
        this.recyclerPendingPrescription = recyclerPendingPrescription;
        this.refreshLayout = refreshLayout;
        this.searchContainer = searchContainer;
    }
}
