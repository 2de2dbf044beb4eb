/*
 * Drives a RecyclerView of mixed filter rows, where Title items render as text headers and PetKind
 * items render as checkboxes. The item's class picks the view type, and the view type picks the
 * holder. Binding attaches a PetKindCheckedListener that reports changes through the callback the
 * holder captured when it was created. updateItems swaps the list and lets DiffUtil dispatch the
 * row changes.
 */
package app.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.clients.ClientsDiffCallback
import app.filters.PetKindItemViews
import app.pet3.Kind
import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox

class PetsFiltersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only Title or PetKind entries; any other type makes getItemViewType throw
     * IllegalStateException.
     */
    var items: List<Any> = emptyList()
    /**
     * This is read only when a PetKindViewHolder is created, so replacing it later does not reach
     * holders that already exist.
     */
    var onItemClick: ((Int?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Title -> 0
            is PetKind -> 1
            else -> throw IllegalStateException("Unknown item type: ${items[position]}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TitleViewHolder(
                inflater.inflate(
                    R.layout.filters_bottom_sheet_title_item_view,
                    parent,
                    false
                )
            )
            1 -> PetKindViewHolder(
                inflater.inflate(R.layout.filters_bottom_sheet_item_view, parent, false),
                onItemClick
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val currentTitleItem: Title = items[position] as Title
                val view = holder.itemView as TextView
                view.text = currentTitleItem.title
            }
            is PetKindViewHolder -> {
                val currentPetKindItem: PetKind = (items[position] as PetKind)
                val materialCheckBox = holder.binding.checkBox as MaterialCheckBox
                // Detach the old listener first so that setting isChecked on a recycled row does
                // not report a change for the previous item.
                materialCheckBox.setOnCheckedChangeListener(null)
                materialCheckBox.isChecked = currentPetKindItem.isChecked
                materialCheckBox.text = currentPetKindItem.kind.name
                materialCheckBox.setOnCheckedChangeListener(
                    PetKindCheckedListener(
                        holder,
                        currentPetKindItem
                    )
                )
            }
        }
    }

    fun updateItems(newItems: List<Any>) {
        // The callback receives both lists, so the old list is still available for the diff; items
        // is replaced right after the notifications are sent.
        val diffCallback = ClientsDiffCallback(items, newItems, 3)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class PetKindViewHolder(
        view: View,
        val clickListener: ((Int?) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val binding: PetKindItemViews

        init {
            // The inflated row root must itself be a MaterialCheckBox, or this cast throws
            // ClassCastException.
            val checkBox = view as MaterialCheckBox
            binding = PetKindItemViews(checkBox, checkBox)
        }
    }

    data class Title(
        val title: String
    )

    data class PetKind(
        val kind: Kind,
        val isChecked: Boolean
    )
}
