/*
 * Describes a product variant read from a GraphQL response, with scalar ids and names, two price
 * objects that each wrap a money fragment, an images list and a variantSummary fragment. Each
 * nested class pairs its properties with a companion FIELDS array of ResponseField descriptors,
 * and readers fetch values by position in that array.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import ei.*

data class VariantDetail(val __typename: String?, val chewyId: String?, val foreignSku: String?, val id: String?, val pk: Int?, val sku: String?, val name: String?, val miveliaPrice: MiveliaPrice?, val clinicRetailPrice: ClinicRetailPrice?, val images: List<Image>?, val fragments: Fragments?) {

    // A price object holding its __typename and a money fragment; ClinicRetailPrice has the same
    // shape.
    data class MiveliaPrice(val __typename: String?, val fragments: Fragments?) {
        data class Fragments(val money: Money?) {
            /**
             * One non-optional FRAGMENT entry keyed on __typename, with no arguments and no
             * conditions.
             */
            companion object {
                @JvmField
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        /**
         * Both entries are __typename strings at indexes 0 and 1, and reads go by index, so
         * reordering would change what each index returns.
         */
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    data class ClinicRetailPrice(val __typename: String?, val fragments: Fragments?) {

        data class Fragments(val money: Money?) {
            companion object {
                @JvmField
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        /**
         * Same two __typename entries as MiveliaPrice.FIELDS.
         */
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

    }

    data class Image(val __typename: String?, val url: String?) {

        /**
         * __typename is at index 0 and url at index 1, and both are flagged non-optional.
         */
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "url", "url", emptyMap(), false, emptyList())
            )
        }
    }

    // Carries the VariantSummary fragment spread onto the variant itself.
    data class Fragments(val variantSummary: VariantSummary?) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    // Eleven entries: chewyId, foreignSku, pk, miveliaPrice, clinicRetailPrice and images are
    // optional, while __typename, id, sku and name are not, and id reads the custom scalar
    // GraphQlTypes.ID. Index 10 repeats the __typename at index 0.
    companion object {
        @JvmField
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("chewyId", "chewyId", null, true, null),
            ResponseField.forString("foreignSku", "foreignSku", null, true, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forInt("pk", "pk", null, true, null),
            ResponseField.forString("sku", "sku", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("miveliaPrice", "miveliaPrice", null, true, null),
            ResponseField.forObject("clinicRetailPrice", "clinicRetailPrice", null, true, null),
            ResponseField.forList("images", "images", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

}
