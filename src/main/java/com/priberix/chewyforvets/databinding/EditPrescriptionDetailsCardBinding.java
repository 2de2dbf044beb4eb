/*
 * Binds the prescription editing card: the root LinearLayout and 26 child views, each required and
 * exposed as a final field. inflate creates the card layout, adds it to a parent itself when
 * asked, and passes the root to bind. bind resolves the children through find, which throws on the
 * first missing id. It then casts the root and passes everything to the private constructor in
 * field order. The binding holds only view references and attaches no listeners or adapters.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.priberix.chewyforvets.ui.view.BigButtonView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.edit_prescription_details_card, the editable card of a pending prescription on its details screen: product, quantity and refills, PRN, expiration, instructions, notes, compounding reasons and the save button.
 */
public final class EditPrescriptionDetailsCardBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; getRoot returns it, and the cast in bind decides this
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * compoundedReasons is a LinearLayout, while reasons further down is a separate TextView under
     * its own id.
     */
    @NonNull
    public final LinearLayout compoundedReasons;

    @NonNull
    public final FrameLayout dateClickContainer;

    @NonNull
    public final TextInputEditText expirationDate;

    @NonNull
    public final LinearLayout expirationDateContainer;

    @NonNull
    public final TextView expirationDateContainerDummy;

    @NonNull
    public final TextInputLayout expirationDateLayout;

    /**
     * A plain CheckBox, while prnCheckbox is a MaterialCheckBox. Code that handles both alike can
     * treat them as CheckBox, since MaterialCheckBox extends it.
     */
    @NonNull
    public final CheckBox noExpirationCheckbox;

    @NonNull
    public final LinearLayout noExpirationContainer;

    /**
     * notesToPharmacist and usageInstructions are AutoCompleteTextViews inside TextInputLayouts.
     * The other text inputs, expirationDate and otherInput, are TextInputEditTexts.
     */
    @NonNull
    public final AutoCompleteTextView notesToPharmacist;

    @NonNull
    public final TextInputLayout notesToPharmacistContainer;

    @NonNull
    public final TextInputEditText otherInput;

    @NonNull
    public final TextInputLayout otherInputContainer;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final LinearLayout otherTextContainer;

    @NonNull
    public final MaterialCheckBox prnCheckbox;

    @NonNull
    public final TextView prnText;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ImageView productThumbnail;

    /**
     * Both spinners are plain Spinner, and this class sets no adapter or listener on either.
     */
    @NonNull
    public final Spinner quantitySpinner;

    @NonNull
    public final TextView reasons;

    @NonNull
    public final Spinner refillsSpinner;

    @NonNull
    public final TextView refillsText;

    /**
     * Typed as the app's BigButtonView, so the view under save_changes_button must be of that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final BigButtonView saveChangesButton;

    @NonNull
    public final TextView unsavedChangesMessage;

    @NonNull
    public final AutoCompleteTextView usageInstructions;

    @NonNull
    public final TextInputLayout usageInstructionsContainer;

    /**
     * Parameters follow the field order exactly. Several share a type: seven TextViews, four
     * LinearLayouts besides the root, four TextInputLayouts, two TextInputEditTexts, two Spinners
     * and two AutoCompleteTextViews. A swapped pair in the call from bind would compile and wire a
     * field to the wrong view.
     */
    private EditPrescriptionDetailsCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout compoundedReasons, @NonNull FrameLayout dateClickContainer, @NonNull TextInputEditText expirationDate, @NonNull LinearLayout expirationDateContainer, @NonNull TextView expirationDateContainerDummy, @NonNull TextInputLayout expirationDateLayout, @NonNull CheckBox noExpirationCheckbox, @NonNull LinearLayout noExpirationContainer, @NonNull AutoCompleteTextView notesToPharmacist, @NonNull TextInputLayout notesToPharmacistContainer, @NonNull TextInputEditText otherInput, @NonNull TextInputLayout otherInputContainer, @NonNull TextView otherText, @NonNull LinearLayout otherTextContainer, @NonNull MaterialCheckBox prnCheckbox, @NonNull TextView prnText, @NonNull TextView productName, @NonNull ImageView productThumbnail, @NonNull Spinner quantitySpinner, @NonNull TextView reasons, @NonNull Spinner refillsSpinner, @NonNull TextView refillsText, @NonNull BigButtonView saveChangesButton, @NonNull TextView unsavedChangesMessage, @NonNull AutoCompleteTextView usageInstructions, @NonNull TextInputLayout usageInstructionsContainer) {
        this.rootView = rootView;
        this.compoundedReasons = compoundedReasons;
        this.dateClickContainer = dateClickContainer;
        this.expirationDate = expirationDate;
        this.expirationDateContainer = expirationDateContainer;
        this.expirationDateContainerDummy = expirationDateContainerDummy;
        this.expirationDateLayout = expirationDateLayout;
        this.noExpirationCheckbox = noExpirationCheckbox;
        this.noExpirationContainer = noExpirationContainer;
        this.notesToPharmacist = notesToPharmacist;
        this.notesToPharmacistContainer = notesToPharmacistContainer;
        this.otherInput = otherInput;
        this.otherInputContainer = otherInputContainer;
        this.otherText = otherText;
        this.otherTextContainer = otherTextContainer;
        this.prnCheckbox = prnCheckbox;
        this.prnText = prnText;
        this.productName = productName;
        this.productThumbnail = productThumbnail;
        this.quantitySpinner = quantitySpinner;
        this.reasons = reasons;
        this.refillsSpinner = refillsSpinner;
        this.refillsText = refillsText;
        this.saveChangesButton = saveChangesButton;
        this.unsavedChangesMessage = unsavedChangesMessage;
        this.usageInstructions = usageInstructions;
        this.usageInstructionsContainer = usageInstructionsContainer;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the card's root gets no layout params from
     * a parent.
     */
    @NonNull
    public static EditPrescriptionDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPrescriptionDetailsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so root is always the card's own root view, and then
        // adds it by hand. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.edit_prescription_details_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPrescriptionDetailsCardBinding bind(@NonNull View rootView) {
        // Lookups run in this listed order and stop at the first miss. For example, if
        // compounded_reasons, date_click_container and expiration_date resolve but
        // expiration_date_container does not, the exception names expiration_date_container and
        // later ids are not searched.
        LinearLayout compoundedReasons = find(rootView, R.id.compounded_reasons);
        FrameLayout dateClickContainer = find(rootView, R.id.date_click_container);
        TextInputEditText expirationDate = find(rootView, R.id.expiration_date);
        LinearLayout expirationDateContainer = find(rootView, R.id.expiration_date_container);
        TextView expirationDateContainerDummy = find(rootView, R.id.expiration_date_container_dummy);
        TextInputLayout expirationDateLayout = find(rootView, R.id.expiration_date_layout);
        CheckBox noExpirationCheckbox = find(rootView, R.id.no_expiration_checkbox);
        LinearLayout noExpirationContainer = find(rootView, R.id.no_expiration_container);
        AutoCompleteTextView notesToPharmacist = find(rootView, R.id.notes_to_pharmacist);
        TextInputLayout notesToPharmacistContainer = find(rootView, R.id.notes_to_pharmacist_container);
        TextInputEditText otherInput = find(rootView, R.id.other_input);
        TextInputLayout otherInputContainer = find(rootView, R.id.other_input_container);
        TextView otherText = find(rootView, R.id.other_text);
        LinearLayout otherTextContainer = find(rootView, R.id.other_text_container);
        MaterialCheckBox prnCheckbox = find(rootView, R.id.prn_checkbox);
        TextView prnText = find(rootView, R.id.prn_text);
        TextView productName = find(rootView, R.id.product_name);
        ImageView productThumbnail = find(rootView, R.id.product_thumbnail);
        Spinner quantitySpinner = find(rootView, R.id.quantity_spinner);
        TextView reasons = find(rootView, R.id.reasons);
        Spinner refillsSpinner = find(rootView, R.id.refills_spinner);
        TextView refillsText = find(rootView, R.id.refills_text);
        BigButtonView saveChangesButton = find(rootView, R.id.save_changes_button);
        TextView unsavedChangesMessage = find(rootView, R.id.unsaved_changes_message);
        AutoCompleteTextView usageInstructions = find(rootView, R.id.usage_instructions);
        TextInputLayout usageInstructionsContainer = find(rootView, R.id.usage_instructions_container);
        // The LinearLayout cast runs only after all 26 lookups succeed; a root of another type
        // then throws ClassCastException.
        return new EditPrescriptionDetailsCardBinding((LinearLayout) rootView, compoundedReasons, dateClickContainer, expirationDate, expirationDateContainer, expirationDateContainerDummy, expirationDateLayout, noExpirationCheckbox, noExpirationContainer, notesToPharmacist, notesToPharmacistContainer, otherInput, otherInputContainer, otherText, otherTextContainer, prnCheckbox, prnText, productName, productThumbnail, quantitySpinner, reasons, refillsSpinner, refillsText, saveChangesButton, unsavedChangesMessage, usageInstructions, usageInstructionsContainer);
    }

    /**
     * T is inferred from the assignment target in bind, and under erasure the type check happens
     * there. A view of the wrong class under an id therefore throws ClassCastException in bind,
     * not inside find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName supplies the package:id/entry name, so the NullPointerException
            // names the missing view rather than its int id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
