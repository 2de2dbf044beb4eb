/*
 * Fills the search field with the chosen suggestion and places the cursor at its end.
 */
package app.prescription.filter

import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.search.SearchVariantsFragment

class SuggestionSelectHandler(
    private val fragment: SearchVariantsFragment,
    private val suggestions: List<String>
) : (String) -> Unit {
    override operator fun invoke(suggestion: String) {
        // The !! makes this throw if the fragment's binding is null.
        fragment.binding!!.searchEditText.apply {
            setText(suggestion)
            // For a suggestion of length 5, the selection index is 5, which puts the cursor after
            // the last character.
            setSelection(suggestion.length)
        }
    }
}
