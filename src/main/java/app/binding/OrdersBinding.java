/*
 * Inflates or binds orders_fragment and holds its thirteen child views: the search field with its
 * container, clear icon and progress bar, the list inside a swipe-to-refresh layout, the
 * empty-state text, the filter icon and badge, the home icon, a banner view, the main progress bar
 * and a floating button. inflate creates the layout and hands its root to bind. bind looks up each
 * id in turn and builds the binding only when all thirteen are present; otherwise it throws a
 * NullPointerException naming the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.main.pages.orders.PimsBannerView;

/**
 * Views of R.layout.orders_fragment, the orders tab.
 */
public final class OrdersBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView deleteSearchIcon;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final ImageView filter;

    /**
     * Typed as a plain View, so a view of any class with this id satisfies bind's lookup.
     */
    @NonNull
    public final View filtersBadge;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final PimsBannerView pimsBanner;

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

    /**
     * Private and free of checks: bind has already shown every argument is non-null before calling
     * it.
     */
    private OrdersBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView deleteSearchIcon,
                          @NonNull TextView emptyState, @NonNull ExtendedFloatingActionButton fab,
                          @NonNull ImageView filter, @NonNull View filtersBadge,
                          @NonNull ImageView homeIcon, @NonNull PimsBannerView pimsBanner,
                          @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
                          @NonNull SwipeRefreshLayout refreshLayout, @NonNull EditText search,
                          @NonNull AppBarLayout searchContainer, @NonNull ProgressBar searchProgressBar) {
        this.rootView = rootView;
        this.deleteSearchIcon = deleteSearchIcon;
        this.emptyState = emptyState;
        this.fab = fab;
        this.filter = filter;
        this.filtersBadge = filtersBadge;
        this.homeIcon = homeIcon;
        this.pimsBanner = pimsBanner;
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
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root has no layout params from a
        // parent and the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflates detached even when attachToParent is true, then adds the root itself; a true
        // flag with a null parent fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.orders_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrdersBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so when a nested check fails and control falls to the
        // end, id still names the view that was missing.
        int id = R.id.delete_search_icon;
        ImageView deleteSearchIcon = ViewBindings.findChildViewById(rootView, id);
        // Every later lookup sits one level deeper, so a miss anywhere skips the rest and drops to
        // the error path after the last closing brace; the result is the same as the labeled break
        // in ClientsFragmentBinding.
        if (deleteSearchIcon != null) {
            id = R.id.empty_state;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState != null) {
                id = R.id.fab;
                ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null) {
                    id = R.id.filter;
                    ImageView filter = ViewBindings.findChildViewById(rootView, id);
                    if (filter != null) {
                        id = R.id.filters_badge;
                        View filtersBadge = ViewBindings.findChildViewById(rootView, id);
                        if (filtersBadge != null) {
                            id = R.id.home_icon;
                            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (homeIcon != null) {
                                id = R.id.pims_banner;
                                // A custom view class; if the view under pims_banner is of another
                                // class, the implicit cast throws ClassCastException rather than
                                // reaching the missing-id error.
                                PimsBannerView pimsBanner = ViewBindings.findChildViewById(rootView, id);
                                if (pimsBanner != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.recycler;
                                        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                                        if (recycler != null) {
                                            id = R.id.refresh_layout;
                                            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (refreshLayout != null) {
                                                id = R.id.search;
                                                EditText search = ViewBindings.findChildViewById(rootView, id);
                                                if (search != null) {
                                                    id = R.id.search_container;
                                                    AppBarLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (searchContainer != null) {
                                                        id = R.id.search_progress_bar;
                                                        ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (searchProgressBar != null) {
                                                            // Reached only after all thirteen lookups succeeded;
                                                            // the cast needs the layout's top element to be a
                                                            // CoordinatorLayout.
                                                            return new OrdersBinding((CoordinatorLayout) rootView,
                                                                    deleteSearchIcon, emptyState, fab, filter, filtersBadge,
                                                                    homeIcon, pimsBanner, progressBar, recycler, refreshLayout,
                                                                    search, searchContainer, searchProgressBar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the remembered id into its full resource name, e.g. a missing R.id.recycler is
        // reported as package:id/recycler; when several views are missing, only the first in
        // lookup order, starting at delete_search_icon, is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
