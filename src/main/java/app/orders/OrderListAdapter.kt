/*
 * Renders a mixed list of order summaries and loading placeholders. getItemViewType maps
 * OrderSummary to type 0 and LoadingItem to type 1. onCreateViewHolder inflates the layout
 * matching that type. onBindViewHolder fills in only the order rows. Any other item type throws,
 * so items may hold only those two kinds.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zip.DateFormatter
import com.priberix.chewyforvets.R
import prescription.ui.OrderRowClickListener
import prescription.ui.OrderViewHolder
import summary.OrderSummary
import extensions.setVisible
import util.ViewUtils
import ei.*

class OrderListAdapter constructor(
  private val listener: OrderViewHolder.OnOrderClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Assigning a new list calls no notify method; the RecyclerView learns of the change only if it
  // is told separately.
  var items: List<Any> = emptyList()

  override fun getItemViewType(position: Int): Int {
    return when(items[position]) {
      is OrderSummary -> 0
      is LoadingItem -> 1
      else -> throw IllegalStateException("Unknown item type: ${items[position]}")
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Loading rows carry no data, so binding stops here for them.
    if (holder !is OrderViewHolder) return

    val model = items[position] as OrderSummary
    val context = holder.itemView.context

    // Only on tablets does the card background reflect selection. On other devices the layout's
    // own background stays.
    if (DateFormatter.isTablet(context)) {
      (holder.binding.container).background = context.getDrawable(
          when (model.isSelected) {
            true -> R.drawable.flat_card_background_selected
            else -> R.drawable.card_border_background
          }
      )
    }

    holder.binding.apply {
      // The edge tint alternates by parity. For example, rows 0 and 2 use primary_dark and row 1
      // uses primary.
      edge.backgroundTintList = w.a_2.d(
          context, when (position % 2 == 0) {
        true -> R.color.primary_dark
        else -> R.color.primary

      })

      orderNumber.apply {
        text = context.getString(R.string.order_number_prefix, model.number)
        // Whether the order number is shown depends on the number being non-null.
        this.setVisible(model.number != null, View.GONE)
      }

      date.text = DateFormatter.formatDate(model.created)
      client.text = context.getString(R.string.client_prefix, when {
        model.clientName.isNullOrBlank() -> context.getString(R.string.none_selected)
        else -> model.clientName
      })

      pet.apply {
        text = context.getString(
            when (model.listLineLabels().size > 1) {
              true -> R.string.pets_prefix
              else -> R.string.pet_prefix
            },
            model.listLineLabels().joinToString(", ")
        )
        this.setVisible(model.listLineLabels().isNotEmpty(), View.GONE)
      }

      // The item count is the number of lines, or 0 when lines is null. The resource string itself
      // serves as the format pattern.
      numOfItems.text = context.getString(R.string.order_item_total_prefix).format(model.lines.orEmpty().size)
      orderStatusView.setOrderStatus(model)
      // A new row listener is built on each bind, so it captures the current holder and model.
      root.setOnClickListener(OrderRowClickListener(holder, model))
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> OrderViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.orders_view_item, parent, false),
          listener
      )
      1 -> LoadingViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.fetch_in_progress_item, parent, false)
      )
      else -> {
        throw IllegalStateException("Unknown view type: $viewType")
      }
    }
  }

  override fun getItemCount() = items.size

  // Placing this singleton in items yields a type-1 fetch-in-progress row.
  object LoadingItem

  class LoadingViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
}
