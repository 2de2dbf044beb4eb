/*
 * Wraps an item view for a RecyclerView with no bound child views.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyStateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
