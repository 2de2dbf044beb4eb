/*
 * Holds an order's price breakdown as four optional wrappers: total, subtotal, sales tax and
 * shipping price. Each wrapper pairs a typename with a Fragments holder carrying an optional
 * Money. Every class carries a FIELDS table in its companion ADAPTER describing the response
 * fields for that level.
 */
package app.order

import com.apollographql.apollo.api.ResponseField

/**
 * Every property is nullable, so a summary with all fields null is valid.
 */
data class OrderPriceSummary(
  val __typename: String?,
  val total: Total?,
  val subtotal: Subtotal?,
  val salesTax: SalesTax?,
  val shippingPrice: ShippingPrice?
) {
	/**
	 * Subtotal, SalesTax, ShippingPrice and Total have the same shape, so a field change made to
	 * one must be repeated in the other three to keep them alike.
	 */
	data class Subtotal(
		val __typename: String?,
		val fragments: Fragments?
	) {
	/**
	 * Wraps the Money read from a fragment; money stays null when no fragment value was set.
	 */
	data class Fragments(
		val money: Money?
	) {
		/**
		 * Has one fragment entry with no inclusion conditions, matching Fragments' single money
		 * property.
		 */
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forFragment("__typename", "__typename", emptyList()))
		}
	}
		/**
		 * Holds two string entries, each with no arguments or conditions and the optional flag set
		 * to false.
		 */
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
		}
	}
	data class SalesTax(
		val __typename: String?,
		val fragments: Fragments?
	) {
	data class Fragments(
		val money: Money?
	) {
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forFragment("__typename", "__typename", emptyList()))
		}
	}
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
		}
	}
	data class ShippingPrice(
		val __typename: String?,
		val fragments: Fragments?
	) {
	data class Fragments(
		val money: Money?
	) {
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forFragment("__typename", "__typename", emptyList()))
		}
	}
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
		}
	}
	data class Total(
		val __typename: String?,
		val fragments: Fragments?
	) {
	data class Fragments(
		val money: Money?
	) {
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forFragment("__typename", "__typename", emptyList()))
		}
	}
		companion object ADAPTER {
			val FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
		}
	}
	/**
	 * The outer table follows constructor order: typename, then total, subtotal, salesTax and
	 * shippingPrice. It passes null for arguments and conditions where the nested tables use empty
	 * collections.
	 */
	companion object ADAPTER {
		val FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forObject("total", "total", null, false, null),
			ResponseField.forObject("subtotal", "subtotal", null, false, null),
			ResponseField.forObject("salesTax", "salesTax", null, false, null),
			ResponseField.forObject("shippingPrice", "shippingPrice", null, false, null))

	}
}
