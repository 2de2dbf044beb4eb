package summary

import com.priberix.domain.order.dto.summary.VariantSummary

data class VariantCountable(
    val variants: List<VariantSummary>?,
    val cursor: String?,
    val hasNextPage: Boolean
) {
    /** The variants under the name the product search reads them by. */
    val items get() = variants

    companion object {
        /**
         * An empty page has an empty variant list, a null cursor and no next page.
         */
        val EMPTY = VariantCountable(emptyList(), null, false)
    }
}
