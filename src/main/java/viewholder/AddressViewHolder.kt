/*
 * Builds the binding for one address row of a RecyclerView while the holder is constructed. Six
 * child views are looked up under itemView in a fixed order, and each lookup runs only after the
 * one before it found a view. When all six exist, they and the root go into a ProductCardBinding.
 * The first absent view stops the chain and makes construction throw an exception naming it, so no
 * holder is ever left partly bound.
 */
package viewholder

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.AddressInfoViewItemBinding as ProductCardBinding
import com.priberix.chewyforvets.R
import views.ViewFinder

class AddressViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The binding is computed once inside run. The block can leave only by return@run with a
     * complete binding or by falling through to the throw at its end.
     */
    val binding: ProductCardBinding =
        run {
            // Id of the view being looked up, reported if it is missing.
            var missingId = R.id.address
            val address = ViewFinder.findChildViewById(itemView, R.id.address) as TextView?
            if (address != null) {
                missingId = R.id.address_card
                val addressCard = ViewFinder.findChildViewById(itemView, R.id.address_card) as CardView?
                if (addressCard != null) {
                    missingId = R.id.addresses_header
                    val addressesHeader = ViewFinder.findChildViewById(itemView, R.id.addresses_header) as TextView?
                    if (addressesHeader != null) {
                        missingId = R.id.addresses_label
                        val addressesLabel = ViewFinder.findChildViewById(itemView, R.id.addresses_label) as TextView?
                        if (addressesLabel != null) {
                            missingId = R.id.divider3
                            val divider3: View? = ViewFinder.findChildViewById(itemView, R.id.divider3)
                            if (divider3 != null) {
                                missingId = R.id.view_all_addresses
                                val viewAllAddresses =
                                    ViewFinder.findChildViewById(itemView, R.id.view_all_addresses) as TextView?
                                if (viewAllAddresses != null) {
                                    // The root cast runs only after all six children are found. A
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException rather than the missing-view error.
                                    return@run ProductCardBinding(
                                        itemView as ConstraintLayout,
                                        address,
                                        addressCard,
                                        addressesHeader,
                                        addressesLabel,
                                        divider3,
                                        viewAllAddresses
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the id assigned just before the lookup that returned null. For
            // example, if address and address_card are found but addresses_header is not, the
            // message carries addresses_header's full resource name.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}
