/*
 * Summarizes one product variant with a selection flag, an optional image and two optional Money
 * prices, and is Serializable.
 */
package data.catalog

import app.money.Money
import java.io.Serializable

/**
 * It is a plain class rather than a data class, so equality is by reference and there is no copy
 * method.
 */
class ProductVariantSummary(val id: String,
                            val name: String,
                            val selected: Boolean,
                            val imageUrl: String?,
                            val price: Money?,
                            val orgPrice: Money?) : Serializable
