/*
 * Tells DiffUtil how to compare an old list with a new one, either of Attribute rows or of order
 * summaries as chosen by type. Identity and content are judged separately, so an item that keeps
 * its identity but changes content counts as changed in place rather than as removed and
 * reinserted.
 */
package app.attributes

import androidx.recyclerview.widget.DiffUtil
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import summary.OrderSummary

// type 0 compares Attribute items, any other type compares order summaries
class AttributeDiffCallback(val oldList: List<*>, val newList: List<*>, val type: Int) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (type) {
            // Attributes compare by equals, and isChecked is one of the fields Attribute is built
            // from, so a toggle alone marks the content as changed.
            0 -> return oldList[oldItemPosition] as Attribute == newList[newItemPosition] as Attribute
            else -> return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (type) {
            0 -> {
                var oldItem = oldList[oldItemPosition] as Attribute
                var newItem = newList[newItemPosition] as Attribute
                return oldItem.id == newItem.id
            }
            else -> {
                var oldItem = oldList[oldItemPosition]
                var newItem = newList[newItemPosition]
                // Both items must be OrderSummary with equal id and equal created; same id with a
                // different created, or any other item type, counts as different items.
                if (oldItem is OrderSummary && newItem is OrderSummary) {
                    if (oldItem.id == newItem.id && oldItem.created == newItem.created) {
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }
        }
    }

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size
}
