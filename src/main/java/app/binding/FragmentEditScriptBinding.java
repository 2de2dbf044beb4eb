/*
 * Keeps the editor's views under a LinearLayout root: the toolbar, the scroll view, the card
 * frame, a nested PrescriptionFormBinding for the form inside it, a progress bar, the remove
 * container and the save button. The screen passes views it has found to the public constructor,
 * which stores them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * The v1 line editor's views (edit_script_fragment), bound by the screen itself.
 */
public final class FragmentEditScriptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView editScriptScrollView;

    @NonNull
    public final Toolbar editScriptToolbar;

    @NonNull
    public final FrameLayout prescriptionCard;

    /**
     * A nested binding rather than a view: the form's own fields are reached through it, so the
     * caller must bind the included form layout before constructing this one.
     */
    @NonNull
    public final PrescriptionFormBinding prescriptionEditDetails;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout removePrescriptionContainer;

    @NonNull
    public final BigButtonView saveButton;

    public FragmentEditScriptBinding(@NonNull LinearLayout rootView, @NonNull ScrollView editScriptScrollView,
                                     @NonNull Toolbar editScriptToolbar, @NonNull FrameLayout prescriptionCard,
                                     @NonNull PrescriptionFormBinding prescriptionEditDetails,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull ConstraintLayout removePrescriptionContainer,
                                     @NonNull BigButtonView saveButton) {
        this.rootView = rootView;
        this.editScriptScrollView = editScriptScrollView;
        this.editScriptToolbar = editScriptToolbar;
        this.prescriptionCard = prescriptionCard;
        this.prescriptionEditDetails = prescriptionEditDetails;
        this.progressBar = progressBar;
        this.removePrescriptionContainer = removePrescriptionContainer;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrowed to LinearLayout, the type of the root passed in.
        return rootView;
    }
}
