/*
 * Builds a typed binding for a prescription card when the holder is created, and fails early with
 * the missing view's resource name. bind checks eight child ids one after another, nesting each
 * check inside the last. The binding wraps the root as a CardView.
 */
package app.prescriptions.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import databinding.PrescriptionViewItemBinding
import ei.*
import app.mapper3.r_2

class PrescriptionViewHolder(view: View, val onClickListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {
    /**
     * Built during construction, so a layout that lacks any required id throws before the adapter
     * can bind the holder.
     */
    val binding: PrescriptionViewItemBinding = bind(view)

    // Looks up every required child view; the first missing one is reported by its resource name.
    private fun bind(view: View): PrescriptionViewItemBinding {
        // missingId moves forward before each lookup, so when a null result leaves the nesting it
        // still names the id that failed; a null date, for example, leaves R.id.date.
        var missingId = R.id.approval_status
        val approvalStatus = r_2.m(view, R.id.approval_status) as TextView?
        if (approvalStatus != null) {
            missingId = R.id.assigned_vet
            val assignedVet = r_2.m(view, R.id.assigned_vet) as TextView?
            if (assignedVet != null) {
                missingId = R.id.container
                val container = r_2.m(view, R.id.container) as ConstraintLayout?
                if (container != null) {
                    missingId = R.id.date
                    val date = r_2.m(view, R.id.date) as TextView?
                    if (date != null) {
                        missingId = R.id.edge
                        val edge = r_2.m(view, R.id.edge) as View?
                        if (edge != null) {
                            missingId = R.id.pet_name
                            val petName = r_2.m(view, R.id.pet_name) as TextView?
                            if (petName != null) {
                                missingId = R.id.pet_parent_name
                                // The pet_parent_name view is stored as telroTiaName, which the
                                // adapter fills with the client name.
                                val telroTiaName = r_2.m(view, R.id.pet_parent_name) as TextView?
                                if (telroTiaName != null) {
                                    missingId = R.id.product_thumbnail
                                    val productThumbnail = r_2.m(view, R.id.product_thumbnail) as ImageView?
                                    if (productThumbnail != null) {
                                        // The root is cast to CardView, so the layout's top
                                        // element must be one, or this throws ClassCastException.
                                        return PrescriptionViewItemBinding(
                                            view as CardView, approvalStatus, assignedVet, container, date,
                                            edge, petName, telroTiaName, productThumbnail
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
