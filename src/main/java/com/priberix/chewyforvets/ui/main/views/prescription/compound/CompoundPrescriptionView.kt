/*
 * Shows and checks the form for one compounded prescription item: medication attributes,
 * compounding reasons, quantity, expiration date, refills, the unlimited-refills checkbox, usage
 * instructions and notes to the pharmacist. Construction inflates the layout, fails fast if a
 * required view is absent, builds the binding and attaches the listeners. Setting prescriptionItem
 * fills the fields, and showErrors builds or refreshes one attribute picker per product attribute,
 * with each pick kept in selectedAttributes and published on attributesSubject. getView validates
 * the form and publishes the result on validSubject. Sig codes passed to setEltaRa reach both
 * autocomplete fields through a subscription made in onAttachedToWindow, and the field values
 * survive save and restore in a Bundle whose keys come from string resources.
 */
package com.priberix.chewyforvets.ui.main.views.prescription.compound
import app.attribute.*
import app.binding.*

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.attribute.PrescriptionAttributesView
import app.binding.FormBinding
import app.prescription.ui.CompoundReasonsClickListener
import app.prescription.ui.DetailsTextWatcher
import app.prescription.ui.ExpirationDateClickListener
import app.prescription.ui.ExpirationDateSetListener
import app.prescription.ui.MedicationDetailsToggleListener
import app.prescription.ui.NotesTextWatcher
import app.prescription.ui.PrescriptionDetailsToggleListener
import app.prescription.ui.PrescriptionEvent
import app.prescription.ui.RefillsSwitchListener
import app.prescriptions.view.PrescriptionView
import app.bellalia.AutoCompleteAdapter
import app.ui.widget.OrientationAwareFrameLayout
import app.ui.widgets.LeadingZeroTrimWatcher
import app.ui.widgets.MaxLengthWatcher
import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import data.catalog.AttributeValueType
import data.catalog.ProductAttribute
import events.EventProcessor
import extensions.visible
import prescriptions.RejectionReason
import result.Optional
import schedulers.UiSchedulers
import sigcode.SigCode
import app.draft.model.PrescriptionItem

/**
 * Uses the (Context, AttributeSet) constructor shape that layout inflation calls, and passes 0 as
 * the default style attribute.
 */
class CompoundPrescriptionView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(
    context,
    attrs,
    0
), PrescriptionView {

    /**
     * Assigned once in init; every other member reads the views through it, so nothing here may
     * touch binding before init finishes.
     */
    val binding: FormBinding
    /**
     * Filled only on the first showErrors call with a non-empty attribute list; later calls reuse
     * these views, matched by attributeParentId.
     */
    val attributeViews = mutableListOf<PrescriptionAttributesView>()
    /**
     * Keyed by attribute parent id. It is a var because onRestoreInstanceState replaces the whole
     * map, which may happen before any attribute view exists.
     */
    var selectedAttributes = mutableMapOf<String, AttributeValueType>()
    /**
     * Parent id of the most recent selection from any attribute view; dismiss uses it to blank
     * that one view's display text.
     */
    var selectedParentId: String? = null
    /**
     * Null whenever eltaRaSubject emits an Optional without a value, and that null is also set on
     * both autocomplete fields.
     */
    var sigCodeAdapter: AutoCompleteAdapter? = null
    /**
     * The setter writes every field from the item; a null item blanks the text fields and unchecks
     * the checkbox. Reasons are redrawn only when compoundReasons is non-null, so a null item
     * leaves the reasons card as it was.
     */
    override var prescriptionItem: PrescriptionItem? = null
        set(value) {
            field = value
            binding.quantityText.setText(value?.quantity?.toString())
            binding.expirationDate.setText(value?.expirationDate)
            binding.refillsText.setText(value?.refills?.toString())
            binding.prnCheckbox.isChecked = value != null && value.unlimitedRefills
            binding.usageInstructions.setText(value?.usageInstructions)
            binding.notesToPharmacist.setText(value?.notesToPharmacist)

            value?.compoundReasons?.let { showReasons(it, value.brivaDorOtherText) }
        }

    /**
     * Emits the full list of current selections after every pick or clear, not just the value that
     * changed.
     */
    val attributesSubject = EventProcessor<List<AttributeValueType>>()
    /**
     * Emits once per getView call: true only when both the detail fields and the attribute pickers
     * pass.
     */
    val validSubject = EventProcessor<Boolean>()
    /**
     * Wraps the sig code list in Optional so that "no list" can be sent; only the
     * onAttachedToWindow subscription consumes it here.
     */
    val eltaRaSubject = EventProcessor<Optional<List<SigCode>>>()
    val selectionSubject = EventProcessor<PrescriptionEvent.UnlimitedRefillsChangedEvent>()

    init {
        // Inflated with attachToRoot false and then added explicitly, so rootView is the layout's
        // own root and not this frame.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.compound_prescription_view,
            this,
            false
        )
        addView(rootView)

        // Looks the id up under rootView and throws with the resource name if it is missing, so a
        // layout lacking any listed id fails at construction rather than at first use.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
                )

        // Views the binding does not keep are still required to be present in the layout.
        val attributesContainer = findRequiredView<LinearLayout>(R.id.attributes_container)
        findRequiredView<ImageView>(R.id.chevron)
        findRequiredView<TextView>(R.id.compounded_reason_title)
        val compoundedReasons = findRequiredView<FrameLayout>(R.id.compounded_reasons)
        val divider = findRequiredView<View>(R.id.divider)
        val expirationDate = findRequiredView<TextInputEditText>(R.id.expiration_date)
        val expirationDateClickContainer = findRequiredView<View>(R.id.expiration_date_click_container)
        findRequiredView<ConstraintLayout>(R.id.expiration_date_container)
        val expirationDateTextInputLayout = findRequiredView<TextInputLayout>(R.id.expiration_date_text_input_layout)
        val medicationDetailsChevron = findRequiredView<ImageView>(R.id.medication_details_chevron)
        val medicationDetailsContainer = findRequiredView<ConstraintLayout>(R.id.medication_details_container)
        findRequiredView<TextView>(R.id.medication_details_subtitle)
        val medicationDetailsTitle = findRequiredView<TextView>(R.id.medication_details_title)
        val notesToPharmacist = findRequiredView<AutoCompleteTextView>(R.id.notes_to_pharmacist)
        val notesToPharmacistContainer = findRequiredView<TextInputLayout>(R.id.notes_to_pharmacist_container)
        val otherText = findRequiredView<EditText>(R.id.other_text)
        val otherTextContainer = findRequiredView<TextInputLayout>(R.id.other_text_container)
        val prescriptionDetailsChevron = findRequiredView<ImageView>(R.id.prescription_details_chevron)
        val prescriptionDetailsContainer = findRequiredView<ConstraintLayout>(R.id.prescription_details_container)
        findRequiredView<TextView>(R.id.prescription_details_subtitle)
        findRequiredView<TextView>(R.id.prescription_details_title)
        val prnCheckbox = findRequiredView<MaterialCheckBox>(R.id.prn_checkbox)
        findRequiredView<LinearLayout>(R.id.prn_container)
        findRequiredView<TextView>(R.id.prn_text)
        findRequiredView<FrameLayout>(R.id.quantity_container)
        val quantityText = findRequiredView<TextInputEditText>(R.id.quantity_text)
        val quantityTextInputLayout = findRequiredView<TextInputLayout>(R.id.quantity_text_input_layout)
        val reasons = findRequiredView<TextView>(R.id.reasons)
        findRequiredView<FrameLayout>(R.id.refills_container)
        val refillsText = findRequiredView<TextInputEditText>(R.id.refills_text)
        val refillsTextInputLayout = findRequiredView<TextInputLayout>(R.id.refills_text_input_layout)
        val usageInstructions = findRequiredView<AutoCompleteTextView>(R.id.usage_instructions)
        val usageInstructionsContainer = findRequiredView<TextInputLayout>(R.id.usage_instructions_container)

        // FormBinding takes its views by position, so this argument order has to follow its
        // constructor's parameter order.
        binding = FormBinding(
            attributesContainer,
            compoundedReasons,
            divider,
            expirationDate,
            expirationDateClickContainer,
            expirationDateTextInputLayout,
            medicationDetailsChevron,
            medicationDetailsContainer,
            medicationDetailsTitle,
            notesToPharmacist,
            notesToPharmacistContainer,
            otherText,
            otherTextContainer,
            prescriptionDetailsChevron,
            prescriptionDetailsContainer,
            prnCheckbox,
            quantityText,
            quantityTextInputLayout,
            reasons,
            refillsText,
            refillsTextInputLayout,
            usageInstructions,
            usageInstructionsContainer
        )
        // Inside run, this is the FormBinding, so listeners that need the view itself receive
        // this@CompoundPrescriptionView.
        binding.run {
            medicationDetailsChevron.setOnClickListener(
                MedicationDetailsToggleListener(this@CompoundPrescriptionView)
            )

            prescriptionDetailsChevron.setOnClickListener(
                PrescriptionDetailsToggleListener(this@CompoundPrescriptionView)
            )

            quantityText.addTextChangedListener(LeadingZeroTrimWatcher(quantityText))

            expirationDateClickContainer.setOnClickListener(
                ExpirationDateClickListener(
                    this@CompoundPrescriptionView,
                    context,
                    ExpirationDateSetListener(this@CompoundPrescriptionView)
                )
            )

            refillsText.addTextChangedListener(LeadingZeroTrimWatcher(refillsText))
            // Refills carries two watchers on the same field, while quantity has only the
            // leading-zero one.
            refillsText.addTextChangedListener(MaxLengthWatcher(refillsText))

            // The reasons card opens its own listener; the reasons it produces come back through
            // showReasons.
            compoundedReasons.setOnClickListener(CompoundReasonsClickListener(this@CompoundPrescriptionView, context))

            // RefillsSwitchListener gets the binding as well as the view, so it can reach the
            // form's other fields.
            prnCheckbox.setOnCheckedChangeListener(
                RefillsSwitchListener(
                    this,
                    this@CompoundPrescriptionView,
                    context
                )
            )

            usageInstructions.addTextChangedListener(DetailsTextWatcher(this@CompoundPrescriptionView))
            notesToPharmacist.addTextChangedListener(NotesTextWatcher(this@CompoundPrescriptionView))
        }
    }

    /**
     * Always reveals the medication details section first, even when attributes is empty. Each
     * view key joins productId and attribute id, so product "p1" with attribute "a2" gives "p1a2".
     */
    override fun showErrors(attributes: List<ProductAttribute>, productId: String) {
        binding.medicationDetailsTitle.visibility = View.VISIBLE
        binding.medicationDetailsChevron.visibility = View.VISIBLE
        binding.medicationDetailsContainer.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE

        // The first call builds the pickers; any later call only refreshes views that already
        // exist, so attributes without a view are ignored and old views stay in place.
        if (attributeViews.isEmpty()) {
            attributes.forEach { productAttribute ->
                val attributeKey = productId + productAttribute.id
                val attributesView = PrescriptionAttributesView(context, attributeKey)
                attributesView.attributeParentId = productAttribute.id
                attributesView.hint = productAttribute.name
                attributeViews.add(attributesView)
                binding.attributesContainer.addView(attributesView)

                // A selection may already be in the map, for example after a restore, so its name
                // is shown on the freshly built view.
                selectedAttributes[productAttribute.id]?.run {
                    name?.let {
                        attributesView.setDisplayText(it)
                    }
                }

                // The value's parentId becomes both selectedParentId and the map key, so a second
                // pick under the same parent replaces the first. For example, picks under two
                // parents give a list of two, and re-picking the first still gives two.
                attributesView.setAttributeSelectedListener { value ->
                    value.parentId.apply { selectedParentId = this }.also {
                        selectedAttributes[it] = value
                        attributesSubject.onNext(selectedAttributes.values.toList())
                    }
                }

                // Removes by the view's own parent id, publishes what remains, and empties usage
                // instructions.
                attributesView.setAttributeClearedListener {
                    attributesView.attributeParentId.also { parentId ->
                        selectedAttributes.remove(parentId)
                        attributesSubject.onNext(selectedAttributes.values.toList())
                        binding.usageInstructions.setText("")
                    }
                }

                // Values are set last, after both listeners are attached.
                attributesView.setAttributeValues(productAttribute.values)
            }
        } else {
            attributes.forEach { productAttribute ->
                attributeViews.firstOrNull { view ->
                    view.attributeParentId == productAttribute.id
                }?.let { view ->
                    view.setAttributeValues(productAttribute.values)

                    // Re-applies the stored selection name after the new values are set on the
                    // view.
                    selectedAttributes[productAttribute.id]?.run {
                        name?.let {
                            view.setDisplayText(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a comma-separated label list capped at three names. With five reasons, three labels
     * are joined, then the fourth pass appends ", " and the more-selected template formatted with
     * 5 - 3 = 2, and the loop stops. With exactly four, the fourth label is replaced by the
     * template with 1.
     */
    fun showReasons(reasons: List<RejectionReason>, reasonText: String?) {
        val builder = StringBuilder()
        for (index in reasons.indices) {
            val rejectionReason = reasons[index]
            // The separator goes in only once the builder holds non-blank text, so nothing
            // precedes the first label.
            if (builder.isNotBlank()) builder.append(", ")
            if (index + 1 == 4) {
                builder.append(context.getString(R.string.more_selected_template, reasons.size - 3))
                break
            }

            when (rejectionReason) {
                RejectionReason.ALLERGY_OR_INTOLERANCE_SUSPECTED -> context.getString(R.string.allergy_intolerance)
                RejectionReason.APPROVED_PRODUCT_SHORTAGE -> context.getString(R.string.product_shortage)
                RejectionReason.DOSAGE_FORM -> context.getString(R.string.dosage_form)
                RejectionReason.FLAVOR -> context.getString(R.string.flavor)
                RejectionReason.NO_APPROVED_PRODUCT -> context.getString(R.string.no_approved_products)
                RejectionReason.OTHER -> context.getString(R.string.other)
                RejectionReason.STRENGTH -> context.getString(R.string.strength)
                // UNKNOWN contributes an empty label.
                RejectionReason.UNKNOWN -> ""
            }.let {
                builder.append(it)
            }
        }

        // Resets the card to its normal background, replacing the error background getView sets
        // when no reasons are shown.
        binding.compoundedReasons.background = context.getDrawable(R.drawable.compounded_reason_card_background)

        binding.reasons.run {
            setText(builder)
            // The reasons text view's visibility follows whether any label text was built.
            visible(builder.isNotBlank(), View.GONE)
        }

        // The free text is written whatever the reasons are; only its container's visibility
        // depends on OTHER being among them.
        binding.otherText.setText(reasonText)

        binding.otherTextContainer.run {
            visible(reasons.contains(RejectionReason.OTHER), View.GONE)
        }
    }

    /**
     * Each emission builds a new adapter and sets it on both autocomplete fields. With threshold
     * 1, suggestions appear after the first typed character.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachDisposables.add(
            eltaRaSubject.asObservable().observeOn(UiSchedulers.main()).subscribe { optional ->
                sigCodeAdapter = if (optional.hasValue()) AutoCompleteAdapter(context, optional.value!!) else null

                binding.usageInstructions.run {
                    setAdapter(sigCodeAdapter)
                    threshold = 1
                }

                binding.notesToPharmacist.run {
                    setAdapter(sigCodeAdapter)
                    threshold = 1
                }
            }
        )
    }

    /**
     * Checks every required field instead of stopping at the first failure, so all errors show at
     * once. Returns the medication details container only when an attribute is empty; other
     * failures return null but still emit false.
     */
    override fun getView(): View? {
        var isFailedValidation = false

        // Blank reasons text means showReasons never produced a label, so the card gets the error
        // background.
        if (binding.reasons.text.isNullOrBlank()) {
            binding.compoundedReasons.background = context.getDrawable(R.drawable.card_border_error_background)
            isFailedValidation = true
        }

        // Sig
        if (binding.usageInstructions.text.isNullOrBlank()) {
            binding.usageInstructionsContainer.run {
                // A single space puts the layout into its error state. When the layout has exactly
                // two children, the second is hidden.
                error = " "
                if (childCount == 2) {
                    getChildAt(1).visibility = View.GONE
                }
            }
            isFailedValidation = true
        }

        /// Refills Count
        if (binding.refillsText.text.isNullOrBlank() && !binding.prnCheckbox.isChecked) {
            binding.refillsTextInputLayout.run {
                error = " "
                if (childCount == 2) {
                    getChildAt(1).visibility = View.GONE
                }
            }
            isFailedValidation = true
        }

        // Expiration Date
        if (binding.expirationDate.text.isNullOrBlank()) {
            binding.expirationDateTextInputLayout.run {
                error = " "
                if (childCount == 2) {
                    getChildAt(1).visibility = View.GONE
                }
            }
            isFailedValidation = true
        }

        // Quantity
        if (binding.quantityText.text.isNullOrBlank()) {
            binding.quantityTextInputLayout.run {
                error = " "
                if (childCount == 2) {
                    getChildAt(1).visibility = View.GONE
                }
            }
            isFailedValidation = true
        }

        // Expands the prescription details section and turns its chevron 90 degrees so the failed
        // fields are visible.
        if (isFailedValidation) {
            binding.prescriptionDetailsContainer.visibility = View.VISIBLE
            binding.prescriptionDetailsChevron.rotation = 90f
        }

        var view: View? = null

        val iterator = attributeViews.iterator()
        var isAttributesInvalid = false

        // Visits every attribute view, so each empty one gets clearError, not only the first.
        while (iterator.hasNext()) {
            val next = iterator.next()

            if (next.isDisplayTextEmpty()) {
                next.clearError()
                isAttributesInvalid = true
            }
        }

        if (isAttributesInvalid) {
            binding.medicationDetailsContainer.visibility = View.VISIBLE
            binding.medicationDetailsChevron.rotation = 90f
            view = binding.medicationDetailsContainer
        }

        // Emits false if either group failed; both must pass for true.
        validSubject.onNext(!isFailedValidation && !isAttributesInvalid)
        return view
    }

    /**
     * Blanks only the display text of the last selected view; selectedAttributes and
     * selectedParentId keep their values.
     */
    override fun dismiss() {
        selectedParentId?.let { id ->
            attributeViews.firstOrNull { it.attributeParentId == id }?.setDisplayText("")
        }
    }

    /**
     * Only children that are PrescriptionAttributesView are toggled; any other child of the
     * container is skipped.
     */
    override fun setInProgress(isLoading: Boolean) {
        binding.attributesContainer.children.forEach {
            if (it is PrescriptionAttributesView) {
                if (isLoading) {
                    it.disableInput()
                } else {
                    it.enableInput()
                }
            }
        }
    }

    /**
     * Always sends an Optional built from the list; the adapter is applied only once the attach
     * subscription receives it.
     */
    fun setEltaRa(values: List<SigCode>) {
        values.run {
            eltaRaSubject.onNext(Optional(this))
        }
    }

    /**
     * Text is replaced only when it differs, so equal text does not re-fire the field's text
     * watchers. A null argument never equals the current text, so it always clears the field.
     */
    fun setDefaultUsageInstructions(usageInstructions: String?) {
        binding.usageInstructions.run {
            if (text.toString() != usageInstructions)
                setText(usageInstructions)
        }
    }

    /**
     * Only a Bundle is unpacked; any other state goes straight to the superclass. Selected
     * attributes are restored at once, while field texts wait for the next global layout.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when(state) {
            is Bundle -> {
                super.onRestoreInstanceState(state.getParcelable(context.getString(R.string.superState)))

                if (state.containsKey(context.getString(R.string.selectedAttributes))) {
                    // Replaces the whole map object with the stored one.
                    selectedAttributes = state.getSerializable(context.getString(R.string.selectedAttributes)) as MutableMap<String, AttributeValueType>
                }

                // The listener removes itself after one pass, so the stored values are written
                // once. A missing key leaves that field as it is.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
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

                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }

            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    /**
     * Wraps the superclass state in a Bundle under the superState key, next to this view's own
     * values.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(context.getString(R.string.superState), super.onSaveInstanceState())

        // The map is stored as a HashMap, the serializable map type this cast requires.
        bundle.putSerializable(
            context.getString(R.string.selectedAttributes),
            selectedAttributes as HashMap
        )

        // Blank texts are not stored, so a restore leaves those fields untouched instead of
        // writing empty text.
        binding.quantityText.text?.toString()?.takeIf { !it.isNullOrBlank() }?.run {
            bundle.putString(context.getString(R.string.quantity), this)
        }

        binding.expirationDate.text?.toString()?.takeIf { !it.isNullOrBlank() }?.run {
            bundle.putString(context.getString(R.string.expirationDate), this)
        }

        binding.refillsText.text?.toString()?.takeIf { !it.isNullOrBlank() }?.run {
            bundle.putString(context.getString(R.string.refills_key), this)
        }

        // The checkbox state is stored every time, unlike the text fields, so a restore always
        // sets it.
        binding.prnCheckbox.isChecked.run {
            bundle.putBoolean(context.getString(R.string.prn_checked_key), this)
        }

        binding.usageInstructions.text?.toString()?.takeIf { !it.isNullOrBlank() }?.run {
            bundle.putString(context.getString(R.string.usageInstructions), this)
        }

        binding.notesToPharmacist.text?.toString()?.takeIf { !it.isNullOrBlank() }?.run {
            bundle.putString(context.getString(R.string.notesToPharmacist), this)
        }

        return bundle
    }
}
