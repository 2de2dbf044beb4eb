/*
 * Shows a list of frequency strings in a RecyclerView and reports taps to a listener.
 * onCreateViewHolder inflates each row, the holder finds its label once, and onBindViewHolder sets
 * the text and a click handler that passes the string and its index to FrequencySelectListener.
 * The list is read in place, so its size and order drive every row.
 */
package mivelia.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusLabelBinding
import app.view.ViewFinder
import com.priberix.chewyforvets.R

class FrequencyAdapter(
    val frequencies: List<String>,
    val listener: FrequencySelectListener
) : RecyclerView.Adapter<FrequencyAdapter.FrequencyViewHolder>() {
    interface FrequencySelectListener {
        fun onFrequencySelected(frequency: String, position: Int)
    }

    /**
     * Created only from onCreateViewHolder, so the label lookup runs once per created row, not on
     * every bind.
     */
    inner class FrequencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StatusLabelBinding

        init {
            // Looks the label up among the item's children and fails when the layout lacks it
            val frequencyView = ViewFinder.findChildViewById(view, R.id.frequency) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.frequency)
                )
            // Throws ClassCastException when the row's root is not a ConstraintLayout, so the row
            // layout must keep that root type.
            view as ConstraintLayout
            binding = StatusLabelBinding(frequencyView)
        }
    }

    override fun getItemCount(): Int = frequencies.size

    override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
        val frequency = frequencies[position]
        holder.binding.frequency.text = frequency
        // The lambda captures position at bind time: with three items, tapping row 2 reports
        // (frequencies[2], 2) until that row is bound again.
        holder.itemView.setOnClickListener {
            listener.onFrequencySelected(frequency, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.frequency_picker_item_view, parent, false)

        return FrequencyViewHolder(view)
    }
}
