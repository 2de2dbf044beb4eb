/*
 * Lists facets as tappable text rows and passes a tapped row's facet to onItemClick.
 */
package ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleTextItemViewBinding
import com.priberix.chewyforvets.R
import data.catalog.FacetValue

class SimpleTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class SimpleTextViewHolder(
        view: View,
        val onClick: ((FacetValue) -> Unit)?
    ) : RecyclerView.ViewHolder(view)

    /**
     * Plain property: assigning a new list raises no change notification here.
     */
    var items: List<FacetValue> = listOf()

    var onItemClick: ((FacetValue) -> Unit)? = null

    /**
     * Each holder copies onItemClick when it is created, so the callback must be set before rows
     * are built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.simple_text_item_view, parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val form = items[position]
        with(holder as SimpleTextViewHolder) {
            // The binding and the click listener are redone on every bind, so a recycled row
            // reports the facet it now shows.
            SimpleTextItemViewBinding.bind(itemView).let {
                it.text.text = form.name

                itemView.setOnClickListener(
                    FacetClickListener(
                        holder,
                        form
                    )
                )
            }
        }
    }

    override fun getItemCount() = items.count()
}
