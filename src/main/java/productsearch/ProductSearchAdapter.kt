/*
 * Shows a mixed search list in a RecyclerView whose items are variant summaries, product types and
 * two marker objects. getItemViewType maps each item's class or identity to an int view type.
 * onCreateViewHolder inflates a layout for that int, and onBindViewHolder picks a branch by the
 * holder's class and casts the item at that position back to the matching type. The two
 * constructor callbacks are handed to the variant and type holders.
 */
package productsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PriceLabelBinding
import app.ui.variant.ItemClickListener
import app.ui.variant.ItemViewHolder
import app.ui.variant.VariantClickListener
import app.ui.variant.VariantViewHolder
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.domain.order.dto.summary.VariantSummary
import data.catalog.ProductVariantSummary as ProductType
import extensions.setVisible

class ProductSearchAdapter(
    private val onProductClick: (VariantSummary) -> Unit,
    private val onTypeClick: (ProductType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds entries of any type, but getItemViewType throws for anything outside the four known
     * kinds. Assigning a new list sends no change notification, so the caller must notify the
     * adapter.
     */
    var items: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so the else branch is reached only if the two
        // mappings fall out of step.
        return when (viewType) {
            VARIANT_TYPE ->
                VariantViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.product_view, parent, false),
                    onProductClick
                )
            LOADING_TYPE ->
                LoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.fetch_in_progress_item, parent, false)
                )
            ALL_PRODUCTS_TYPE ->
                AllProductsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.all_products_view_item, parent, false)
                )
            PRODUCT_VARIANT_TYPE ->
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.product_type_item_view, parent, false),
                    onTypeClick
                )
            else ->
                throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders match no branch, so the loading row shows its layout unchanged.
        when (holder) {
            is AllProductsViewHolder ->
                holder.binding.label.text = holder.itemView.context.getString(R.string.product_search)
            is VariantViewHolder -> {
                with(holder) {
                    val variantSummary = items[position] as VariantSummary
                    Glide.with(itemView.context)
                        .load(variantSummary.thumbnailImageUrl)
                        .into(binding.image)
                    binding.card.setOnClickListener(VariantClickListener(holder, variantSummary))
                    binding.name.text = variantSummary.name
                    binding.price.run {
                        // With no amount, the text becomes null and the label is hidden.
                        text = variantSummary.amount?.format()
                        setVisible(variantSummary.amount != null)
                    }
                }
            }
            is ItemViewHolder -> {
                val product = items[position] as ProductType
                with(holder) {
                    Glide.with(itemView.context).load(product.imageUrl).into(binding.icon)
                    binding.card.setOnClickListener(ItemClickListener(this, product))
                    binding.name.text = product.name
                    // Compares price with orgPrice by equality. Equal values, including both null,
                    // show one formatted price. For a price of 8 and an orgPrice of 12, both
                    // formatted amounts go into the price_min_max string.
                    binding.price.text = when (product.price) {
                        product.orgPrice -> product.price?.format()
                        else -> itemView.context.getString(
                            R.string.price_min_max,
                            product.price?.format(),
                            product.orgPrice?.format()
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is VariantSummary -> VARIANT_TYPE
            // LoadingItem and AllProductsItem are singletons, so they are matched by equality
            // rather than by a type check.
            LoadingItem -> LOADING_TYPE
            AllProductsItem -> ALL_PRODUCTS_TYPE
            is ProductType -> PRODUCT_VARIANT_TYPE
            else -> throw IllegalStateException("Unknown item type: ${items[position]}")
        }
    }

    object LoadingItem {}
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    object AllProductsItem {}
    class AllProductsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the all-products layout's root to be a TextView; otherwise creating
         * this holder throws.
         */
        val binding = PriceLabelBinding(view as TextView)
    }

    private companion object {
        /**
         * These values only need to be distinct and used the same way by getItemViewType and
         * onCreateViewHolder.
         */
        const val VARIANT_TYPE: Int = 0
        const val LOADING_TYPE: Int = 1
        const val ALL_PRODUCTS_TYPE: Int = 2
        const val PRODUCT_VARIANT_TYPE: Int = 3
    }
}
