/*
 * Gives typed access to the views of one inflated layout so the screen never looks them up by id
 * itself. Both inflate overloads inflate without attaching, attach the root to the parent only on
 * request, and then pass the root to bind. bind finds each required child by id in a fixed order
 * and builds the holder only when all seven are found. The first missing view stops the lookup and
 * is reported by its resource name in a NullPointerException.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.zen_te_lor_fragment, the order's approval choice: toolbar, the two options, the vet list and the picked vet, progress and Continue.
 */
public final class ZenteLorFragmentBinding implements ViewBinding {
    /**
     * This is what getRoot returns. bind casts the inflated root to LinearLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox approveNow;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView selectedVet;

    @NonNull
    public final CheckBox sendToVet;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView vets;

    /**
     * The constructor is private, so the only way to get an instance is through bind, after every
     * view has been found.
     */
    private ZenteLorFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox approveNow,
            @NonNull MaterialButton continueButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView selectedVet,
            @NonNull CheckBox sendToVet,
            @NonNull Toolbar toolbar,
            @NonNull RecyclerView vets) {
        this.rootView = rootView;
        this.approveNow = approveNow;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.selectedVet = selectedVet;
        this.sendToVet = sendToVet;
        this.toolbar = toolbar;
        this.vets = vets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenteLorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenteLorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the inflater never attaches the view itself. The parent is still
        // used to build the root's LayoutParams, and attaching happens just below only when asked.
        View root = inflater.inflate(R.layout.zen_te_lor_fragment, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenteLorFragmentBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        // Each check sets id before its lookup, so after a break id still holds the view that was
        // missing. For example, if send_to_vet is absent, the first four views were found and id
        // equals R.id.send_to_vet.
        missingId: {
            id = R.id.approve_now;
            CheckBox approveNow = ViewBindings.findChildViewById(rootView, id);
            if (approveNow == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.selected_vet;
            TextView selectedVet = ViewBindings.findChildViewById(rootView, id);
            if (selectedVet == null) {
                break missingId;
            }

            id = R.id.send_to_vet;
            CheckBox sendToVet = ViewBindings.findChildViewById(rootView, id);
            if (sendToVet == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vets;
            RecyclerView vets = ViewBindings.findChildViewById(rootView, id);
            if (vets == null) {
                break missingId;
            }

            // The unchecked cast means the root passed to bind must be a LinearLayout.
            return new ZenteLorFragmentBinding((LinearLayout) rootView, approveNow, continueButton, progressBar, selectedVet, sendToVet, toolbar, vets);
        }
        // The numeric id is turned into its full resource name so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
