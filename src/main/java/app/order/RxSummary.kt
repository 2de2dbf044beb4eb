/*
 * Models a summary read from a GraphQL response: six scalar fields plus optional item and variant
 * objects, each wrapping one fragment. RxSummaryParser.parse reads the top-level values by index
 * into the companion's RESPONSE_FIELDS. For item and variant it enters readObject and reads a type
 * name and a fragment through the nested classes' own field arrays. Every top-level field other
 * than __typename is declared optional, so those reads keep nulls. Once an object is present, its
 * type name and fragment are asserted non-null. PARSER supplies one shared parser.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import java.util.Date
import ei.*

data class RxSummary(
    val __typename: String,
    val refills: Double?,
    val unlimited: Boolean?,
    val expiration: Date?,
    val notes: String?,
    val directions: String?,
    val item: Item?,
    val variant: Variant?
) {
    // Optional object under the item field. Its type name and ProductItemSummary fragment are both
    // read through its nested field arrays.
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the fragment parsed for an item. Its single field entry is what parse passes to
         * readFragment along with ConditionsReader.
         */
        data class Fragments(
            val productItemSummary: ProductItemSummary
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING, "__typename",
                    "__typename", emptyMap(), false, emptyList()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename", "__typename", emptyMap(), false, emptyList()
                )
            )
        }
    }

    // Optional object under the variant field, laid out like Item but carrying a VariantSummary2
    // fragment.
    data class Variant(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Its single entry is passed to readFragment together with ReaderDelegateA, and the result
         * is cast to VariantSummary2.
         */
        data class Fragments(
            val variantSummary: VariantSummary2
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename", "__typename", emptyMap(), false, emptyList()
                ),
                ResponseField(
                    ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()
                )
            )
        }
    }

    class RxSummaryParser {
        /**
         * Named arguments tie each value to its property, but the indices must still follow the
         * order of RESPONSE_FIELDS. For example, index 3 is the expiration entry built with
         * forCustomType and GraphQlTypes.DATE, which is why the cast to CustomTypeField holds and
         * the result is cast to Date?.
         */
        fun parse(reader: l_2): RxSummary {
            return RxSummary(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                refills = reader.readDouble(RESPONSE_FIELDS[1]),
                unlimited = reader.readBoolean(RESPONSE_FIELDS[2]),
                expiration = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as Date?,
                notes = reader.readString(RESPONSE_FIELDS[4]),
                directions = reader.readString(RESPONSE_FIELDS[5]),
                item = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                    Item(
                        __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                        fragments = Item.Fragments(
                            productItemSummary = reader.readFragment(
                                Item.Fragments.RESPONSE_FIELDS[0],
                                ConditionsReader
                            )!! as ProductItemSummary
                        )
                    )
                },
                variant = reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                    Variant(
                        __typename = reader.readString(Variant.RESPONSE_FIELDS[0])!!,
                        fragments = Variant.Fragments(
                            variantSummary = reader.readFragment(
                                Variant.Fragments.RESPONSE_FIELDS[0],
                                ReaderDelegateA
                            )!! as VariantSummary2
                        )
                    )
                }
            )
        }
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("refills", "refills", null, true, null),
            ResponseField.forBoolean("unlimited", "unlimited", null, true, null),
            ResponseField.forCustomType("expiration", "expiration", null, true, GraphQlTypes.DATE, null),
            ResponseField.forString("notes", "notes", null, true, null),
            ResponseField.forString("directions", "directions", null, true, null),
            ResponseField.forObject("item", "item", null, true, null),
            ResponseField.forObject("variant", "variant", null, true, null)
        )
        @JvmField
        val PARSER: RxSummary.RxSummaryParser = RxSummary.RxSummaryParser()
    }
}
