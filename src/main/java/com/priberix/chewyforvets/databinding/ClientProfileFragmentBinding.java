/*
 * Wraps the client profile layout's root and five child views so that fragment code can reach them
 * as fields. inflate creates the layout and hands its root to bind. bind looks up each child by id
 * and passes the results straight to the private constructor. The results are not tested, so an id
 * absent from the layout leaves that field null instead of failing at bind time.
 */
package com.priberix.chewyforvets.databinding;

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

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.client_profile_fragment: toolbar, the rows' list under pull-to-refresh, the
 * progress spinner and the empty state.
 */
public final class ClientProfileFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ProgressBar progress;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View emptyStateContainer;

    private ClientProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycler,
            @NonNull ProgressBar progress, @NonNull View emptyStateContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
        this.progress = progress;
        this.emptyStateContainer = emptyStateContainer;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates without attaching and adds the root itself when asked, so the returned
     * binding's root is the inflated view, never the parent. A null parent with attachToParent
     * true throws NullPointerException at addView. This class offers no one-argument inflate.
     */
    public static ClientProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.client_profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup's type is inferred from the matching constructor parameter, so a view of another
     * class under one of these ids throws ClassCastException. The cast of rootView throws the same
     * exception for a root that is not a LinearLayout.
     */
    public static ClientProfileFragmentBinding bind(View rootView) {
        return new ClientProfileFragmentBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.swipe_refresh),
                ViewBindings.findChildViewById(rootView, R.id.recycler),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.empty_state_container));
    }
}
