/*
 * Turns an order's compound state, or an order line's approval status, into a coloured status
 * pill. init inflates a layout whose root must be a TextView and wraps that root in binding. Its
 * price field is the view every setter changes. The two setOrderStatus overloads apply the same
 * state-to-text-and-colour mapping to an OrderDetails or an OrderSummary, and setOrderLineStatus
 * does the same for an ApprovalStatus. Each shown state sets text colour, text and background tint
 * together, so a call depends on earlier ones only where a branch leaves these untouched.
 */
package com.priberix.chewyforvets.ui.main.views.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.priberix.chewyforvets.R
import app.binding.PriceLabelBinding
import java.util.Objects
import data.order.OrderDetails
import prescriptions.ApprovalStatus
import prescriptions.FulfillmentStatus
import prescriptions.OrderStatus as OrderCompoundState
import summary.OrderSummary
import util.setVisible
import app.ui.widget.OrientationAwareFrameLayout

/**
 * A status pill for orders and order lines. The root TextView of the layout, held as
 * binding.label, is the whole visible view.
 */
class OrderStatusView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0) {
    val binding: PriceLabelBinding

    init {
        // attachToRoot is false, so inflate returns the layout root itself, which is then added as
        // this frame's child.
        val view = LayoutInflater.from(context).inflate(R.layout.order_status_view, this, false)
        addView(view)
        // Throws a NullPointerException with the message "rootView" if inflation gave no view.
        Objects.requireNonNull(view, "rootView")
        // The cast throws ClassCastException unless the layout's root is a TextView.
        binding = PriceLabelBinding(view as TextView)
    }

    /**
     * PENDING_REQUESTS is white on orange, SHIPPED is white on green, and PAYMENT_DECLINED,
     * CANCELED and failed placement are white on red. Every shown state also sets VISIBLE, so a
     * pill hidden by an earlier UNKNOWN call reappears.
     */
    fun setOrderStatus(order: OrderDetails) {

        // binding.price is the inflated root TextView, so its visibility shows or hides the whole
        // pill.
        val textView = binding.price
        when (order.orderCompoundState) {
            OrderCompoundState.PENDING_REQUESTS -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.pending_requests)
                // The layout's background drawable is kept and only tinted, so each state changes
                // its colour and not its shape.
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_orange_1)
                textView.visibility = View.VISIBLE
            }

            // PENDING_PAYMENT and ORDER_PLACED differ only in their string. They use gray75 text
            // on a gray25 tint, the only states without white text.
            OrderCompoundState.PENDING_PAYMENT -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.design_gray75))
                textView.text = textView.context.getString(R.string.pending_payment)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_gray25)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.ORDER_PLACED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.design_gray75))
                textView.text = textView.context.getString(R.string.order_placed)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_gray25)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.SHIPPED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.shipped)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_green_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.PAYMENT_DECLINED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.payment_declined)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.CANCELED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.cancelled)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                textView.visibility = View.VISIBLE
            }

            // UNKNOWN is shown only when the fulfilment status is PLACEMENT_FAILED. Any other
            // fulfilment status hides the view and leaves its last text and colours in place.
            OrderCompoundState.UNKNOWN -> {
                // orderStatus, the fulfilment status, is read only to refine the UNKNOWN state.
                if (order.orderStatus == FulfillmentStatus.PLACEMENT_FAILED) {
                    textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                    textView.text = textView.context.getString(R.string.placement_failed)
                    textView.backgroundTintList =
                            ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            // A null compound state changes nothing: visibility, text and colours stay as the
            // previous call left them.
            null -> {}
        }
    }

    /**
     * Visibility is set before the when from whether status differs from UNKNOWN, and the when
     * then sets only text and colours. APPROVED is white on green, PENDING is white on orange, and
     * DENIED is white on red under the declined string. Any other status, UNKNOWN included,
     * reaches the empty else and keeps the previous text and colours.
     */
    fun setOrderLineStatus(status: ApprovalStatus) {
        val textView = binding.price
        setVisible(textView, status != ApprovalStatus.UNKNOWN)
        when (status) {
            ApprovalStatus.APPROVED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.approved)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_green_1)
            }

            ApprovalStatus.PENDING -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.pending)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_orange_1)
            }

            ApprovalStatus.DENIED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.declined)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
            }

            else -> {}
        }
    }

    /**
     * Applies the same strings, colours and UNKNOWN handling as the OrderDetails overload, reading
     * orderCompoundState and orderStatus from an OrderSummary. A change to the mapping has to be
     * made in both overloads to keep the two pills alike.
     */
    fun setOrderStatus(order: OrderSummary) {

        val textView = binding.price
        when (order.orderCompoundState) {
            OrderCompoundState.PENDING_REQUESTS -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.pending_requests)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_orange_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.PENDING_PAYMENT -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.design_gray75))
                textView.text = textView.context.getString(R.string.pending_payment)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_gray25)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.ORDER_PLACED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.design_gray75))
                textView.text = textView.context.getString(R.string.order_placed)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_gray25)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.SHIPPED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.shipped)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_green_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.PAYMENT_DECLINED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.payment_declined)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.CANCELED -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                textView.text = textView.context.getString(R.string.cancelled)
                textView.backgroundTintList =
                        ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                textView.visibility = View.VISIBLE
            }

            OrderCompoundState.UNKNOWN -> {
                // PLACEMENT_FAILED is again the only fulfilment status that makes UNKNOWN visible,
                // shown in red under the placement_failed string.
                if (order.orderStatus == FulfillmentStatus.PLACEMENT_FAILED) {
                    textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
                    textView.text = textView.context.getString(R.string.placement_failed)
                    textView.backgroundTintList =
                            ContextCompat.getColorStateList(textView.context, R.color.design_ph_red_1)
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }
}
