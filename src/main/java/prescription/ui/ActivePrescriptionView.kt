/*
 * A selectable row for one PetRxSummary. It inflates a layout, binds its views, and shows the
 * name, the price, a bold refill count and the expiry, along with a quantity spinner. Checkbox
 * clicks, row clicks and spinner picks replace the prescription field with a copy and report that
 * copy to the listener, so the field holds the latest checked and quantity values.
 */
package prescription.ui

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout

import app.pet2.PetRxSummary
import app.ui.widget.OrientationAwareFrameLayout
import app.zip.applyBoldSpan
import app.zip.fadeIn
import app.zip.fadeOut
import app.zip.formatDate
import app.zip.setVisibleOrGone

import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox

import app.mapper3.r_2

import app.binding.CheckBoxFrameBinding

class ActivePrescriptionView(
    context: Context,
    val listener: OnPrescriptionChangedListener?,
    var prescription: PetRxSummary) : OrientationAwareFrameLayout(context, null, 0) {

    val binding: CheckBoxFrameBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so view is the
        // inflated root that requireView searches.
        val view = LayoutInflater.from(context).inflate(R.layout.active_prescription_view, this, false)
        addView(view)

        // Fails fast with the resource name when an id is absent from the layout, instead of
        // leaving a null view.
        fun <T : View> requireView(id: Int): T = r_2.m<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val checkbox = requireView<MaterialCheckBox>(R.id.checkbox)
        val expiration = requireView<TextView>(R.id.expiration)
        val prescriptionName = requireView<TextView>(R.id.prescription)
        // This view is looked up only to confirm it exists; the binding does not keep it.
        requireView<ConstraintLayout>(R.id.prescription_details_container)
        val price = requireView<TextView>(R.id.price)
        val quantityContainer = requireView<FrameLayout>(R.id.quantity_container)
        val quantitySpinner = requireView<AppCompatSpinner>(R.id.quantity_spinner)
        val refillsRemaining = requireView<TextView>(R.id.refills_remaining)
        binding = CheckBoxFrameBinding(
            checkbox,
            expiration,
            prescriptionName,
            price,
            quantityContainer,
            quantitySpinner,
            refillsRemaining)

        prescription.variant?.let {
            prescriptionName.text = it.name
            price.text = it.amount?.format()
        }

        prescription.refills?.let {
            // toInt() turns the refills value into a whole-number string. That string becomes the
            // bolded substring, found by indexOf in the formatted text.
            val numberText = it.toInt().toString()
            val refillsText = context.getString(
                R.string.refills_remaining,
                numberText
            )
            val startIndex = refillsText.indexOf(numberText)
            val endIndex = startIndex + numberText.length
            val spannable = SpannableString(refillsText)
            spannable.applyBoldSpan(context, startIndex, endIndex)
            refillsRemaining.text = spannable
        }
        prescription.expiration?.let {
            // Bolded the same way as the refills count, here on the formatted date; the line is
            // hidden below when expiration is null.
            val dateText = formatDate(it, 1)
            val expiresText = context.getString(R.string.expires_colon, dateText)
            val startIndex = expiresText.indexOf(dateText)
            val endIndex = startIndex + dateText.length
            val spannable = SpannableString(expiresText)
            spannable.applyBoldSpan(context, startIndex, endIndex)
            expiration.text = spannable
        }
        expiration.setVisibleOrGone(prescription.expiration != null)
        // Quantities 1 to 999. The selected position is quantity minus one, so quantity 5 selects
        // position 4. A quantity above 999 selects 999, the last position.
        val options = (1..999).toList()
        val spinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, options)
        quantitySpinner.adapter = spinnerAdapter
        quantitySpinner.onItemSelectedListener = QuantitySelectedListener(this)
        quantitySpinner.setSelection(prescription.quantity.coerceAtMost(options.size).dec())

        checkbox.isChecked = prescription.checked
        checkbox.setOnClickListener(CheckboxClickListener(binding, this))
        setOnClickListener(PrescriptionRowClickListener(binding, this))

        // The quantity container starts with its layout visibility and is shown here only for rows
        // already checked; later toggles fade it.
        if (prescription.checked) quantityContainer.visibility = View.VISIBLE
    }

    /**
     * The stored checked value is read from the checkbox itself, not from the argument, which only
     * chooses fade in or fade out. Both click listeners pass the box's current state, so the two
     * agree.
     */
    fun onCheckedChanged(checked: Boolean) {
        val container = binding.quantityContainer
        prescription = prescription.copy(checked = binding.checkbox.isChecked)

        listener?.onPrescriptionChanged(prescription)
        if (checked) container.fadeIn() else container.fadeOut()
    }

    /**
     * Receives the row's updated copy after each check toggle or quantity change.
     */
    interface OnPrescriptionChangedListener {
        fun onPrescriptionChanged(prescription: PetRxSummary)
    }
}
