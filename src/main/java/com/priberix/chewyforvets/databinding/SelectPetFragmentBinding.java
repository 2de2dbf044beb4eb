/*
 * Binds the pet selection screen's views under a LinearLayout root. Both inflate overloads end in
 * bind, which checks six ids in order inside a labeled block, returning the binding from within it
 * or breaking out with the failing id. The code after the block only turns that id into an error,
 * so any returned binding has all six public fields set.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.priberix.chewyforvets.R;

/**
 * Binding of select_pet_fragment, the order's pet step: the client's pets and the save row.
 */
public final class SelectPetFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout only after the six lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout toolbarContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView progressTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    private SelectPetFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout toolbarContainer, @NonNull Toolbar toolbar, @NonNull TextView progressTitle, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.progressTitle = progressTitle;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root's layout_ attributes get no parent to apply
     * against.
     */
    @NonNull
    public static SelectPetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static SelectPetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_pet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom in field order. With both progress_title and recycler absent, the
     * break after progress_title ends the search, so only progress_title is named.
     */
    @NonNull
    public static SelectPetFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the block so its value survives the break; it always holds the id
        // looked up last.
        int id;
        missingId: {
            id = R.id.toolbar_container;
            AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.progress_title;
            TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressTitle == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            // Reached only when all six checks pass; the return keeps control from falling through
            // to the throw.
            return new SelectPetFragmentBinding((LinearLayout) rootView, toolbarContainer, toolbar, progressTitle, progressBar, refreshLayout, recycler);
        }
        // Java keeps labels and variables in separate namespaces, so this String may reuse the
        // label's name; getResourceName yields the package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

