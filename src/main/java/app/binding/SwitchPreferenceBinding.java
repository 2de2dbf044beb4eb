/*
 * Builds and holds one switch row's views. inflate creates the layout, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by id and constructs the binding only
 * when all four are present. Otherwise the lookup stops at the first gap, and the error names that
 * view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.switch_preference_view, one SwitchPreference row: the clickable row, title, summary and switch.
 */
public final class SwitchPreferenceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView summary;

    @NonNull
    public final Switch switchView;

    @NonNull
    public final TextView title;

    public SwitchPreferenceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView summary,
            @NonNull Switch switchView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.summary = summary;
        this.switchView = switchView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and attaches afterwards: the parent, when given, still
        // supplies layout params during inflation, but the attaching happens through addView.
        View root = inflater.inflate(R.layout.switch_preference_view, parent, false);
        if (attachToParent) {
            // parent is @Nullable, yet attachToParent set to true with a null parent makes this
            // call throw NullPointerException, so a parent must come with any request to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchPreferenceBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so on a break it holds the id that failed. If
            // container and summary are found but switch_view is not, id is R.id.switch_view and
            // the message names it.
            id = R.id.switch_view;
            Switch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root's cast to ConstraintLayout is
            // unchecked, so a different root type throws ClassCastException.
            return new SwitchPreferenceBinding((ConstraintLayout) rootView, container, summary, switchView, title);
        }
        // Reached only through a break. The lookup order (container, summary, switch_view, title)
        // decides which id is reported when several views are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
