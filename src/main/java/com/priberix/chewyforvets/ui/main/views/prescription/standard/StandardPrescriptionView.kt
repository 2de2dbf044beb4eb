/*
 * Builds a prescription entry form inside a frame layout, checks it for missing input and reports
 * changes through event processors. The constructor inflates the layout, resolves every view into
 * a CheckoutFormBinding and wires edit listeners, each of which is handed this view. showErrors
 * creates one attribute selector per product attribute on its first call; selections are kept in a
 * map keyed by attribute id and pushed out through attributesSubject. getView marks empty required
 * fields, expands the sections that hold them and emits completeness on inProgressSubject. A sig
 * code list passed to setEltaRa reaches the text fields as suggestions only through the
 * subscription made in onAttachedToWindow, and field values survive recreation through a keyed
 * Bundle.
 */
package com.priberix.chewyforvets.ui.main.views.prescription.standard
import app.attribute.*
import app.binding.*

import app.bellalia.AutoCompleteAdapter
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.attribute.PrescriptionAttributesView
import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.CheckoutFormBinding
import dto.AttributeValueType
import data.catalog.ProductAttribute
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.prescription.listeners.DateSetListener
import app.prescription.listeners.DosageTextWatcher
import app.prescription.listeners.ExpirationDateClickListener
import app.prescription.listeners.NotesTextWatcher
import app.prescription.listeners.PrescriptionEvent
import app.prescription.listeners.RefillsCheckedListener
import app.prescription.listeners.ToggleMedicationDetailsListener
import app.prescription.listeners.TogglePrescriptionDetailsListener
import app.draft.model.PrescriptionItem
import app.prescriptions.view.PrescriptionView
import result.Optional
import rx.EventProcessor
import sigcode.SigCode
import app.ui.widgets.LeadingZeroTrimWatcher
import app.ui.widgets.MaxLengthWatcher
import app.ui.widget.OrientationAwareFrameLayout

/**
 * Form view for a single prescription item, built on OrientationAwareFrameLayout and implementing
 * the PrescriptionView contract through the overrides below.
 */
class StandardPrescriptionView(context: Context, attrs: AttributeSet?) :
    OrientationAwareFrameLayout(context, attrs, 0), PrescriptionView {

    /**
     * Assigned once in init, after the property initializers run, so any code that reads it must
     * run after construction.
     */
    val binding: CheckoutFormBinding
    /**
     * Filled only by the first showErrors call that finds the list empty, in attribute order, and
     * looked up later by attributeParentId.
     */
    private val attributeSelectors = mutableListOf<PrescriptionAttributesView>()
    /**
     * Parent id of the most recently picked attribute value; dismiss uses it to find which
     * selector to blank.
     */
    private var selectedParentId: String? = null
    /**
     * One chosen value per attribute id, so a new pick for the same attribute replaces the old
     * one. It is replaced wholesale when state is restored.
     */
    private var selectedAttributes = mutableMapOf<String, AttributeValueType>()
    /**
     * Receives the full list of current selections after every pick or clear, not just the value
     * that changed.
     */
    val attributesSubject =
        EventProcessor<List<AttributeValueType>>()

    val eltaRaSubject = EventProcessor<PrescriptionEvent.UnlimitedRefillsChanged>()
    /**
     * Carries the sig code list from setEltaRa to the subscription in onAttachedToWindow.
     */
    private val sigCodeListSubject = EventProcessor<Optional<List<SigCode>>>()
    /**
     * Returns the medication section when quantity, expiration date or an attribute is missing,
     * and null otherwise, even when only usage or refills is missing. Example: with only refills
     * blank and PRN unchecked, the prescription section expands, inProgressSubject emits false and
     * null is returned.
     */
    override fun getView(): View? {
            var showPrescriptionDetails = false
            var showMedicationDetails = false
            var partialView: View? = null
            if (binding.usageInstructions.text.isNullOrBlank()) {
                // A one-space error puts the layout into its error state while showing no readable
                // message.
                binding.usageInstructionsContainer.error = " "
                // With exactly two children, the second one is taken to hold the error text and is
                // hidden, so only the error styling shows.
                if (binding.usageInstructionsContainer.childCount == 2) {
                    val errorView = binding.usageInstructionsContainer.getChildAt(1)
                    errorView.visibility = View.GONE
                }
                showPrescriptionDetails = true
            }
            // Refills counts as missing only when PRN is unchecked, because unlimited refills need
            // no number.
            if (binding.refillsText.text.isNullOrBlank() &&
                !binding.prnCheckbox.isChecked
            ) {
                binding.refillsTextInputLayout.error = " "
                if (binding.refillsTextInputLayout.childCount == 2) {
                    val errorView = binding.refillsTextInputLayout.getChildAt(1)
                    errorView.visibility = View.GONE
                }
                showPrescriptionDetails = true
            }
            if (binding.quantityText.text.isNullOrBlank()) {
                binding.quantityTextInputLayout.error = " "
                if (binding.quantityTextInputLayout.childCount == 2) {
                    val errorView = binding.quantityTextInputLayout.getChildAt(1)
                    errorView.visibility = View.GONE
                }
                partialView = binding.medicationDetailsContainer
                showPrescriptionDetails = true
            }
            if (binding.expirationDate.text.isNullOrBlank()) {
                binding.expirationDateContainer.error = " "
                if (binding.expirationDateContainer.childCount == 2) {
                    val errorView = binding.expirationDateContainer.getChildAt(1)
                    errorView.visibility = View.GONE
                }
                partialView = binding.medicationDetailsContainer
                showPrescriptionDetails = true
            }
            if (showPrescriptionDetails) {
                binding.prescriptionDetailsContainer.visibility = View.VISIBLE
                // A rotation of 90 degrees is the chevron's expanded position, matching the
                // container just made visible.
                binding.prescriptionDetailsChevron.rotation = 90f
            }
            // Any attribute selector with empty display text forces the medication section open;
            // clearError is called on each such selector.
            for (attributeSelector in attributeSelectors) {
                if (attributeSelector.isDisplayTextEmpty()) {
                    attributeSelector.clearError()
                    showMedicationDetails = true
                }
            }
            if (showMedicationDetails) {
                binding.medicationDetailsContainer.visibility = View.VISIBLE
                binding.medicationDetailsChevron.rotation = 90f
                partialView = binding.medicationDetailsContainer
            }
            // Emits true only when no section had to be opened, meaning every checked field holds
            // input.
            inProgressSubject.onNext(!showMedicationDetails && !showPrescriptionDetails)
            return partialView
        }
    val inProgressSubject = EventProcessor<Boolean>()
    /**
     * Assigning an item copies its values into the fields. Assigning null blanks them all and
     * unchecks PRN, because every value then falls back to null or false.
     */
    override var prescriptionItem: PrescriptionItem? = null
        set(value) {
            field = value
            binding.quantityText.setText(value?.quantity?.toString())
            binding.expirationDate.setText(value?.expirationDate)
            binding.refillsText.setText(value?.refills?.toString())
            // A missing unlimitedRefills flag counts as unchecked.
            binding.prnCheckbox.isChecked = value?.unlimitedRefills ?: false
            binding.usageInstructions.setText(value?.usageInstructions)
            binding.notesToPharmacist.setText(value?.notesToPharmacist)
        }
    var autoCompleteAdapter: AutoCompleteAdapter? = null

    init {
        // Inflated without attaching and then added by hand, so the layout root becomes this
        // frame's child.
        val root = LayoutInflater.from(context).inflate(R.layout.standard_prescription_view, this, false)
        addView(root)

        // Every view of the layout must be present, as with a generated view binding
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val attributesContainer = requireView<LinearLayout>(R.id.attributes_container)
        val dateClickContainer = requireView<View>(R.id.date_click_container)
        val divider = requireView<View>(R.id.divider)
        val expirationDate = requireView<TextInputEditText>(R.id.expiration_date)
        val expirationDateContainer = requireView<TextInputLayout>(R.id.expiration_date_container)
        // Views checked only for presence and never stored; a missing one still stops
        // construction.
        requireView<FrameLayout>(R.id.expiration_date_layout)
        val medicationDetailsChevron = requireView<ImageView>(R.id.medication_details_chevron)
        val medicationDetailsContainer = requireView<ConstraintLayout>(R.id.medication_details_container)
        requireView<TextView>(R.id.medication_details_subtitle)
        val medicationDetailsTitle = requireView<TextView>(R.id.medication_details_title)
        val notesToPharmacist = requireView<AutoCompleteTextView>(R.id.notes_to_pharmacist)
        val notesToPharmacistContainer = requireView<TextInputLayout>(R.id.notes_to_pharmacist_container)
        val prescriptionDetailsChevron = requireView<ImageView>(R.id.prescription_details_chevron)
        val prescriptionDetailsContainer = requireView<ConstraintLayout>(R.id.prescription_details_container)
        requireView<TextView>(R.id.prescription_details_subtitle)
        val prescriptionDetailsTitle = requireView<TextView>(R.id.prescription_details_title)
        val prnCheckbox = requireView<MaterialCheckBox>(R.id.prn_checkbox)
        requireView<LinearLayout>(R.id.prn_container)
        requireView<TextView>(R.id.prn_text)
        requireView<FrameLayout>(R.id.quantity_container)
        val quantityText = requireView<TextInputEditText>(R.id.quantity_text)
        val quantityTextInputLayout = requireView<TextInputLayout>(R.id.quantity_text_input_layout)
        val refillsContainer = requireView<FrameLayout>(R.id.refills_container)
        val refillsText = requireView<TextInputEditText>(R.id.refills_text)
        val refillsTextInputLayout = requireView<TextInputLayout>(R.id.refills_text_input_layout)
        val usageInstructions = requireView<AutoCompleteTextView>(R.id.usage_instructions)
        val usageInstructionsContainer = requireView<TextInputLayout>(R.id.usage_instructions_container)

        // The argument order must follow the CheckoutFormBinding constructor, since every argument
        // is a positional view reference.
        binding = CheckoutFormBinding(
            attributesContainer,
            dateClickContainer,
            divider,
            expirationDate,
            expirationDateContainer,
            medicationDetailsChevron,
            medicationDetailsContainer,
            medicationDetailsTitle,
            notesToPharmacist,
            notesToPharmacistContainer,
            prescriptionDetailsChevron,
            prescriptionDetailsContainer,
            prescriptionDetailsTitle,
            prnCheckbox,
            quantityText,
            quantityTextInputLayout,
            refillsContainer,
            refillsText,
            refillsTextInputLayout,
            usageInstructions,
            usageInstructionsContainer
        )

        binding.medicationDetailsChevron.setOnClickListener(ToggleMedicationDetailsListener(this))
        binding.prescriptionDetailsChevron.setOnClickListener(
            TogglePrescriptionDetailsListener(
                this
            )
        )
        // Leading zeros are handled on quantity and refills as they are typed.
        binding.quantityText.addTextChangedListener(LeadingZeroTrimWatcher(binding.quantityText))
        val dateSetListener =
            DateSetListener(this)
        binding.dateClickContainer.setOnClickListener(
            ExpirationDateClickListener(
                this,
                context,
                dateSetListener
            )
        )
        // Both watchers are registered on refills, and Android calls text watchers in the order
        // they were added.
        binding.refillsText.addTextChangedListener(LeadingZeroTrimWatcher(binding.refillsText))
        binding.refillsText.addTextChangedListener(
            MaxLengthWatcher(binding.refillsText)
        )
        // The PRN listener also gets the context. Text set on restore fires these watchers and
        // listeners the same as typing does.
        binding.prnCheckbox.setOnCheckedChangeListener(RefillsCheckedListener(this, context))
        binding.usageInstructions.addTextChangedListener(DosageTextWatcher(this))
        binding.notesToPharmacist.addTextChangedListener(NotesTextWatcher(this))
    }

    /**
     * Blanks only the selector for the most recent pick. The entry in selectedAttributes is not
     * removed here.
     */
    override fun dismiss() {
        if (selectedParentId != null) {
            val selector = attributeSelectors.firstOrNull { item ->
                item.attributeParentId == selectedParentId
            }
            selector?.displayText = ""
        }
    }

    /**
     * The first call builds the selectors; later calls only refresh values and display text for
     * selectors that already exist. Attributes that arrive later with no selector are skipped, and
     * the medication section is always shown.
     */
    override fun showErrors(attributes: List<ProductAttribute>, productId: String) {
        binding.medicationDetailsTitle.visibility = View.VISIBLE
        binding.medicationDetailsChevron.visibility = View.VISIBLE
        binding.medicationDetailsContainer.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        if (attributeSelectors.isEmpty()) {
            attributes.forEach { attribute ->
                val v =
                    PrescriptionAttributesView(
                        context,
                        productId + attribute.id
                    )
                v.attributeParentId = attribute.id
                v.setHint(attribute.name)
                attributeSelectors.add(v)
                binding.attributesContainer.addView(v)
                val attributeValueType = selectedAttributes[attribute.id]
                // Shows the stored choice, for example one restored from saved state, when it has
                // a name.
                if (attributeValueType != null && attributeValueType.name != null) {
                    v.displayText = attributeValueType.name!!
                }
                // Listeners are set before the values, so any selection made while the values are
                // loading is still recorded.
                v.attributeSelectedListener = { attributeItem: AttributeValueType ->
                    selectedParentId = attributeItem.parentId
                    selectedAttributes[attributeItem.parentId] = attributeItem
                    attributesSubject.onNext(selectedAttributes.values.toList())
                }
                // Removes by this selector's own parent id, then emits the remaining selections.
                v.attributeClearedListener = {
                    selectedAttributes.remove(v.attributeParentId)
                    attributesSubject.onNext(selectedAttributes.values.toList())
                }
                v.attributeValues = attribute.values
            }
        } else {
            attributes.forEach {
                val selector = attributeSelectors.firstOrNull { addressSelector ->
                    addressSelector.attributeParentId == it.id
                }
                if (selector != null) {
                    selector.attributeValues = it.values
                    val attributeValueType = selectedAttributes[it.id]
                    if (attributeValueType != null && attributeValueType.name != null) {
                        selector.displayText = attributeValueType.name!!
                    }
                }
            }
        }
    }

    /**
     * The subscription joins onAttachDisposables, and events are handled on the main thread
     * because they change view adapters.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachDisposables.add(
            sigCodeListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value: Optional<List<SigCode>> ->
                    autoCompleteAdapter = if (value.hasValue())
                        AutoCompleteAdapter(
                            context,
                            value.value!!
                        )
                    else
                        null
                    binding.usageInstructions.setAdapter(autoCompleteAdapter)
                    // A threshold of 1 lets suggestions appear after the first typed character.
                    binding.usageInstructions.threshold = 1
                    binding.notesToPharmacist.setAdapter(autoCompleteAdapter)
                    binding.notesToPharmacist.threshold = 1
                }
        )
    }

    /**
     * Handles only the Bundle made by onSaveInstanceState; any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(context.getString(R.string.superState)))
            if (state.containsKey(context.getString(R.string.selectedAttributes))) {
                val attributeSerialized =
                    state.getSerializable(context.getString(R.string.selectedAttributes))
                // Replaces the whole map, so selections made before the restore are dropped.
                selectedAttributes = attributeSerialized as MutableMap<String, AttributeValueType>
            }
            // Text fields are restored once the layout has been laid out again
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Keys missing from the Bundle leave a field unchanged, and saving omits blank
                    // fields.
                    if (state.containsKey(context.getString(R.string.quantity))) {
                        binding.quantityText.setText(state.getString(context.getString(R.string.quantity)))
                    }
                    if (state.containsKey(context.getString(R.string.expirationDate))) {
                        binding.expirationDate.setText(state.getString(context.getString(R.string.expirationDate)))
                    }
                    if (state.containsKey(context.getString(R.string.refills_key))) {
                        binding.refillsText.setText(state.getString(context.getString(R.string.refills_key)))
                    }
                    if (state.containsKey(context.getString(R.string.prn_checked_key))) {
                        binding.prnCheckbox.isChecked = state.getBoolean(context.getString(R.string.prn_checked_key))
                    }
                    if (state.containsKey(context.getString(R.string.usageInstructions))) {
                        binding.usageInstructions.setText(state.getString(context.getString(R.string.usageInstructions)))
                    }
                    if (state.containsKey(context.getString(R.string.notesToPharmacist))) {
                        binding.notesToPharmacist.setText(state.getString(context.getString(R.string.notesToPharmacist)))
                    }
                    // Removing the listener makes the restore run on one layout pass only.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The superclass state is nested under its own key so that onRestoreInstanceState can unwrap
     * it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(context.getString(R.string.superState), super.onSaveInstanceState())
        bundle.putSerializable(
            context.getString(R.string.selectedAttributes),
            selectedAttributes as HashMap<String, AttributeValueType>
        )
        val quantity = binding.quantityText.text?.toString()
        if (!quantity.isNullOrBlank()) {
            bundle.putString(context.getString(R.string.quantity), quantity)
        }
        val expirationDate = binding.expirationDate.text?.toString()
        if (!expirationDate.isNullOrBlank()) {
            bundle.putString(context.getString(R.string.expirationDate), expirationDate)
        }
        val refills = binding.refillsText.text?.toString()
        if (!refills.isNullOrBlank()) {
            bundle.putString(context.getString(R.string.refills_key), refills)
        }
        val prnChecked = binding.prnCheckbox.isChecked
        // PRN is always saved, unlike the text fields, so on restore it is always reapplied.
        bundle.putBoolean(context.getString(R.string.prn_checked_key), prnChecked)
        val usageInstructions = binding.usageInstructions.text?.toString()
        if (!usageInstructions.isNullOrBlank()) {
            bundle.putString(context.getString(R.string.usageInstructions), usageInstructions)
        }
        val notesToPharmacist = binding.notesToPharmacist.text?.toString()
        if (!notesToPharmacist.isNullOrBlank()) {
            bundle.putString(context.getString(R.string.notesToPharmacist), notesToPharmacist)
        }
        return bundle
    }

    /**
     * Text is set only when it differs, so re-applying the same default does not fire the dosage
     * watcher again.
     */
    fun setDefaultUsageInstructions(defaultUsageInstructions: String?) {
        if (binding.usageInstructions.text.toString() != defaultUsageInstructions) {
            binding.usageInstructions.setText(defaultUsageInstructions)
        }
    }

    /**
     * Goes through the container's children rather than attributeSelectors and touches only
     * attribute selectors. The text fields stay editable.
     */
    override fun setInProgress(inProgress: Boolean) {
        for (child in binding.attributesContainer.children) {
            if (child is PrescriptionAttributesView) {
                if (inProgress) {
                    child.disableInput()
                } else {
                    child.enableInput()
                }
            }
        }
    }

    /**
     * Wraps the possibly-null list in an Optional and forwards it. Whether the adapters are built
     * or removed depends on hasValue in the subscription from onAttachedToWindow.
     */
    fun setEltaRa(sigCodeList: List<SigCode>?) {
        val sigCodeListOptional = Optional(sigCodeList)
        sigCodeListSubject.onNext(sigCodeListOptional)
    }
}
