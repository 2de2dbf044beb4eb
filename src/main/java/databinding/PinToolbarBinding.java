/*
 * Instances come only from the static methods: inflate builds the view tree and passes its root to
 * bind, and bind finds the four required children and calls the private constructor. A missing
 * child stops bind with a NullPointerException naming that view's resource id, so a layout that
 * drops or renames one of these ids fails at bind time rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.pin_toolbar, the account page's PIN screen: the toolbar, the clinic domain
 * and e-mail the PIN belongs to, and the change-PIN row.
 */
public final class PinToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changePin;

    @NonNull
    public final TextView clinicDomain;

    @NonNull
    public final TextView email;

    @NonNull
    public final Toolbar toolbar;

    private PinToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changePin,
            @NonNull TextView clinicDomain, @NonNull TextView email, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.changePin = changePin;
        this.clinicDomain = clinicDomain;
        this.email = email;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false still lets the parent supply layout params for the root without
        // attaching it; when attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.pin_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinToolbarBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so a failed check names that view; if change_pin
        // is found but clinic_domain is not, id is R.id.clinic_domain when the exception is built
        // and the later lookups never run.
        int id = R.id.change_pin;
        TextView changePin = ViewBindings.findChildViewById(rootView, id);
        if (changePin != null) {
            id = R.id.clinic_domain;
            TextView clinicDomain = ViewBindings.findChildViewById(rootView, id);
            if (clinicDomain != null) {
                id = R.id.email;
                TextView email = ViewBindings.findChildViewById(rootView, id);
                if (email != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        return new PinToolbarBinding((ConstraintLayout) rootView, changePin, clinicDomain,
                                email, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
