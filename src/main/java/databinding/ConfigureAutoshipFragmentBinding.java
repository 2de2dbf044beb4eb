/*
 * Holds the views of the recurring-delivery step as plain final fields. Unlike the inflating
 * bindings, it has no inflate or bind, so whoever builds it supplies every view. getRoot returns
 * the ConstraintLayout given as the first argument.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * Views of R.layout.configure_mivelia_fragment, the recurring-delivery step; the screen looks them
 * up itself and builds this.
 */
public final class ConfigureAutoshipFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView miveliaBody;
    @NonNull
    public final TextView miveliaFeatures;
    @NonNull
    public final SwitchCompat miveliaSwitch;
    @NonNull
    public final View frequencyClickContainer;
    @NonNull
    public final FrameLayout frequencyContainer;
    @NonNull
    public final TextInputEditText frequencyInput;
    @NonNull
    public final BigButtonView saveAndContinueButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView showMore;
    @NonNull
    public final Toolbar toolbar;
    /**
     * rootView and toolbarContainer share the type ConstraintLayout, so swapping them in the
     * constructor call still compiles. The root comes first in the argument list and the toolbar's
     * container last.
     */
    @NonNull
    public final ConstraintLayout toolbarContainer;

    public ConfigureAutoshipFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView miveliaBody,
            @NonNull TextView miveliaFeatures, @NonNull SwitchCompat miveliaSwitch, @NonNull View frequencyClickContainer,
            @NonNull FrameLayout frequencyContainer, @NonNull TextInputEditText frequencyInput,
            @NonNull BigButtonView saveAndContinueButton, @NonNull ScrollView scrollView, @NonNull TextView showMore,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer) {
        this.rootView = rootView;
        this.miveliaBody = miveliaBody;
        this.miveliaFeatures = miveliaFeatures;
        this.miveliaSwitch = miveliaSwitch;
        this.frequencyClickContainer = frequencyClickContainer;
        this.frequencyContainer = frequencyContainer;
        this.frequencyInput = frequencyInput;
        this.saveAndContinueButton = saveAndContinueButton;
        this.scrollView = scrollView;
        this.showMore = showMore;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
