/*
 * Holds four views of the prescription history list, set once by the constructor; it keeps no root
 * and does not implement ViewBinding, so it offers no getRoot.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of prescription_history_view that PrescriptionHistoryView binds.
 */
public final class PrescriptionHistoryViewBinding {
    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public PrescriptionHistoryViewBinding(@NonNull ConstraintLayout emptyState,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
}
