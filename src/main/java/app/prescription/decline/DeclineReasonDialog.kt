/*
 * Shows decline reasons as a tappable vertical list inside an l7.c_2 instance, whose content view
 * is the inflated DeclineListBinding root. The list only shows what callers assign to
 * adapter.reasons. Tapping a row passes that row's DisplayItem to reasonRelay.c and then calls
 * dismiss on dialog. The dialog, relay and adapter are created once per DeclineReasonDialog and
 * shared by the inner classes.
 */
package app.prescription.decline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.databinding.DeclineListBinding
import com.priberix.chewyforvets.R
import data.display.DisplayItem
import app.mapper3.r_2

class DeclineReasonDialog (context: Context) {

    val dialog: l7.c_2
    val reasonRelay = xi.c_2<DisplayItem>()
    val adapter = ReasonAdapter()


    init {
        val inflater = LayoutInflater.from(context)
        val binding = DeclineListBinding.inflate(inflater)
        dialog = l7.c_2(context)
        dialog.setContentView(binding.rootLayout)
        with (binding.reasonList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside with(binding.reasonList) a bare adapter would
            // resolve to the RecyclerView's own adapter property.
            adapter = this@DeclineReasonDialog.adapter
        }
    }

    inner class ReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Assigning this calls no notify method, so the rows redraw only when the adapter is
         * notified elsewhere.
         */
        var reasons: List<DisplayItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the row view itself.
            val view = inflater.inflate(R.layout.decline_reason_item_view, parent, false)
            return ReasonViewHolder(view)
        }

        override fun getItemCount() = reasons.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder returns only ReasonViewHolder instances.
            with ((holder as ReasonViewHolder)) {
                val reason = reasons[position]
                binding.reason.text = reason.label
                // A fresh listener is attached on every bind, so a recycled row reports the reason
                // it shows now rather than an earlier one.
                binding.rootLayout.setOnClickListener(ReasonClickListener(this, reason))
            }
        }

        inner class ReasonClickListener(
            val viewHolder: ReasonViewHolder,
            val reason: DisplayItem
        ) : View.OnClickListener {
            /**
             * The reason is handed to the relay before dismiss runs, so it is passed on even
             * though the dialog then closes.
             */
            override fun onClick(view: View) {
                reasonRelay.c(reason)
                dialog.dismiss()
            }
        }

        inner class ReasonViewHolder (view: View) :
                RecyclerView.ViewHolder(view) {
            val binding: SingleTextBinding

            init {
                // Bind the row's views, failing when the reason label is missing from the layout
                val reason = r_2.m(view, R.id.reason) as TextView?
                if (reason == null) {
                    // The resource name is looked up only to build the error message.
                    val resourceName = view.resources.getResourceName(R.id.reason)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The row layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                binding = SingleTextBinding(view as ConstraintLayout, reason)
            }
        }
    }
}
