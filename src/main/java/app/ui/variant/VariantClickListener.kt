/*
 * Forwards a click to the owning holder's callback, passing the variant summary it was built with.
 */
package app.ui.variant

import android.view.View
import com.priberix.domain.order.dto.summary.VariantSummary

class VariantClickListener(
    val owner: VariantViewHolder,
    val variant: VariantSummary
) : View.OnClickListener {
    override fun onClick(view: View?): Unit =
        owner.onClickListener(variant)
}
