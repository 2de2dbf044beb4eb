/*
 * Binds the product search screen's views under a plain View root, including a ChipGroup and a
 * RecyclerView. inflate hands its root to bind, whose local find resolves each id below that root
 * and throws on the first one missing. The results go positionally to the private constructor, and
 * searchEditText is an alias for the search field.
 */
package com.priberix.chewyforvets.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import com.priberix.chewyforvets.R

/**
 * Binding of search_variants_fragment: the product search, its suggestions, filters and results.
 */
class SearchVariantsFragmentBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val search: EditText,
    val deleteSearchIcon: ImageView,
    val searchProgressBar: ProgressBar,
    val filterContainer: View,
    val filter: View,
    val filtersBadge: View,
    val filterChipsScrollView: View,
    val chipsGroup: ChipGroup,
    val productFormCard: View,
    val formCardClick: View,
    val facetFilter: TextView,
    val suggestionsContainer: LinearLayout,
    val noResultsFoundState: View,
    val noResultsFound: TextView,
    val emptyState: View,
    val resultsContainer: View,
    val productsNotLoadingState: View,
    val refreshButton: View,
    val recycler: RecyclerView
) : ViewBinding {

    /** The search field under the name the suggestion handler reads it by. */
    val searchEditText: EditText get() = search

    /**
     * Returns the stored root as given; no class is imposed on it.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchVariantsFragmentBinding {
            val root = inflater.inflate(R.layout.search_variants_fragment, parent, false)
            // attachToParent true with a null parent attaches nothing and does not throw.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): SearchVariantsFragmentBinding {
            // A local function that closes over root, so each call needs only an id; T is taken
            // from the constructor parameter at that position.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The order must match the constructor. Swapping search and deleteSearchIcon compiles
            // but throws ClassCastException at runtime, while swapping filterContainer and filter,
            // both View, would pass silently and bind the wrong views.
            return SearchVariantsFragmentBinding(
                root, find(R.id.toolbar), find(R.id.search), find(R.id.delete_search_icon),
                find(R.id.search_progress_bar), find(R.id.filter_container), find(R.id.filter),
                find(R.id.filters_badge), find(R.id.filter_chips_scroll_view), find(R.id.chips_group),
                find(R.id.product_form_card), find(R.id.form_card_click), find(R.id.facet_filter),
                find(R.id.suggestions_container), find(R.id.no_results_found_state), find(R.id.no_results_found),
                find(R.id.empty_state), find(R.id.results_container), find(R.id.products_not_loading_state),
                find(R.id.refresh_button), find(R.id.recycler)
            )
        }
    }
}
