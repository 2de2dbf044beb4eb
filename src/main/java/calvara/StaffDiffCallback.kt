/*
 * Tells ListAdapter how to diff staff rows: two StaffDetails are the same item when their ids
 * match, and they have the same contents when they are equal.
 */
package calvara

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.priberix.domain.user.dto.details.StaffDetails

class StaffDiffCallback: DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Diff item contents
        return when {
            oldItem is StaffDetails && newItem is StaffDetails -> oldItem == newItem
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Diff item identity
        return when {
            // Any pair with an item that is not a StaffDetails compares as a different item, so a
            // LoadingItem row is treated as removed and then added again on each list update.
            oldItem is StaffDetails && newItem is StaffDetails -> oldItem.id == newItem.id
            else -> false
        }
    }
}
