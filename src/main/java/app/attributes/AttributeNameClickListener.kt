/*
 * Unchecks an attribute by name: the first entry in checkedAttributes with that name is copied
 * with isChecked false and posted to the fragment as a SelectedAttributeChangedEvent.
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.SelectAttrsFragment
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute

class AttributeNameClickListener(val name: String, val fragment: SelectAttrsFragment, val checkedAttributes: List<Attribute>) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // first throws NoSuchElementException when no entry has this name.
        var listItem = checkedAttributes.first { it.name == name }
        var clickedItem = listItem.copy(isChecked = false)
        fragment.post(SelectAttrsEvent.SelectedAttributeChangedEvent(clickedItem))
    }
}
