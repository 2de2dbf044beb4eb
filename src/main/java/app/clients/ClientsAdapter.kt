/*
 * Binds a list of mixed rows (client summaries and a loading placeholder) into a RecyclerView.
 * getItemViewType maps each row's class to a view type, onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder fills client cards from UserSummary fields. Tapping a card hands
 * the bound summary to the constructor's ClientSelectionListener, which is also passed to each
 * client view holder. Replacing items does not notify the adapter.
 */
package app.clients

import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.priberix.chewyforvets.R
import app.staff.UserSummary
import ui.cardlist.FieldSelector
import ui.cardlist.PrescriptionViewHolder
import app.zip.DateFormatter
import androidx.core.content.ContextCompat
import extensions.setVisible

class ClientsAdapter(private val listener: ClientSelectionListener) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Called by the adapter when a client card is tapped.
     */
    interface ClientSelectionListener {

        fun onClientSelected(client: UserSummary)
    }

    /**
     * Rows may only be UserSummary or LoadingItem; any other class makes getItemViewType throw.
     */
    var items: List<Any> = listOf()

    /** The rows in the call form the order flow's client search uses. */
    @JvmName("currentItems") fun getItems(): List<Any> = items
    /**
     * Only swaps the list reference, so the caller must trigger a refresh or diff afterwards.
     */
    @JvmName("replaceItems") fun setItems(rows: List<Any>) { items = rows }

    /**
     * The values 0 and 1 must match the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is UserSummary -> 0
        is LoadingItem -> 1
        else -> error("Unknown item type: ${items[position]}")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only client rows need binding; the loading holder shows its layout unchanged.
        when (holder) {
            is PrescriptionViewHolder -> {
                val item = items[position] as UserSummary
                val context = holder.itemView.context

                // On tablets the card background follows the selection flag held on the summary
                // itself.
                if (DateFormatter.isTablet(context)) {
                    holder.binding.container.background = holder.itemView.context.getDrawable(if (item.isSelected) {
                        R.drawable.flat_card_background_selected
                    } else {
                        R.drawable.card_border_background
                    })
                }

                // Alternates the edge tint by position: row 0 gets primary_dark, row 1 primary,
                // row 2 primary_dark again.
                holder.binding.edge.backgroundTintList = ContextCompat.getColorStateList(context, if (position % 2 == 0) {
                    R.color.primary_dark
                } else {
                    R.color.primary
                })
                holder.binding.clientName.text = "${item.firstName} ${item.lastName}"

                holder.binding.pimsWarning.setVisible(item.pimExceptions.isNotEmpty(), View.GONE)

                val emailPhoneTemplate = context.getString(R.string.client_email_phone)
                // A null phone becomes empty, so it falls to the email-only branch below.
                val phone = item.phone ?: ""
                val email = item.email
                val pipe = SpannableString(" | ")
                DateFormatter.setColorSpan(pipe, context, R.color.card_stroke_color, null, 0)

                // With a phone, the phone, separator and email fill the template's first three
                // placeholders in that order; without one, only the email shows.
                holder.binding.clientPhoneEmail.text = if (phone.isNotEmpty()) {
                    TextUtils.expandTemplate(emailPhoneTemplate, phone, pipe, email)
                } else {
                    email
                }

                val pets = item.pets
                holder.binding.pets.setVisible(pets.isNotEmpty(), View.GONE)
                // Text is set only when there are pets, so a hidden view may keep text from a
                // recycled row.
                if (pets.isNotEmpty()) {
                    holder.binding.pets.text = holder.itemView.context.getString(R.string.pets_list,
                        pets.joinToString(transform = FieldSelector.instance))
                }

                // The click handler captures this row's item, and rebinding a recycled holder
                // replaces it.
                holder.binding.root.setOnClickListener {
                    listener.onClientSelected(item)
                }
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        0 -> {
            PrescriptionViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.clients_view_item, parent, false), listener)
        }
        1 -> {
            LoadingViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.fetch_in_progress_item, parent, false))
        }
        else -> error("Unknown view type: $viewType")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Marker row; appending it shows the fetch_in_progress_item layout.
     */
    object LoadingItem
    class LoadingViewHolder(view: View) : ViewHolder(view)
}
