/*
 * Holds twelve views of the pets list screen, assigned once through its constructor and final
 * afterwards. It has no root field, no getRoot and no lookup of its own, so nothing here checks
 * that a view exists before it is stored.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of pets_view that PetsView keeps; it looks them up itself.
 */
public final class PetsViewBinding {
    @NonNull
    public final ImageView deleteSearchIcon;

    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final ImageView emptyStateIcon;

    @NonNull
    public final TextView emptyStateText;

    /**
     * A FloatingActionButton separate from filtersBadge, so the badge's visibility is not part of
     * the button's state and is set on its own.
     */
    @NonNull
    public final FloatingActionButton filter;

    @NonNull
    public final ImageView filtersBadge;

    /**
     * One of two ProgressBar fields; being separate from searchProgressBar lets the list load and
     * the search field show progress independently.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final EditText search;

    @NonNull
    public final AppBarLayout searchContainer;

    @NonNull
    public final ProgressBar searchProgressBar;

    public PetsViewBinding(@NonNull ImageView deleteSearchIcon, @NonNull ConstraintLayout emptyState,
                           @NonNull ImageView emptyStateIcon, @NonNull TextView emptyStateText,
                           @NonNull FloatingActionButton filter, @NonNull ImageView filtersBadge,
                           @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
                           @NonNull SwipeRefreshLayout refreshLayout, @NonNull EditText search,
                           @NonNull AppBarLayout searchContainer, @NonNull ProgressBar searchProgressBar) {
        this.deleteSearchIcon = deleteSearchIcon;
        this.emptyState = emptyState;
        this.emptyStateIcon = emptyStateIcon;
        this.emptyStateText = emptyStateText;
        this.filter = filter;
        this.filtersBadge = filtersBadge;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.search = search;
        this.searchContainer = searchContainer;
        this.searchProgressBar = searchProgressBar;
    }
}
