/*
 * Holds the four views of a list screen with pull-to-refresh: the root ConstraintLayout, a
 * progress bar, the RecyclerView and the SwipeRefreshLayout. All are set once in the constructor
 * and exposed as final fields.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshBinding {
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    public ListRefreshBinding(
            ConstraintLayout root,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
