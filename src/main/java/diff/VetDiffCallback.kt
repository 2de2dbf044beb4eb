package diff

import androidx.recyclerview.widget.DiffUtil
import com.priberix.domain.user.dto.details.StaffDetails

/**
 * Compares two vet lists (vets, and the footer row): a vet is the same row when its id is.
 */
class VetDiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldItems[oldPosition]
        val new = newItems[newPosition]
        return if (old is StaffDetails && new is StaffDetails) old.id == new.id else old == new
    }
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
