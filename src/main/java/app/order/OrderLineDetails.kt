/*
 * Models one order line as returned by a GraphQL query, together with the Apollo ResponseField
 * tables that describe each selection. The top-level class holds the line's scalars, six nested
 * wrappers (pet, prescription, vet, unit price, item, variant) and a Fragments holder. Each
 * wrapper pairs a __typename with its own Fragments class that carries the data. Every nested
 * class has a companion fields array: wrappers list two STRING __typename entries, and each
 * Fragments class lists one FRAGMENT entry per fragment property. No parsing code lives here, so
 * any reader that indexes these arrays by position depends on their order.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import ei.*

data class OrderLineDetails(
    val __typename: String?,
    val id: String?,
    val displayId: Int?,
    val productName: String?,
    val productSku: String?,
    val largeImageUrl: String?,
    val thumbnailImageUrl: String?,
    val quantity: Int,
    val pet: Pet?,
    val prescription: Prescription?,
    val vet: Vet?,
    val unitPrice: UnitPrice?,
    val item: Item?,
    val variant: Variant?,
    val fragments: Fragments?
) {

    // Holds the rxInfo fragment on the line itself. Its single FRAGMENT entry is keyed by
    // __typename, the same key every Fragments table here uses, since fragments are matched on the
    // object's type name.
    data class Fragments(
        val rxInfo: RxInfo?
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField(
                    ResponseField.Type.FRAGMENT,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    // Wraps the line's product item. Its contents come only through the productItemSummary
    // fragment, and the wrapper's __typename says which concrete type was returned.
    data class Item(
        val __typename: String?,
        val fragments: Fragments?
    ) {

        data class Fragments(
            val productItemSummary: ProductItemSummary?
        ) {
            companion object {
                /**
                 * As in every Fragments table here, one FRAGMENT entry mirrors the single fragment
                 * property.
                 */
                val fields = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }

        companion object {
            /**
             * Each ResponseField takes the type, response name, field name, arguments, optional
             * flag and conditions, in that order. Both entries are required STRING fields named
             * __typename with no arguments or conditions, and the other wrappers repeat this same
             * pair.
             */
            val fields = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    // Wraps the pet on the line, whose details come through petDetailFragment. The property is
    // nullable to match the optional pet field in the top-level table.
    data class Pet(
        val __typename: String?,
        val fragments: Fragments?
    ) {

        data class Fragments(
            val petDetailFragment: PetDetailFragment?
        ) {
            companion object {
                val fields = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    // Unlike Pet, Vet and Item, fragments is non-nullable here, so building a Prescription needs a
    // Fragments instance even when the prescriptionInfo inside it is null.
    data class Prescription(
        val __typename: String?,
        val fragments: Fragments
    ) {
        /** Fragments under the name the line readers use. */
        typealias PrescriptionFragments = Fragments

        /**
         * Also reachable as PrescriptionFragments through the alias above, so renaming it changes
         * what that alias names.
         */
        data class Fragments(
            val prescriptionInfo: PrescriptionInfo?
        ) {
            companion object {
                val fields = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    // Wraps the price of a single unit. As with Prescription, its fragments property cannot be
    // null. Money is the type MoneyReader3 produces.
    data class UnitPrice(
            val __typename: String?,
            val fragments: Fragments
    ) {

        /**
         * The money itself is nullable, so a present unitPrice does not guarantee an amount.
         */
        data class Fragments(
            val money: Money?
        ) {
            companion object {
                val fields = arrayOf(
                        ResponseField(
                                ResponseField.Type.FRAGMENT,
                                "__typename",
                                "__typename",
                                mapOf(),
                                false,
                                listOf()
                        )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    ),
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    )
            )
        }
    }

    // Wraps the vet tied to the line. Staff details arrive through the staffDetail fragment.
    data class Vet(
            val __typename: String?,
            val fragments: Fragments?
    ) {

        data class Fragments(
                val staffDetail: StaffDetail?
        ) {
            companion object {
                val fields = arrayOf(
                        ResponseField(
                                ResponseField.Type.FRAGMENT,
                                "__typename",
                                "__typename",
                                mapOf(),
                                false,
                                listOf()
                        )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    ),
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    )
            )
        }
    }

    // Wraps the selected product variant. It is the only wrapper whose Fragments carries two
    // fragments.
    data class Variant(
            val __typename: String?,
            val fragments: Fragments?
    ) {

        data class Fragments(
                val variantSummary: VariantSummary2?,
                val variantDetail: VariantDetail?
        ) {
            companion object {
                /**
                 * Holds one FRAGMENT entry for each of the two fragment properties. Both entries
                 * are identical and keyed by __typename, with no arguments or conditions.
                 */
                val fields = arrayOf(
                        ResponseField(
                                ResponseField.Type.FRAGMENT,
                                "__typename",
                                "__typename",
                                mapOf(),
                                false,
                                listOf()
                        ),
                        ResponseField(
                                ResponseField.Type.FRAGMENT,
                                "__typename",
                                "__typename",
                                mapOf(),
                                false,
                                listOf()
                        )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    ),
                    ResponseField(
                            ResponseField.Type.STRING,
                            "__typename",
                            "__typename",
                            mapOf(),
                            false,
                            listOf()
                    )
            )
        }
    }

    companion object {
        /**
         * Built with Apollo's factory methods, whose arguments are response name, schema field
         * name, arguments, optional flag and conditions. The response name is the key in the
         * result, so largeImageUrl and thumbnailImageUrl both query the schema field thumbnailUrl,
         * once with size 1080 and once with size 150, and come back under two separate keys.
         * displayId, both image URLs and every object field except item are optional. id,
         * productName, productSku, quantity and __typename are required, and id is read as the
         * GraphQlTypes.ID custom type.
         */
        val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forInt("displayId", "displayId", null, true, null),
                ResponseField.forString("productName", "productName", null, false, null),
                ResponseField.forString("productSku", "productSku", null, false, null),
                ResponseField.forString("largeImageUrl", "thumbnailUrl", mapOf("size" to "1080"), true, null),
                ResponseField.forString("thumbnailImageUrl", "thumbnailUrl", mapOf("size" to "150"), true, null),
                ResponseField.forInt("quantity", "quantity", null, false, null),
                ResponseField.forObject("pet", "pet", null, true, null),
                ResponseField.forObject("prescription", "prescription", null, true, null),
                ResponseField.forObject("vet", "vet", null, true, null),
                ResponseField.forObject("unitPrice", "unitPrice", null, true, null),
                ResponseField.forObject("item", "item", null, false, null),
                ResponseField.forObject("variant", "variant", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }
}
