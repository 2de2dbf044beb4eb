package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import e1.l_2
import java.util.Date

/**
 * Every field except __typename is nullable, matching the true optional flags on entries 1 to 7 of
 * RESPONSE_FIELDS.
 */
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
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Filled only inside RxSummaryParser. A missing product fragment throws there rather than
         * becoming null.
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

        /**
         * The parser reads only entry 0 of this array for the nested __typename.
         */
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

    data class Variant(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Filled only inside RxSummaryParser. A missing variant fragment throws there rather than
         * becoming null.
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

        /**
         * The parser reads only entry 0 of this array for the nested __typename.
         */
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

    /**
     * Keeps no state, so one instance can serve every parse.
     */
    class RxSummaryParser {
        fun parse(reader: l_2): RxSummary {
            // Reads by position, so RESPONSE_FIELDS indexes 0 to 7 must stay aligned with these
            // arguments. Only __typename throws when absent. A null item or variant leaves that
            // property null, but once present, its __typename and fragment must be non-null or
            // parsing throws.
            return RxSummary(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                refills = reader.h(RESPONSE_FIELDS[1]),
                unlimited = reader.f(RESPONSE_FIELDS[2]),
                expiration = reader.d(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as Date?,
                notes = reader.g(RESPONSE_FIELDS[4]),
                directions = reader.g(RESPONSE_FIELDS[5]),
                item = reader.b(RESPONSE_FIELDS[6]) { reader ->
                    Item(
                        __typename = reader.g(Item.RESPONSE_FIELDS[0])!!,
                        fragments = Item.Fragments(
                            productItemSummary = reader.a(
                                Item.Fragments.RESPONSE_FIELDS[0],
                                ProductItemSummaryMapper
                            )!! as ProductItemSummary
                        )
                    )
                },
                variant = reader.b(RESPONSE_FIELDS[7]) { reader ->
                    Variant(
                        __typename = reader.g(Variant.RESPONSE_FIELDS[0])!!,
                        fragments = Variant.Fragments(
                            variantSummary = reader.a(
                                Variant.Fragments.RESPONSE_FIELDS[0],
                                VariantSummaryMapper
                            )!! as VariantSummary2
                        )
                    )
                }
            )
        }
    }

    /**
     * RxSummaryParser uses indexes 0 to 7 directly. Inserting or reordering an entry shifts every
     * read after it.
     */
    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.h("__typename", "__typename", null, false),
            ResponseField.c("refills", "refills", true),
            ResponseField.a("unlimited", "unlimited", true),
            ResponseField.b(
                "expiration", "expiration", true,
                GraphQlTypes.DATE
            ),
            ResponseField.h("notes", "notes", null, true),
            ResponseField.h("directions", "directions", null, true),
            ResponseField.g("item", "item", null, true, null),
            ResponseField.g(
                "variant", "variant", null, true,
                null
            )
        )
        /**
         * Shared single parser; it holds no per-call state.
         */
        @JvmField
        val PARSER: RxSummary.RxSummaryParser = RxSummary.RxSummaryParser()
    }
}
