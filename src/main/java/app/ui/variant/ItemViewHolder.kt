/*
 * RecyclerView holder for a product variant row; binds the product layout once and keeps the click
 * callback.
 */
package app.ui.variant

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.variant.ProductViewBinding
import data.catalog.ProductVariantSummary

class ItemViewHolder(
    view: View,
    val onClickListener: (ProductVariantSummary) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding = ProductViewBinding.bind(view)
}
