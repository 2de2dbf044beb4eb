/*
 * Feeds the pets RecyclerView from a mixed list that holds pet summaries and, optionally, a
 * fetch-more marker. Each entry's class picks a view type, and the view type picks which layout is
 * inflated. Only pet cards are bound with data, since the progress row has nothing to bind. Card
 * taps go to the listener passed in at construction.
 */
package app.pets.stream

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pets.card.PetCardViewHolder
import app.pet2.PetSummary
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard.OnPetIdClickListener as PetCardListener
import extensions.multiSelectionMode

/**
 * Adapter for pets list.
 */
internal class PetsAdapter(
    private val petCardListener: PetCardListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds PetSummary entries and the FetchMoreItem marker; any other type makes getItemViewType
     * throw. The item count and positions are read straight from this list.
     */
    var items: List<Any> = emptyList()

    /**
     * Different view holder types for regular list items and the fetching in progress item
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PetSummary -> 0
        is FetchMoreItem -> 1
        else -> throw IllegalStateException("Unknown item type: ${items[position]}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PetCardViewHolder) {
            // A pet shows as checked only if it is selected and the context is in multi-selection
            // mode; a selected pet outside that mode shows unchecked.
            val isChecked = items[position].let {
                it is PetSummary && it.isSelected && holder.itemView.context.multiSelectionMode
            }
            holder.bind(
                petSummary = items[position] as PetSummary,
                position = position,
                isSelected = isChecked,
                isDisabled = false
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View types 0 and 1 must match the numbers returned by getItemViewType.
            0 -> PetCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pets_view_item, parent, false),
                petCardListener,
                null
            )
            1 -> FetchInProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fetch_in_progress_item, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Sentinel object used for signaling to a list UI that data is currently being fetched.
     */
    object FetchMoreItem

    /**
     * View holder for the [FetchMoreItem] entry.
     */
    class FetchInProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
