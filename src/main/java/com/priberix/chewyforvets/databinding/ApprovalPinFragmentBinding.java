/*
 * Holds typed references to the views of the PIN approval layout, so callers skip repeated id
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root to bind. bind resolves the eight required
 * children by id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws naming the first id it could not find. An instance holds these view references
 * and nothing else.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.approval_pin_fragment, the approving vet's PIN for an order: toolbar, the hidden PIN field under its four dots, and Authenticate.
 */
public final class ApprovalPinFragmentBinding implements ViewBinding {
    /**
     * Kept private and typed as the concrete LinearLayout; getRoot is the only way out, and the
     * cast in bind decides this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton authenticateButton;

    @NonNull
    public final View pin0;

    @NonNull
    public final View pin1;

    @NonNull
    public final View pin2;

    @NonNull
    public final View pin3;

    @NonNull
    public final LinearLayout pinContainer;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this private constructor, and only after all eight lookups returned a view,
     * so every field is non-null once an instance exists.
     */
    private ApprovalPinFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton authenticateButton,
            @NonNull View pin0,
            @NonNull View pin1,
            @NonNull View pin2,
            @NonNull View pin3,
            @NonNull LinearLayout pinContainer,
            @NonNull EditText pinInput,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.authenticateButton = authenticateButton;
        this.pin0 = pin0;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pinContainer = pinContainer;
        this.pinInput = pinInput;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
     * layout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no parent to build layout params from and the root is
     * attached nowhere.
     */
    @NonNull
    public static ApprovalPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApprovalPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so root is the layout's own root view and not
        // the parent; a non-null parent still supplies layout params. Attaching is then done by
        // hand, and attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.approval_pin_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApprovalPinFragmentBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        // The label and the String declared after the block share a name, which compiles because
        // Java keeps labels apart from variables.
        missingId: {
            // id is reassigned before each lookup, so after a break it holds exactly the id that
            // failed. For example, if authenticate_button and pin0 resolve but pin1 does not, the
            // block exits with id equal to R.id.pin1, and pin2 onward are never searched.
            id = R.id.authenticate_button;
            MaterialButton authenticateButton = ViewBindings.findChildViewById(rootView, id);
            if (authenticateButton == null) {
                break missingId;
            }

            id = R.id.pin0;
            View pin0 = ViewBindings.findChildViewById(rootView, id);
            if (pin0 == null) {
                break missingId;
            }

            id = R.id.pin1;
            View pin1 = ViewBindings.findChildViewById(rootView, id);
            if (pin1 == null) {
                break missingId;
            }

            id = R.id.pin2;
            View pin2 = ViewBindings.findChildViewById(rootView, id);
            if (pin2 == null) {
                break missingId;
            }

            id = R.id.pin3;
            View pin3 = ViewBindings.findChildViewById(rootView, id);
            if (pin3 == null) {
                break missingId;
            }

            id = R.id.pin_container;
            LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinContainer == null) {
                break missingId;
            }

            id = R.id.pin_input;
            EditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, even though
            // all children were found.
            return new ApprovalPinFragmentBinding((LinearLayout) rootView, authenticateButton, pin0, pin1, pin2, pin3, pinContainer, pinInput, toolbar);
        }
        // getResourceName turns the int into its package:type/entry name, so the message ends
        // with, for instance, id/pin1 instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
