/*
 * Wraps client_address_fragment's views for the addresses screen. inflate inflates the layout
 * detached, attaches it if asked, and hands the root to bind. bind looks up each view by id and
 * passes the results straight into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.client_address_fragment: toolbar, the addresses list, pull-to-retry, the
 * progress spinner and the add-address button.
 */
public final class ClientAddressFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FloatingActionButton fab;

    private ClientAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ProgressBar progressBar, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
        this.fab = fab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, there is no single-argument overload, so callers pass parent
     * and attachToParent themselves. parent is passed even when not attaching, so the root still
     * gets layout params from it.
     */
    public static ClientAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.client_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClientAddressFragmentBinding bind(View rootView) {
        // Lookups run in constructor argument order: toolbar, recycler, swipe_refresh,
        // progress_bar, fab. Each result is passed on as findChildViewById returns it, and the
        // root must be a LinearLayout for the cast.
        return new ClientAddressFragmentBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.recycler),
                ViewBindings.findChildViewById(rootView, R.id.swipe_refresh),
                ViewBindings.findChildViewById(rootView, R.id.progress_bar),
                ViewBindings.findChildViewById(rootView, R.id.fab));
    }
}
