/*
 * Wraps an item view in a RecyclerView view holder that adds no members of its own.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View, viewType: Int): RecyclerView.ViewHolder(itemView)
