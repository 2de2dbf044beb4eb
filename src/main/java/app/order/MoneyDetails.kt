/*
 * Models a GraphQL order-amount object as an immutable data class, with one nested wrapper type
 * per money field and Apollo ResponseField descriptors that a mapper reads against. Each wrapper
 * pairs the server __typename with a Fragments holder carrying a Money value, so an amount is
 * reached as wrapper, then fragments, then money. The optional flags in the top-level FIELDS
 * mirror Kotlin nullability, so __typename, totalBalance and discountName are required while the
 * other amounts and isPaid may be null.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import ei.*

data class MoneyDetails(
    val __typename: String,
    val shippingPrice: ShippingPrice?,
    val salesTax: SalesTax?,
    val subtotal: Subtotal?,
    val isPaid: Boolean?,
    val total: Total?,
    val totalAuthorized: TotalAuthorized?,
    val totalBalance: TotalBalance,
    val discountAmount: DiscountAmount?,
    val discountName: String
) {
    // Each forX call passes response name, field name, no arguments, the optional flag and no
    // conditions; keep that flag in step with the property's nullability, as with totalBalance,
    // which is false here and non-null TotalBalance above.
    companion object {
        // Response fields, in the order of the constructor parameters
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("shippingPrice", "shippingPrice", null, true, null),
            ResponseField.forObject("salesTax", "salesTax", null, true, null),
            ResponseField.forObject("subtotal", "subtotal", null, true, null),
            ResponseField.forBoolean("isPaid", "isPaid", null, true, null),
            ResponseField.forObject("total", "total", null, true, null),
            ResponseField.forObject("totalAuthorized", "totalAuthorized", null, true, null),
            ResponseField.forObject("totalBalance", "totalBalance", null, false, null),
            ResponseField.forObject("discountAmount", "discountAmount", null, true, null),
            ResponseField.forString("discountName", "discountName", null, false, null)
        )
    }

    // Shipping cost wrapper; since shippingPrice is nullable but fragments is not, callers read
    // the amount as shippingPrice?.fragments.money.
    data class ShippingPrice(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * Descriptors for the wrapper's own fields, built with the full ResponseField
             * constructor: type, response name, field name, empty arguments, not optional, no
             * conditions.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        /**
         * Holds the fragment data spread into this object; money has a non-null type, so every
         * parsed wrapper carries an amount.
         */
        data class Fragments(val money: Money) {
            companion object {
                /**
                 * A single FRAGMENT-typed descriptor, the kind of entry readFragment takes, as the
                 * mapper does with VariantDetail.Fragments.FIELDS[0].
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // Same shape as ShippingPrice, for the tax amount; nullable in MoneyDetails, so a response may
    // leave it out.
    data class SalesTax(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // Subtotal wrapper with the same __typename plus fragments layout; optional at the top level.
    data class Subtotal(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // Total wrapper; optional, so a null total does not by itself make the object invalid.
    data class Total(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // Authorized-amount wrapper, kept separate from Total so the two figures can differ within one
    // instance.
    data class TotalAuthorized(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // The only amount wrapper that is non-null in MoneyDetails, matching its false optional flag
    // in the top-level FIELDS, so every MoneyDetails instance holds a balance.
    data class TotalBalance(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // Nullable even though discountName is a non-null String, so an instance can carry a discount
    // name with no amount.
    data class DiscountAmount(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val money: Money) {
            companion object {
                /**
                 * Last fragment descriptor; like the others it is built once with the companion
                 * and shared by all readers.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }
}
