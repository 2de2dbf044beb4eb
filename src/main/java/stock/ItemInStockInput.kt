/*
 * Request input for a stock check on one SKU; quantity defaults to 1.
 */
package stock

data class ItemInStockInput(
     val clientId: String?,
     val shippingAddressId: String?,
     val sku: String,
     val quantity: Int = 1,
)
