/*
 * Forwards a click to the owning holder's callback, passing the product variant it was built with.
 */
package app.ui.variant

import android.view.View
import data.catalog.ProductVariantSummary

class ItemClickListener(
    val owner: ItemViewHolder,
    val item: ProductVariantSummary
) : View.OnClickListener {
    override fun onClick(view: View?): Unit =
        owner.onClickListener(item)
}
