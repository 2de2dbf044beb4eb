package app.order

import app.input.GraphQlTypes
import app.adapter.p_2

data class ProductSummary(val __typename: String?,
                          val id: String?,
                          val name: String?,
                          val isPublished: Boolean,
                          val images: List<ProductSummaryImage?>?,
                          val variants: List<ProductSummaryVariant?>?) {

    companion object {
        /**
         * Entries follow the same order as the constructor properties, one per property.
         */
        val FIELDS = arrayOf(
            p_2.g.h("__typename", "__typename", null, false),
            p_2.g.b("id", "id", false, GraphQlTypes.ID),
            p_2.g.h("name", "name", null, false),
            p_2.g.a("isPublished", "isPublished", false),
            p_2.g.f("images", "images", null, true),
            p_2.g.f("variants", "variants", null, true)
        )
    }


    data class ProductSummaryImage(val typename: String?,
                                   val url: String?) {

        companion object {
            val FIELDS = arrayOf(p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p_2(p_2.e.STRING, "url", "url", emptyMap(), false, emptyList()))
        }

        /**
         * Overrides the generated data-class text: prints "Image" instead of the class name, and
         * labels typename as __typename.
         */
        override fun toString() : String {
            return "Image(__typename=$typename, url=$url)"
        }

    }

    data class ProductSummaryVariant(val typename: String?,
                                     val fragments: ProductSummaryVariantFragments?) {

        companion object {
            // Apollo-style fields: the second "__typename" entry selects the fragments.
            val FIELDS = arrayOf(p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }

        data class ProductSummaryVariantFragments(val variantSummary: Contact2?) {

            companion object {
                /**
                 * A single FRAGMENT entry keyed on __typename stands for the variantSummary
                 * property.
                 */
                val FIELDS = arrayOf(p_2(p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    emptyList()))
            }

            override fun toString() : String {
                return "Fragments(variantSummary=$variantSummary)"
            }

        }

        /**
         * Like Image, this prints a short label and shows typename as __typename.
         */
        override fun toString() : String {
            return "Variant(__typename=$typename, fragments=$fragments)"
        }

    }

}
