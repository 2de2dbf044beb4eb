/*
 * Inflates or binds clients_fragment and keeps the root and seventeen child views in final fields.
 * inflate creates the layout and passes the new root to bind, and bind looks up each required view
 * by id, building the binding only when all are found. A missing view ends binding with a
 * NullPointerException naming that view's resource, so a layout change that drops or renames an id
 * fails at bind time, not later at first use. The fields are set once in the private constructor,
 * so instances come only from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
 * Binding of clients_fragment: the list, the search bar, the step header of the order flow's client search
 * and the filter button of the directory's clients list (ClientsView, which names it databinding.ClientsFragmentBinding).
 */
public final class ClientsFragmentBinding implements ViewBinding {
    /**
     * Private and read through getRoot, which the ViewBinding interface requires; bind casts the
     * root to CoordinatorLayout before storing it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final TextView progressTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView selectClientMessage;

    @NonNull
    public final AppBarLayout searchContainer;

    @NonNull
    public final EditText search;

    @NonNull
    public final ImageView deleteSearchIcon;

    @NonNull
    public final ProgressBar searchProgressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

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

    /**
     * Private so that every instance passes through bind's lookups; it only stores the arguments,
     * in the order bind supplies them.
     */
    private ClientsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout progressContainer, @NonNull TextView progressTitle, @NonNull ProgressBar progress, @NonNull TextView selectClientMessage, @NonNull AppBarLayout searchContainer, @NonNull EditText search, @NonNull ImageView deleteSearchIcon, @NonNull ProgressBar searchProgressBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recycler, @NonNull ConstraintLayout emptyState, @NonNull ImageView emptyStateIcon, @NonNull TextView emptyStateText, @NonNull FloatingActionButton filter, @NonNull ImageView filtersBadge, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressContainer = progressContainer;
        this.progressTitle = progressTitle;
        this.progress = progress;
        this.selectClientMessage = selectClientMessage;
        this.searchContainer = searchContainer;
        this.search = search;
        this.deleteSearchIcon = deleteSearchIcon;
        this.searchProgressBar = searchProgressBar;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
        this.emptyState = emptyState;
        this.emptyStateIcon = emptyStateIcon;
        this.emptyStateText = emptyStateText;
        this.filter = filter;
        this.filtersBadge = filtersBadge;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from a parent and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view below instead; passing the
        // parent still lets the inflater build layout params for the root. If attachToParent is
        // true the parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.clients_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding uses the fresh root whether or not it was attached, so the lookups see the same
        // tree either way.
        return bind(root);
    }

    @NonNull
    public static ClientsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged on a miss, so after a break it holds the
        // id of the first view not found.
        int id;
        // A labeled block: any break jumps past the return to the error path, which keeps the
        // seventeen lookups flat instead of nested as in OrdersBinding.
        missingId: {
            id = R.id.toolbar;
            // A null result means no view under the root has this id; a view with the id but
            // another class fails with a ClassCastException instead of reaching the error path.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.progress_container;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) break missingId;
            id = R.id.progress_title;
            TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressTitle == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.select_client_message;
            TextView selectClientMessage = ViewBindings.findChildViewById(rootView, id);
            if (selectClientMessage == null) break missingId;
            id = R.id.search_container;
            AppBarLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) break missingId;
            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) break missingId;
            id = R.id.delete_search_icon;
            ImageView deleteSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteSearchIcon == null) break missingId;
            id = R.id.search_progress_bar;
            ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchProgressBar == null) break missingId;
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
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
            // Reached only when all seventeen lookups succeeded; the cast needs the layout's top
            // element to be a CoordinatorLayout and throws ClassCastException otherwise.
            return new ClientsFragmentBinding((CoordinatorLayout) rootView, toolbar, progressContainer, progressTitle, progress, selectClientMessage, searchContainer, search, deleteSearchIcon, searchProgressBar, refreshLayout, recycler, emptyState, emptyStateIcon, emptyStateText, filter, filtersBadge, progressBar);
        }
        // getResourceName gives the full package:type/entry name, e.g. a missing
        // R.id.filters_badge is reported as package:id/filters_badge; when several views are
        // absent, the lookup order decides which one is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, matching the @NonNull fields that could not be filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

