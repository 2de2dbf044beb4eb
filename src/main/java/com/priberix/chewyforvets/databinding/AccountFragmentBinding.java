/*
 * Turns the account layout into typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. On success it passes every view to the private constructor. The
 * binding only holds references; it sets no text or listeners, and all fields are final, so a new
 * binding is needed after the layout is inflated again.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.priberix.chewyforvets.ui.SwitchPreference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.account_fragment, the account tab: toolbar, the settings rows and switches, the about and licences rows, version and sign-out.
 */
public final class AccountFragmentBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot as a ConstraintLayout; bind casts the root view to that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView about;

    /**
     * Typed as the app's SwitchPreference. findChildViewById is generic, so a view of another
     * class under this id fails with a ClassCastException when bind assigns it, not with the
     * missing-view message.
     */
    @NonNull
    public final SwitchPreference biometrics;

    @NonNull
    public final View biometricsDivider;

    @NonNull
    public final SwitchPreference eltaRaSwitch;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final TextView licenses;

    @NonNull
    public final TextView notifications;

    @NonNull
    public final View notificationsDivider;

    @NonNull
    public final TextView password;

    @NonNull
    public final SwitchPreference pimsBannersSwitch;

    @NonNull
    public final View pimsDivider;

    @NonNull
    public final TextView pin;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton signOut;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView version;

    /**
     * Private: instances come only from bind, after each view has been found and checked non-null.
     */
    private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView about,
            @NonNull SwitchPreference biometrics,
            @NonNull View biometricsDivider,
            @NonNull SwitchPreference eltaRaSwitch,
            @NonNull ImageView homeIcon,
            @NonNull TextView licenses,
            @NonNull TextView notifications,
            @NonNull View notificationsDivider,
            @NonNull TextView password,
            @NonNull SwitchPreference pimsBannersSwitch,
            @NonNull View pimsDivider,
            @NonNull TextView pin,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton signOut,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.about = about;
        this.biometrics = biometrics;
        this.biometricsDivider = biometricsDivider;
        this.eltaRaSwitch = eltaRaSwitch;
        this.homeIcon = homeIcon;
        this.licenses = licenses;
        this.notifications = notifications;
        this.notificationsDivider = notificationsDivider;
        this.password = password;
        this.pimsBannersSwitch = pimsBannersSwitch;
        this.pimsDivider = pimsDivider;
        this.pin = pin;
        this.scrollView = scrollView;
        this.signOut = signOut;
        this.toolbar = toolbar;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is inflated without a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and then adds the root itself when asked, so the layout's
        // root comes back rather than the parent. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.account_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static AccountFragmentBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        // The labelled block runs once. Each id is stored before its lookup, so after a break, id
        // names the first view that was not found. For example, if licenses is absent, id is
        // R.id.licenses, and no later view is looked for.
        missingId: {
            id = R.id.about;
            // The lookup goes by id under rootView and returns null when no such view exists; that
            // null is what triggers the break.
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.biometrics;
            SwitchPreference biometrics = ViewBindings.findChildViewById(rootView, id);
            if (biometrics == null) {
                break missingId;
            }

            id = R.id.biometrics_divider;
            View biometricsDivider = ViewBindings.findChildViewById(rootView, id);
            if (biometricsDivider == null) {
                break missingId;
            }

            id = R.id.elta_ra_switch;
            SwitchPreference eltaRaSwitch = ViewBindings.findChildViewById(rootView, id);
            if (eltaRaSwitch == null) {
                break missingId;
            }

            id = R.id.home_icon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.licenses;
            TextView licenses = ViewBindings.findChildViewById(rootView, id);
            if (licenses == null) {
                break missingId;
            }

            id = R.id.notifications;
            TextView notifications = ViewBindings.findChildViewById(rootView, id);
            if (notifications == null) {
                break missingId;
            }

            id = R.id.notifications_divider;
            View notificationsDivider = ViewBindings.findChildViewById(rootView, id);
            if (notificationsDivider == null) {
                break missingId;
            }

            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.pims_banners_switch;
            SwitchPreference pimsBannersSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pimsBannersSwitch == null) {
                break missingId;
            }

            id = R.id.pims_divider;
            View pimsDivider = ViewBindings.findChildViewById(rootView, id);
            if (pimsDivider == null) {
                break missingId;
            }

            id = R.id.pin;
            TextView pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sign_out;
            MaterialButton signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws a ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new AccountFragmentBinding((ConstraintLayout) rootView, about, biometrics, biometricsDivider, eltaRaSwitch, homeIcon, licenses, notifications, notificationsDivider, password, pimsBannersSwitch, pimsDivider, pin, scrollView, signOut, toolbar, version);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message is readable; an id with no resource behind it would throw here
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed text with that name, so it points at the view absent from
        // the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
