/*
 * Adapts ClientsDiffCallback, built with kind 1, to DiffUtil.Callback for client profile rows. The
 * two list sizes and both comparisons are handed to that delegate, and its answers are returned
 * unchanged.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import app.clients.ClientsDiffCallback

/**
 * Diffs two lists of client profile rows: ClientsDiffCallback's profile kind (1).
 */
class ClientProfileDiffCallback(oldList: List<Any?>, newList: List<Any?>) : DiffUtil.Callback() {

    /**
     * The delegate is built once, when this callback is constructed, from the two lists passed in,
     * and every method below reads them only through it.
     */
    private val callback = ClientsDiffCallback(oldList, newList, 1)

    override fun getOldListSize() = callback.oldListSize

    override fun getNewListSize() = callback.newListSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        callback.areItemsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        callback.areContentsTheSame(oldItemPosition, newItemPosition)
}
