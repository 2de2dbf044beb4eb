/*
 * Gives typed access to the login screen's input, button, progress and text views under a
 * ScrollView root. inflate builds the layout and passes its root to bind, which looks up each
 * child by id and hands them to the private constructor. Callers then read the public fields and
 * attach getRoot to the screen.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.priberix.chewyforvets.R;

/**
 * View binding of layout login_fragment.
 */
public final class LoginFragmentBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TextInputEditText domain;

    public final TextInputEditText email;

    public final TextInputEditText password;

    public final MaterialButton button;

    public final ProgressBar progress;

    public final TextView forgotPassword;

    private LoginFragmentBinding(ScrollView rootView, TextInputEditText domain, TextInputEditText email,
            TextInputEditText password, MaterialButton button, ProgressBar progress, TextView forgotPassword) {
        this.rootView = rootView;
        this.domain = domain;
        this.email = email;
        this.password = password;
        this.button = button;
        this.progress = progress;
        this.forgotPassword = forgotPassword;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the inflater still takes layout params from parent but
     * does not add the view. The manual addView then attaches it only when asked, and in that case
     * parent must be non-null.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException unless the root is a ScrollView, and lookups search only
     * below the root.
     */
    public static LoginFragmentBinding bind(View rootView) {
        return new LoginFragmentBinding((ScrollView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.domain),
                ViewBindings.findChildViewById(rootView, R.id.email),
                ViewBindings.findChildViewById(rootView, R.id.password),
                ViewBindings.findChildViewById(rootView, R.id.button),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.forgot_password));
    }
}
