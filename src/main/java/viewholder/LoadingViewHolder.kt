/*
 * Wraps an item view as a RecyclerView holder and adds no members.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
