/*
 * Binds the prescription edit form. bind walks 52 ids under a CardView root in a fixed order and
 * requires every view to be present. It then packs the root and 31 of the found views, one wrapped
 * as a nested ProductViewBinding, into final fields. The other 21 views are checked for presence
 * only. The first id that cannot be found ends the walk in a NullPointerException naming that id's
 * resource. The constructor only stores its arguments, so bind is the path that builds a binding
 * only after every lookup succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.view.BigButtonView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.mapper3.ModelMappers;
import app.ui.variant.ProductViewBinding;

public final class PrescriptionFormBinding {
    /**
     * This is the root view itself, cast from the view passed to bind rather than found by id.
     */
    public final CardView card;

    public final FrameLayout compoundedReasons;

    public final FrameLayout dateClickContainer;

    /**
     * Filled from the view with id default_product_summary_view. The field and parameter drop the
     * view suffix.
     */
    public final ConstraintLayout defaultProductSummary;

    public final View divider;

    /**
     * This is the only expiration edit text that is kept. expiration_date_dummy has the same type
     * and is looked up, but it is not stored.
     */
    public final TextInputEditText expirationDate;

    public final TextInputLayout expirationDateContainer;

    public final TextInputLayout expirationDateContainerDummy;

    public final FrameLayout expirationDateLayout;

    public final MaterialCheckBox noExpirationCheckbox;

    public final LinearLayout noExpirationContainer;

    public final AutoCompleteTextView notesToPharmacist;

    public final TextInputLayout notesToPharmacistContainer;

    /**
     * Unlike the other fields, this is a nested binding. ProductViewBinding.bind builds it from
     * the view with id order_flow_product_summary_view once that view is found.
     */
    public final ProductViewBinding orderFlowProductSummary;

    public final AutoCompleteTextView otherInput;

    public final TextInputLayout otherInputContainer;

    public final EditText otherText;

    public final TextInputLayout otherTextContainer;

    public final CardView outOfStockCard;

    /**
     * prnCheckbox and prnText are kept, while prn_container is only checked by bind.
     */
    public final MaterialCheckBox prnCheckbox;

    public final TextView prnText;

    /**
     * productName and productThumbnail are kept. product_container and product_shortage_checkbox
     * are checked only.
     */
    public final TextView productName;

    public final ImageView productThumbnail;

    public final FrameLayout quantityContainer;

    public final AppCompatSpinner quantitySpinner;

    public final TextView reasons;

    public final AppCompatSpinner refillsSpinner;

    /**
     * Kept, unlike quantity_text and disabled_quantity_text, which bind requires but does not
     * store.
     */
    public final TextInputEditText refillsText;

    public final BigButtonView saveChangesButton;

    public final TextView unsavedChangesMessage;

    public final AutoCompleteTextView usageInstructions;

    public final TextInputLayout usageInstructionsContainer;

    /**
     * Stores each argument as given, with no null checks. Many parameters share a type: six
     * TextInputLayouts, four FrameLayouts, four TextViews, three AutoCompleteTextViews, and two
     * each of CardView, MaterialCheckBox, AppCompatSpinner and TextInputEditText. A reordered
     * argument list therefore still compiles but puts the wrong view in a field.
     */
    public PrescriptionFormBinding(
            CardView card,
            FrameLayout compoundedReasons,
            FrameLayout dateClickContainer,
            ConstraintLayout defaultProductSummary,
            View divider,
            TextInputEditText expirationDate,
            TextInputLayout expirationDateContainer,
            TextInputLayout expirationDateContainerDummy,
            FrameLayout expirationDateLayout,
            MaterialCheckBox noExpirationCheckbox,
            LinearLayout noExpirationContainer,
            AutoCompleteTextView notesToPharmacist,
            TextInputLayout notesToPharmacistContainer,
            ProductViewBinding orderFlowProductSummary,
            AutoCompleteTextView otherInput,
            TextInputLayout otherInputContainer,
            EditText otherText,
            TextInputLayout otherTextContainer,
            CardView outOfStockCard,
            MaterialCheckBox prnCheckbox,
            TextView prnText,
            TextView productName,
            ImageView productThumbnail,
            FrameLayout quantityContainer,
            AppCompatSpinner quantitySpinner,
            TextView reasons,
            AppCompatSpinner refillsSpinner,
            TextInputEditText refillsText,
            BigButtonView saveChangesButton,
            TextView unsavedChangesMessage,
            AutoCompleteTextView usageInstructions,
            TextInputLayout usageInstructionsContainer
    ) {
        this.card = card;
        this.compoundedReasons = compoundedReasons;
        this.dateClickContainer = dateClickContainer;
        this.defaultProductSummary = defaultProductSummary;
        this.divider = divider;
        this.expirationDate = expirationDate;
        this.expirationDateContainer = expirationDateContainer;
        this.expirationDateContainerDummy = expirationDateContainerDummy;
        this.expirationDateLayout = expirationDateLayout;
        this.noExpirationCheckbox = noExpirationCheckbox;
        this.noExpirationContainer = noExpirationContainer;
        this.notesToPharmacist = notesToPharmacist;
        this.notesToPharmacistContainer = notesToPharmacistContainer;
        this.orderFlowProductSummary = orderFlowProductSummary;
        this.otherInput = otherInput;
        this.otherInputContainer = otherInputContainer;
        this.otherText = otherText;
        this.otherTextContainer = otherTextContainer;
        this.outOfStockCard = outOfStockCard;
        this.prnCheckbox = prnCheckbox;
        this.prnText = prnText;
        this.productName = productName;
        this.productThumbnail = productThumbnail;
        this.quantityContainer = quantityContainer;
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
     * Each step sets id, looks the view up under rootView and leaves the labelled block on null.
     * The binding is built only after all 52 lookups succeed. Lookups run in the written order,
     * which is alphabetical by id name, so the first absent id in that order is the one reported.
     */
    public static PrescriptionFormBinding bind(View rootView) {
        // Declared outside the block so it survives the break and still holds the failing id for
        // the message. For example, if chevron is absent, id equals R.id.chevron when control
        // reaches the throw.
        int id;
        // This labelled block works as an early exit: any break jumps past the return to the
        // throw, so the code after the block runs only on failure.
        missingId: {
            // The view with id allergy_intolerance_checkbox is not kept in the binding, but bind
            // still fails if it is absent. The same holds for every lookup whose local variable
            // never reaches the constructor.
            id = R.id.allergy_intolerance_checkbox;
            MaterialCheckBox allergyIntoleranceCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (allergyIntoleranceCheckbox == null) break missingId;
            // The chevron, compound_item_checkboxes and compounded_reason_title lookups are
            // presence checks with no field to hold them.
            id = R.id.chevron;
            ImageView chevron = ModelMappers.findDescendantView(rootView, id);
            if (chevron == null) break missingId;
            id = R.id.compound_item_checkboxes;
            LinearLayout compoundItemCheckboxes = ModelMappers.findDescendantView(rootView, id);
            if (compoundItemCheckboxes == null) break missingId;
            id = R.id.compounded_reason_title;
            TextView compoundedReasonTitle = ModelMappers.findDescendantView(rootView, id);
            if (compoundedReasonTitle == null) break missingId;
            id = R.id.compounded_reasons;
            FrameLayout compoundedReasons = ModelMappers.findDescendantView(rootView, id);
            if (compoundedReasons == null) break missingId;
            id = R.id.date_click_container;
            FrameLayout dateClickContainer = ModelMappers.findDescendantView(rootView, id);
            if (dateClickContainer == null) break missingId;
            id = R.id.default_product_summary_view;
            ConstraintLayout defaultProductSummaryView = ModelMappers.findDescendantView(rootView, id);
            if (defaultProductSummaryView == null) break missingId;
            id = R.id.disabled_quantity_text;
            TextInputEditText disabledQuantityText = ModelMappers.findDescendantView(rootView, id);
            if (disabledQuantityText == null) break missingId;
            id = R.id.disabled_quantity_text_input_layout;
            TextInputLayout disabledQuantityTextInputLayout = ModelMappers.findDescendantView(rootView, id);
            if (disabledQuantityTextInputLayout == null) break missingId;
            id = R.id.divider;
            View divider = ModelMappers.findDescendantView(rootView, id);
            if (divider == null) break missingId;
            id = R.id.dosage_form_checkbox;
            MaterialCheckBox dosageFormCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (dosageFormCheckbox == null) break missingId;
            id = R.id.expiration_date;
            TextInputEditText expirationDate = ModelMappers.findDescendantView(rootView, id);
            if (expirationDate == null) break missingId;
            id = R.id.expiration_date_container;
            TextInputLayout expirationDateContainer = ModelMappers.findDescendantView(rootView, id);
            if (expirationDateContainer == null) break missingId;
            id = R.id.expiration_date_container_dummy;
            TextInputLayout expirationDateContainerDummy = ModelMappers.findDescendantView(rootView, id);
            if (expirationDateContainerDummy == null) break missingId;
            // This dummy edit text is required but not stored. Only its container,
            // expiration_date_container_dummy, reaches a field.
            id = R.id.expiration_date_dummy;
            TextInputEditText expirationDateDummy = ModelMappers.findDescendantView(rootView, id);
            if (expirationDateDummy == null) break missingId;
            id = R.id.expiration_date_layout;
            FrameLayout expirationDateLayout = ModelMappers.findDescendantView(rootView, id);
            if (expirationDateLayout == null) break missingId;
            id = R.id.flavor_checkbox;
            MaterialCheckBox flavorCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (flavorCheckbox == null) break missingId;
            // no_approved_products_checkbox is checked but not kept, while the next two lookups
            // both reach fields.
            id = R.id.no_approved_products_checkbox;
            MaterialCheckBox noApprovedProductsCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (noApprovedProductsCheckbox == null) break missingId;
            id = R.id.no_expiration_checkbox;
            MaterialCheckBox noExpirationCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (noExpirationCheckbox == null) break missingId;
            id = R.id.no_expiration_container;
            LinearLayout noExpirationContainer = ModelMappers.findDescendantView(rootView, id);
            if (noExpirationContainer == null) break missingId;
            id = R.id.no_expiration_text;
            TextView noExpirationText = ModelMappers.findDescendantView(rootView, id);
            if (noExpirationText == null) break missingId;
            id = R.id.notes_to_pharmacist;
            AutoCompleteTextView notesToPharmacist = ModelMappers.findDescendantView(rootView, id);
            if (notesToPharmacist == null) break missingId;
            id = R.id.notes_to_pharmacist_container;
            TextInputLayout notesToPharmacistContainer = ModelMappers.findDescendantView(rootView, id);
            if (notesToPharmacistContainer == null) break missingId;
            // This view is found as a plain View and then handed to ProductViewBinding.bind. Any
            // exception raised inside that call escapes bind directly instead of going through the
            // missingId exit.
            id = R.id.order_flow_product_summary_view;
            View orderFlowProductSummaryView = ModelMappers.findDescendantView(rootView, id);
            if (orderFlowProductSummaryView == null) break missingId;
            // The nested binding is created before the remaining 28 lookups, so it is built even
            // when a later lookup fails and bind throws.
            ProductViewBinding orderFlowProductSummary = ProductViewBinding.bind(orderFlowProductSummaryView);
            id = R.id.other_checkbox;
            MaterialCheckBox otherCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (otherCheckbox == null) break missingId;
            id = R.id.other_input;
            AutoCompleteTextView otherInput = ModelMappers.findDescendantView(rootView, id);
            if (otherInput == null) break missingId;
            id = R.id.other_input_container;
            TextInputLayout otherInputContainer = ModelMappers.findDescendantView(rootView, id);
            if (otherInputContainer == null) break missingId;
            id = R.id.other_text;
            EditText otherText = ModelMappers.findDescendantView(rootView, id);
            if (otherText == null) break missingId;
            id = R.id.other_text_container;
            TextInputLayout otherTextContainer = ModelMappers.findDescendantView(rootView, id);
            if (otherTextContainer == null) break missingId;
            id = R.id.out_of_stock_card;
            CardView outOfStockCard = ModelMappers.findDescendantView(rootView, id);
            if (outOfStockCard == null) break missingId;
            // out_of_stock_icon and out_of_stock_label must exist, but only out_of_stock_card is
            // stored.
            id = R.id.out_of_stock_icon;
            ImageView outOfStockIcon = ModelMappers.findDescendantView(rootView, id);
            if (outOfStockIcon == null) break missingId;
            id = R.id.out_of_stock_label;
            TextView outOfStockLabel = ModelMappers.findDescendantView(rootView, id);
            if (outOfStockLabel == null) break missingId;
            id = R.id.prn_checkbox;
            MaterialCheckBox prnCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (prnCheckbox == null) break missingId;
            id = R.id.prn_container;
            LinearLayout prnContainer = ModelMappers.findDescendantView(rootView, id);
            if (prnContainer == null) break missingId;
            id = R.id.prn_text;
            TextView prnText = ModelMappers.findDescendantView(rootView, id);
            if (prnText == null) break missingId;
            id = R.id.product_container;
            LinearLayout productContainer = ModelMappers.findDescendantView(rootView, id);
            if (productContainer == null) break missingId;
            id = R.id.product_name;
            TextView productName = ModelMappers.findDescendantView(rootView, id);
            if (productName == null) break missingId;
            id = R.id.product_shortage_checkbox;
            MaterialCheckBox productShortageCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (productShortageCheckbox == null) break missingId;
            id = R.id.product_thumbnail;
            ImageView productThumbnail = ModelMappers.findDescendantView(rootView, id);
            if (productThumbnail == null) break missingId;
            id = R.id.quantity_container;
            FrameLayout quantityContainer = ModelMappers.findDescendantView(rootView, id);
            if (quantityContainer == null) break missingId;
            id = R.id.quantity_spinner;
            AppCompatSpinner quantitySpinner = ModelMappers.findDescendantView(rootView, id);
            if (quantitySpinner == null) break missingId;
            id = R.id.quantity_text;
            TextInputEditText quantityText = ModelMappers.findDescendantView(rootView, id);
            if (quantityText == null) break missingId;
            id = R.id.quantity_text_input_layout;
            TextInputLayout quantityTextInputLayout = ModelMappers.findDescendantView(rootView, id);
            if (quantityTextInputLayout == null) break missingId;
            id = R.id.reasons;
            TextView reasons = ModelMappers.findDescendantView(rootView, id);
            if (reasons == null) break missingId;
            // refills_container is checked only; refillsSpinner and refillsText below are stored.
            id = R.id.refills_container;
            FrameLayout refillsContainer = ModelMappers.findDescendantView(rootView, id);
            if (refillsContainer == null) break missingId;
            id = R.id.refills_spinner;
            AppCompatSpinner refillsSpinner = ModelMappers.findDescendantView(rootView, id);
            if (refillsSpinner == null) break missingId;
            id = R.id.refills_text;
            TextInputEditText refillsText = ModelMappers.findDescendantView(rootView, id);
            if (refillsText == null) break missingId;
            id = R.id.save_changes_button;
            BigButtonView saveChangesButton = ModelMappers.findDescendantView(rootView, id);
            if (saveChangesButton == null) break missingId;
            // Like every check box here except no_expiration_checkbox and prn_checkbox,
            // strength_checkbox is required but not stored.
            id = R.id.strength_checkbox;
            MaterialCheckBox strengthCheckbox = ModelMappers.findDescendantView(rootView, id);
            if (strengthCheckbox == null) break missingId;
            id = R.id.unsaved_changes_message;
            TextView unsavedChangesMessage = ModelMappers.findDescendantView(rootView, id);
            if (unsavedChangesMessage == null) break missingId;
            id = R.id.usage_instructions;
            AutoCompleteTextView usageInstructions = ModelMappers.findDescendantView(rootView, id);
            if (usageInstructions == null) break missingId;
            id = R.id.usage_instructions_container;
            TextInputLayout usageInstructionsContainer = ModelMappers.findDescendantView(rootView, id);
            if (usageInstructionsContainer == null) break missingId;
            // rootView is cast, not searched, so a root that is not a CardView throws
            // ClassCastException here after all lookups have passed. Arguments follow the
            // constructor's parameter order, which is alphabetical by field name, and the view
            // found as default_product_summary_view goes to defaultProductSummary.
            return new PrescriptionFormBinding((CardView) rootView, compoundedReasons, dateClickContainer, defaultProductSummaryView, divider, expirationDate, expirationDateContainer, expirationDateContainerDummy, expirationDateLayout, noExpirationCheckbox, noExpirationContainer, notesToPharmacist, notesToPharmacistContainer, orderFlowProductSummary, otherInput, otherInputContainer, otherText, otherTextContainer, outOfStockCard, prnCheckbox, prnText, productName, productThumbnail, quantityContainer, quantitySpinner, reasons, refillsSpinner, refillsText, saveChangesButton, unsavedChangesMessage, usageInstructions, usageInstructionsContainer);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name, which is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
