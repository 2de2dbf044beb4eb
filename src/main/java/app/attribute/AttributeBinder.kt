/*
 * Applies a chosen attribute to a PrescriptionAttributesView. It clears the input layout's error,
 * writes the attribute name into the edit text, puts a close icon at its end and then notifies
 * attributeSelectedListener. As a function object it can be passed wherever an
 * (AttributeValueType) -> Unit is taken.
 */
package app.attribute

import android.content.Context
import android.graphics.Rect
import com.priberix.chewyforvets.R
import com.google.android.material.textfield.TextInputEditText
import data.catalog.AttributeValueType
import units.UnitConverter

/**
 * Binds the selected attribute
 */
class AttributeBinder(
  private val binding: PrescriptionAttributesView,
  private val context: Context
) : (AttributeValueType) -> Unit {
  override fun invoke(attribute: AttributeValueType) {
    binding.binding.textInputLayout.error = ""
    val editText: TextInputEditText = binding.binding.textInputEditText
    editText.setText(attribute.name)
    // setCompoundDrawables draws using the drawable's own bounds, so they are set to a 20dp square
    // first; if the resource lookup yields null, the end drawable is cleared instead.
    val drawable = context.getDrawable(R.drawable.ic_close)?.apply {
      setBounds(Rect(0, 0, UnitConverter.dpToPx(context, 20.0F), UnitConverter.dpToPx(context, 20.0F)))
    }
    editText.setCompoundDrawables(null, null, drawable, null)
    // The listener runs last, after the field already shows the new value.
    binding.attributeSelectedListener.invoke(attribute)
  }
}
