/*
 * Holds the approve_prescription views, each looked up once by id so callers reach them as fields.
 * Both inflate overloads inflate the layout and hand its root to bind, which fetches every view
 * through find. find throws as soon as one view is absent, so a binding that gets built has every
 * field set. getRoot returns the LinearLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.approve_prescription, the vet PIN that approves a prescription request: four dots over a hidden PIN field, the texts, and the progress bar.
 */
public final class ApprovePrescriptionBinding implements ViewBinding {
    /**
     * The layout root. bind casts the view it is given to LinearLayout, so a layout with a root of
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView disclosure;

    @NonNull
    public final View pin0;

    @NonNull
    public final View pin1;

    @NonNull
    public final View pin2;

    @NonNull
    public final View pin3;

    @NonNull
    public final FrameLayout pinContainer;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private ApprovePrescriptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView disclosure, @NonNull View pin0, @NonNull View pin1, @NonNull View pin2, @NonNull View pin3, @NonNull FrameLayout pinContainer, @NonNull EditText pinInput, @NonNull ProgressBar progressBar, @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.disclosure = disclosure;
        this.pin0 = pin0;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pinContainer = pinContainer;
        this.pinInput = pinInput;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApprovePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied until the root
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApprovePrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return
        // parent instead of the layout's own root, and bind needs that root. Passing parent still
        // gives the root its layout params, and addView attaches it afterwards.
        View root = inflater.inflate(R.layout.approve_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApprovePrescriptionBinding bind(@NonNull View rootView) {
        LinearLayout container = find(rootView, R.id.container);
        TextView disclosure = find(rootView, R.id.disclosure);
        View pin0 = find(rootView, R.id.pin0);
        View pin1 = find(rootView, R.id.pin1);
        View pin2 = find(rootView, R.id.pin2);
        View pin3 = find(rootView, R.id.pin3);
        FrameLayout pinContainer = find(rootView, R.id.pin_container);
        EditText pinInput = find(rootView, R.id.pin_input);
        ProgressBar progressBar = find(rootView, R.id.progress_bar);
        TextView subtitle = find(rootView, R.id.subtitle);
        TextView title = find(rootView, R.id.title);
        Toolbar toolbar = find(rootView, R.id.toolbar);
        return new ApprovePrescriptionBinding((LinearLayout) rootView, container, disclosure, pin0, pin1, pin2, pin3, pinContainer, pinInput, progressBar, subtitle, title, toolbar);
    }

    /**
     * T is inferred from the variable in bind, so a view of the wrong class fails with
     * ClassCastException at that assignment rather than here. A missing view throws
     * NullPointerException with the id's resource name, in the form package:id/pin_input.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
