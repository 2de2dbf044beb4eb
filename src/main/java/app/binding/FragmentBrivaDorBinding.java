/*
 * Keeps the root and six child views of the screen: the reason chips, a free-text field and its
 * TextInputLayout, the apply button, the scroll view and the toolbar. The screen finds these
 * itself and passes them to the public constructor, which stores each in a final field.
 */
package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * The compounding reasons' views (compound_reason_fragment), bound by the screen itself.
 */
public final class FragmentBrivaDorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BigButtonView applyButton;

    @NonNull
    public final ChipGroup brivaDorChips;

    /**
     * The free-text field and the TextInputLayout around it are kept as separate fields, so a
     * caller can set text on one and a hint or error on the other.
     */
    @NonNull
    public final AutoCompleteTextView otherText;

    @NonNull
    public final TextInputLayout otherTextContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentBrivaDorBinding(@NonNull ConstraintLayout rootView, @NonNull BigButtonView applyButton,
                                   @NonNull ChipGroup brivaDorChips, @NonNull AutoCompleteTextView otherText,
                                   @NonNull TextInputLayout otherTextContainer, @NonNull ScrollView scrollView,
                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.brivaDorChips = brivaDorChips;
        this.otherText = otherText;
        this.otherTextContainer = otherTextContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
