/*
 * Handles a row click by reading the checkbox state at that moment and sending the listener a copy
 * of the attribute with the opposite flag, so a checked box yields isChecked = false; the box
 * itself is left as it is.
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.google.android.material.checkbox.MaterialCheckBox

class AttributeCheckClickListener(val viewHolder: AttributeAdapter.AttributeViewHolder, val attribute: Attribute) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        var checkbox = viewHolder.binding.k as MaterialCheckBox
        var checked = !checkbox.isChecked
        viewHolder.adapter.listener.onAttributeSelected(attribute.copy(isChecked = checked))
    }
}
