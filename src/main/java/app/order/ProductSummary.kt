/*
 * Models a product summary response with nested image and variant types. Each type carries a
 * FIELDS array of Apollo ResponseField descriptors naming the keys to read. Variants nest a
 * fragments holder for a VariantSummary, and custom toString overrides shorten the printed nested
 * class names.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import ei.*

data class ProductSummary(val __typename: String?,
                          val id: String?,
                          val name: String?,
                          val isPublished: Boolean,
                          val images: List<ProductSummaryImage?>?,
                          val variants: List<ProductSummaryVariant?>?) {

    companion object {
        /**
         * Only the images and variants lists are flagged optional; __typename, id, name and
         * isPublished are required, and id uses the GraphQlTypes.ID custom scalar.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forBoolean("isPublished", "isPublished", null, false, null),
            ResponseField.forList("images", "images", null, true, null),
            ResponseField.forList("variants", "variants", null, true, null)
        )
    }


    data class ProductSummaryImage(val typename: String?,
                                   val url: String?) {

        companion object {
            /**
             * Both entries are required plain strings built with the raw constructor, with no
             * arguments and no conditions.
             */
            val FIELDS = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "url", "url", emptyMap(), false, emptyList()))
        }

        /**
         * Replaces the data-class default so the output reads Image(...) instead of the nested
         * class name; equals and hashCode stay generated.
         */
        override fun toString() : String {
            return "Image(__typename=$typename, url=$url)"
        }

    }

    data class ProductSummaryVariant(val typename: String?,
                                     val fragments: ProductSummaryVariantFragments?) {

        companion object {
            // Apollo-style fields: the second "__typename" entry selects the fragments.
            val FIELDS = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }

        data class ProductSummaryVariantFragments(val variantSummary: VariantSummary?) {

            companion object {
                /**
                 * The single entry is FRAGMENT-typed and keyed on __typename, the only field
                 * listed for this holder.
                 */
                val FIELDS = arrayOf(ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    emptyList()))
            }

            override fun toString() : String {
                return "Fragments(variantSummary=$variantSummary)"
            }

        }

        /**
         * Embeds the Fragments text, which in turn prints variantSummary.
         */
        override fun toString() : String {
            return "Variant(__typename=$typename, fragments=$fragments)"
        }

    }

}
