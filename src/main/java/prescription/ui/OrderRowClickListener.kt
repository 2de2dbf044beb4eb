/*
 * Reports the fixed order to the holder's listener whenever the row is clicked.
 */
package prescription.ui

import android.view.View

import summary.OrderSummary

class OrderRowClickListener(private val holder: OrderViewHolder, private val order: OrderSummary) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onOrderClicked(order)
    }
}
