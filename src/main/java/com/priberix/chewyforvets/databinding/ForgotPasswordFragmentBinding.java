/*
 * Holds the forgot-password layout's root and five child views as fields. inflate creates the
 * layout and hands its root to bind. bind looks each child up by id and passes the results to the
 * constructor without testing them. A missing id therefore surfaces later as a null field, not as
 * an exception here.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.priberix.chewyforvets.R;

/**
 * View binding of layout forgot_password_fragment.
 */
public final class ForgotPasswordFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ScrollView scrollView;

    public final TextInputEditText domain;

    public final TextInputEditText email;

    public final MaterialButton button;

    private ForgotPasswordFragmentBinding(LinearLayout rootView, Toolbar toolbar, ScrollView scrollView,
            TextInputEditText domain, TextInputEditText email, MaterialButton button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.domain = domain;
        this.email = email;
        this.button = button;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates without attaching and adds the root by hand when asked. A null parent with
     * attachToParent true throws NullPointerException at addView, and this class has no
     * one-argument inflate.
     */
    public static ForgotPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forgot_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * domain and email are both TextInputEditText, so only their argument order keeps each field
     * on its own view. Each lookup's type is inferred from its parameter, and the root cast throws
     * ClassCastException for a root that is not a LinearLayout.
     */
    public static ForgotPasswordFragmentBinding bind(View rootView) {
        return new ForgotPasswordFragmentBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.scroll_view),
                ViewBindings.findChildViewById(rootView, R.id.domain),
                ViewBindings.findChildViewById(rootView, R.id.email),
                ViewBindings.findChildViewById(rootView, R.id.button));
    }
}
