/*
 * Adapts a plain item view to RecyclerView.ViewHolder, adding no fields or behavior.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
