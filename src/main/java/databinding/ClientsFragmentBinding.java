package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priberix.chewyforvets.R;

/**
 * Binding of clients_fragment, the clients list that ClientsView inflates into itself.
 */
public final class ClientsFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView deleteSearchIcon;

    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final ImageView emptyStateIcon;

    @NonNull
    public final TextView emptyStateText;

    @NonNull
    public final FloatingActionButton filter;

    @NonNull
    public final ImageView filtersBadge;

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

    private ClientsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView deleteSearchIcon,
                                   @NonNull ConstraintLayout emptyState, @NonNull ImageView emptyStateIcon,
                                   @NonNull TextView emptyStateText, @NonNull FloatingActionButton filter,
                                   @NonNull ImageView filtersBadge, @NonNull ProgressBar progressBar,
                                   @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout,
                                   @NonNull EditText search, @NonNull AppBarLayout searchContainer,
                                   @NonNull ProgressBar searchProgressBar) {
        this.rootView = rootView;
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

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.clients_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.delete_search_icon;
            ImageView deleteSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteSearchIcon == null) break missingId;
            id = R.id.empty_state;
            ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) break missingId;
            id = R.id.empty_state_icon;
            ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateIcon == null) break missingId;
            id = R.id.empty_state_text;
            TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateText == null) break missingId;
            id = R.id.filter;
            FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) break missingId;
            id = R.id.filters_badge;
            ImageView filtersBadge = ViewBindings.findChildViewById(rootView, id);
            if (filtersBadge == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;
            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) break missingId;
            id = R.id.search_container;
            AppBarLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) break missingId;
            id = R.id.search_progress_bar;
            ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchProgressBar == null) break missingId;
            return new ClientsFragmentBinding((CoordinatorLayout) rootView, deleteSearchIcon, emptyState,
                    emptyStateIcon, emptyStateText, filter, filtersBadge, progressBar, recycler, refreshLayout,
                    search, searchContainer, searchProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
