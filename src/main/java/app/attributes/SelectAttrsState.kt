/*
 * Holds the loaded attributes and the search text; checkedAttributes and filteredAttributes are
 * recomputed on every read and stay null until attributes load.
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute

data class SelectAttrsState(
        val attributes: List<Attribute>? = null,
        val searchText: String = ""
){

    val checkedAttributes
        get() = this.attributes?.filter { it.isChecked }

    val filteredAttributes
        get() = if (!this.searchText.isBlank()){
            this.attributes?.filter {
                it.name.contains(this.searchText, true)
            }
        } else {
            this.attributes
        }

    override fun toString() = "SelectAttrsFragmentViewModel(attributes=${attributes}, searchText=${searchText})"

}
