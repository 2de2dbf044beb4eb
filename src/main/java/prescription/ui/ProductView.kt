/*
 * A card for a newly added prescription product. It inflates product_view, loads the variant
 * thumbnail with Glide and fills in the name and price. It also wires the details button to
 * ProductSelectListener, which passes the original pair to listener.
 */
package prescription.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.ui.widget.OrientationAwareFrameLayout
import app.zip.setVisibleOrGone

import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

import app.binding.ProductCardBinding

class ProductView(
    context: Context,
    val listener: OnProductClickListener?,
    newlyAddedPrescription: Pair<DraftOrderLine, VariantSummary>) : OrientationAwareFrameLayout(context, null, 0) {
    init {
        // The layout is inflated without attaching and then added, so this inside the block is the
        // card root used for binding.
        with(LayoutInflater.from(context).inflate(R.layout.product_view, this, false)) {
            addView(this)
            val binding = ProductCardBinding.bind(this)
            val variantSummary = newlyAddedPrescription.second
            Glide.with(context).load(variantSummary.thumbnailImageUrl).into(binding.image)
            binding.viewDetails.setOnClickListener(ProductSelectListener(this@ProductView, newlyAddedPrescription))
            binding.name.text = variantSummary.name
            binding.price.text = variantSummary.amount?.format()
            // A null amount hides the price entirely instead of showing empty text.
            binding.price.setVisibleOrGone(variantSummary.amount != null)
            binding.viewDetails.visibility = View.VISIBLE
        }
    }

    interface OnProductClickListener {
        fun onProductClicked(product: Pair<DraftOrderLine, VariantSummary>)
    }
}
