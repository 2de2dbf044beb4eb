/*
 * Sends the stored order line and variant pair to the product view's listener on click; nothing
 * happens when that listener is null.
 */
package prescription.ui

import android.view.View

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

class ProductSelectListener(
    private val productView: ProductView,
    private val newlyAddedPrescription: Pair<DraftOrderLine, VariantSummary>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        productView.listener?.onProductClicked(newlyAddedPrescription)
    }
}
