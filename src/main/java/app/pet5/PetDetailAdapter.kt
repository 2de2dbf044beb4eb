/*
 * Shows a list of strings as rows of pet_detail_picker_item_view and reports row taps through
 * PetDetailListener. The owner assigns details and clickEnabled directly and must then call
 * notifyDataSetChanged, since neither setter notifies. Each tap goes through
 * PetDetailClickListener, which reaches the listener via the holder's adapter reference.
 */
package app.pet5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import androidx.viewbinding.ViewBindings
import ei.*
import app.mapper3.r_2

class PetDetailAdapter(val listener: PetDetailListener) :
        RecyclerView.Adapter<PetDetailAdapter.PetDetailViewHolder>() {

    class PetDetailViewHolder(view: View, val adapter: PetDetailAdapter)
        : RecyclerView.ViewHolder(view)

    interface PetDetailListener {
        fun onDetailSelected(detail: String)
    }

    var details: List<String> = listOf()
    var clickEnabled = false

    override fun onBindViewHolder(holder: PetDetailViewHolder, position: Int) {
        val detail = details[position]
        val itemView = holder.itemView
        val petDetail: TextView? = r_2.m(itemView, R.id.pet_detail)
        // A row layout without pet_detail fails fast with the resource name rather than binding
        // silently.
        if (petDetail == null) {
            val resourceName = itemView.resources.getResourceName(R.id.pet_detail)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The item layout's root is expected to be a ConstraintLayout
        itemView as ConstraintLayout
        petDetail.text = detail

        // A listener is attached only while clickEnabled is false; when it is true the listener is
        // cleared, so a recycled row cannot keep an earlier listener.
        if (!clickEnabled) {
            holder.itemView.setOnClickListener(PetDetailClickListener(holder, detail))
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetDetailViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pet_detail_picker_item_view, parent, false)

        return PetDetailViewHolder(view, this)
    }

    override fun getItemCount() = details.size

}
