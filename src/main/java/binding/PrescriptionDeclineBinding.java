/*
 * Gathers the decline screen's views into one object so code reaches each one by field rather than
 * by id lookup. The owning fragment finds the views and passes them to the constructor, which only
 * stores the references. getRoot returns the layout's root, as the ViewBinding contract requires.
 */
package binding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * Views of R.layout.prescription_decline_fragment, the decline screen: reason, note, submit;
 * PrescriptionDeclineFragment looks them up and hands them to the constructor.
 */
public final class PrescriptionDeclineBinding implements ViewBinding {
    /**
     * Private, unlike the other views, so callers get it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText notes;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView reason;

    @NonNull
    public final LinearLayout reasonClickContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final BigButtonView submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow the order of the fields. Every one is NonNull, so the caller must have
     * found each view in the layout before building this; nothing is checked again here.
     */
    public PrescriptionDeclineBinding(@NonNull ConstraintLayout rootView, @NonNull EditText notes,
            @NonNull ProgressBar progressBar, @NonNull TextView reason, @NonNull LinearLayout reasonClickContainer,
            @NonNull ScrollView scrollView, @NonNull BigButtonView submitButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.notes = notes;
        this.progressBar = progressBar;
        this.reason = reason;
        this.reasonClickContainer = reasonClickContainer;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
