/*
 * A recycler row holder for an order summary. On construction it finds each child view by id,
 * failing on any missing one, and wraps them in OrdersViewItemBinding. Clicks reach listener
 * through OrderRowClickListener.
 */
package prescription.ui

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView

import androidx.viewbinding.ViewBindings
import app.mapper3.r_2

import summary.OrderSummary

import databinding.OrdersViewItemBinding
import ei.*

class OrderViewHolder(view: View, val listener: OnOrderClickListener) : RecyclerView.ViewHolder(view) {
    val binding: OrdersViewItemBinding

    init {
        // Throws NullPointerException naming the resource when the layout lacks an id, so a layout
        // mismatch surfaces when the holder is constructed.
        fun <T : View> requireView(id: Int): T = r_2.m<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val client = requireView<TextView>(R.id.client)
        val container = requireView<ConstraintLayout>(R.id.container)
        val date = requireView<TextView>(R.id.date)
        val edge = requireView<View>(R.id.edge)
        val numOfItems = requireView<TextView>(R.id.num_of_items)
        val orderNumber = requireView<TextView>(R.id.order_number)
        val orderStatusView = requireView<OrderStatusView>(R.id.order_status_view)
        val pet = requireView<TextView>(R.id.pet)
        // The root must be a CardView; any other root fails this cast with ClassCastException.
        binding = OrdersViewItemBinding(
            view as CardView,
            client,
            container,
            date,
            edge,
            numOfItems,
            orderNumber,
            orderStatusView,
            pet
        )
    }

    // Called with the order of the clicked row.
    interface OnOrderClickListener {
        fun onOrderClicked(order: OrderSummary)
    }
}
