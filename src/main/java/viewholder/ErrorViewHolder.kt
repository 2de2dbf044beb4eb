/*
 * Holds an item view for RecyclerView without looking up any of its children.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ErrorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
