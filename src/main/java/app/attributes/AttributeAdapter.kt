/*
 * Shows Attribute rows, each a checkbox beside a name, in a RecyclerView. The view holder builds
 * its binding when it is created and throws if a required view is absent. onBindViewHolder fills
 * the row and attaches an AttributeCheckClickListener, which sends a toggled copy of the attribute
 * back through the adapter's listener. The adapter keeps no selection of its own, so the checkbox
 * always mirrors the attributes list the caller last assigned.
 */
package app.attributes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.i_2
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.google.android.material.checkbox.MaterialCheckBox
import androidx.viewbinding.ViewBindings
import ei.*
import app.mapper3.r_2

class AttributeAdapter(val listener: OnAttributeClickListener) : RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    /**
     * A plain property with no notify call, so whoever assigns a new list must also tell the
     * adapter that it changed.
     */
    var attributes: List<Attribute> = emptyList()

    interface OnAttributeClickListener {
        fun onAttributeSelected(attribute: Attribute)
    }

    override fun getItemCount() = attributes.size

    /**
     * A fresh listener is set on every bind, so a recycled row reports the attribute at its
     * current position rather than the one it showed before.
     */
    override fun onBindViewHolder(viewHolder: AttributeViewHolder, position: Int) {
        var attribute = attributes[position]
        (viewHolder.binding.k as MaterialCheckBox).isChecked = attribute.isChecked
        (viewHolder.binding.j as TextView).text = attribute.name
        (viewHolder.binding.i as ConstraintLayout).setOnClickListener(
                AttributeCheckClickListener(viewHolder, attribute))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AttributeViewHolder {
        val context = viewGroup.context
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.attribute_item_view, viewGroup, false)
        return AttributeViewHolder(view)
    }

    inner class AttributeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: i_2

        /**
         * Lets AttributeCheckClickListener reach the outer adapter's listener starting from a
         * holder.
         */
        val adapter: AttributeAdapter
            get() = this@AttributeAdapter

        init {
            // Look up the item views; a missing required view fails with its resource name
            var missingId = R.id.attribute
            var viewBinding: i_2? = null
            val attributeView = r_2.m(view, R.id.attribute) as TextView?
            if (attributeView != null) {
                val layout = view as ConstraintLayout
                val checkbox = r_2.m(view, R.id.checkbox) as MaterialCheckBox?
                if (checkbox != null) {
                    viewBinding = i_2(layout, attributeView, layout, checkbox)
                } else {
                    // Reached only when the name view was found, so the error names whichever
                    // required view was missing first.
                    missingId = R.id.checkbox
                }
            }
            if (viewBinding == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            binding = viewBinding
        }
    }
}
