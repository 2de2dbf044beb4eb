/*
 * Shows a list that mixes StaffDetails rows with a LoadingItem marker. getItemViewType maps each
 * item to view type 0 (staff) or 1 (progress), onCreateViewHolder inflates the matching layout for
 * that number, and onBindViewHolder fills only the staff rows. A click on a staff label goes
 * through StaffClickListener back to the onItemClick lambda given to the constructor.
 * StaffDiffCallback decides which rows changed when a new list is submitted.
 */
package calvara

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SingleTextBinding
import com.priberix.chewyforvets.R
import com.priberix.domain.user.dto.details.StaffDetails
import ei.*

class StaffListAdapter(
    val onItemClick: (StaffDetails) -> Unit
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(StaffDiffCallback()) {

    // The numbers returned here must match the cases in onCreateViewHolder; an item of any other
    // type throws.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StaffDetails -> 0
            is LoadingItem -> 1
            else -> throw IllegalStateException("Unknown item type: ${getItem(position)}")
        }
    }

    // Progress rows have nothing to bind, so only StaffViewHolder is handled.
    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
         when (view) {
            is StaffViewHolder -> {
                val staff = getItem(position) as StaffDetails
                view.binding.label.text = staff.fullName
                // A new listener is set on each bind, so a recycled view reports the staff member
                // it shows now, not the one it showed before.
                view.binding.label.setOnClickListener(StaffClickListener(view, staff))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, view_type: Int): RecyclerView.ViewHolder {
        return when (view_type) {
            0 -> StaffViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vet_search_item, parent, false)
            )
            1 -> ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fetch_in_progress_item, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type: $view_type")
        }
    }

    inner class StaffViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The holder keeps its adapter so that StaffClickListener can reach onItemClick.
         */
        val adapter = this@StaffListAdapter
        val binding: SingleTextBinding

        init {
            // If pe.r_2.m yields null for the name view, the holder throws with the id's resource
            // name instead of building a binding.
            val name = pe.r_2.m(view, R.id.name) as TextView?
            if (name == null) {
                val resourceName = view.resources.getResourceName(R.id.name)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The root is cast to ConstraintLayout, so the item layout must have one at its root.
            binding = SingleTextBinding(view as ConstraintLayout, name)
        }
    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Marker item that the adapter shows as a progress row (view type 1).
    object LoadingItem
}
