/*
 * Holds the views of a single form layout as public final fields, set once by the constructor and
 * never changed. The constructor receives views already looked up and stores them as given. It
 * performs no lookup, null check or wiring; @NonNull on each parameter is an annotation for tools,
 * not a runtime check.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    @NonNull
    public final LinearLayout wrapper;

    @NonNull
    public final FrameLayout image;

    @NonNull
    public final View container;

    @NonNull
    public final TextInputEditText title;

    @NonNull
    public final TextInputLayout passwordContainer;

    @NonNull
    public final ImageView parent;

    @NonNull
    public final ConstraintLayout field;

    @NonNull
    public final TextView divider;

    /**
     * Typed as AutoCompleteTextView, so code can set a dropdown adapter on it directly without a
     * cast.
     */
    @NonNull
    public final AutoCompleteTextView subtitle;

    @NonNull
    public final TextInputLayout quantityField;

    /**
     * Typed as plain EditText, so any EditText subclass is accepted here without a compile error.
     * That includes the TextInputEditText and AutoCompleteTextView types used elsewhere in this
     * binding.
     */
    @NonNull
    public final EditText root;

    @NonNull
    public final TextInputLayout priceTag;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final ConstraintLayout fieldGroup;

    @NonNull
    public final MaterialCheckBox passwordVisibilityToggle;

    @NonNull
    public final TextInputEditText skuInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputEditText orderNameInput;

    @NonNull
    public final TextInputLayout orderNameLayout;

    @NonNull
    public final AutoCompleteTextView quantitySelector;

    @NonNull
    public final TextInputLayout quantitySelectorLayout;

    /**
     * Twenty-three parameters, many sharing a type: six TextInputLayout, three TextInputEditText,
     * and two each of AutoCompleteTextView, ConstraintLayout, ImageView, TextView and View.
     * Arguments passed in the wrong position therefore still compile and bind the wrong view, so
     * callers must follow this exact order.
     */
    public FormBinding(@NonNull LinearLayout wrapper, @NonNull FrameLayout image,
                       @NonNull View container,
                       @NonNull TextInputEditText title,
                       @NonNull View tagLabel,
                       @NonNull TextInputLayout passwordContainer,
                       @NonNull ImageView parent,
                       @NonNull ConstraintLayout field,
                       @NonNull TextView divider,
                       @NonNull AutoCompleteTextView subtitle,
                       @NonNull TextInputLayout quantityField,
                       @NonNull EditText root,
                       @NonNull TextInputLayout priceTag,
                       @NonNull ImageView trailingIcon,
                       @NonNull ConstraintLayout fieldGroup,
                       @NonNull MaterialCheckBox passwordVisibilityToggle,
                       @NonNull TextInputEditText skuInput,
                       @NonNull TextInputLayout phoneLayout,
                       @NonNull TextView errorText,
                       @NonNull TextInputEditText orderNameInput,
                       @NonNull TextInputLayout orderNameLayout,
                       @NonNull AutoCompleteTextView quantitySelector,
                       @NonNull TextInputLayout quantitySelectorLayout) {
        // Each field keeps the reference it was given for the binding's whole lifetime.
        this.wrapper = wrapper;
        this.image = image;
        this.container = container;
        this.title = title;
        this.passwordContainer = passwordContainer;
        this.parent = parent;
        this.field = field;
        this.divider = divider;
        this.subtitle = subtitle;
        this.quantityField = quantityField;
        this.root = root;
        this.priceTag = priceTag;
        this.trailingIcon = trailingIcon;
        this.fieldGroup = fieldGroup;
        this.passwordVisibilityToggle = passwordVisibilityToggle;
        this.skuInput = skuInput;
        this.phoneLayout = phoneLayout;
        this.errorText = errorText;
        this.orderNameInput = orderNameInput;
        this.orderNameLayout = orderNameLayout;
        this.quantitySelector = quantitySelector;
        this.quantitySelectorLayout = quantitySelectorLayout;
    }
}
