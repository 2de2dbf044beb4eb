/*
 * Shows a bottom sheet dialog that lists pet-kind filters in a RecyclerView and passes each choice
 * to selectionRelay as a PetKindFilterChangedEvent. The init block sets the adapter's click
 * callback before the adapter is attached, so every view holder created later sees it. A click
 * also recomputes the checkbox states locally. The close button dismisses the dialog, and
 * clear-all emits an event with a null id.
 */
package app.filters

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.FiltersBottomSheetViews
import app.filters.PetsFiltersAdapter.PetKind
import app.pet3.Kind
import app.pets.stream.PetsEvent
import app.bottomsheet.dialog.ExpandedBottomSheetDialog
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

class FiltersBottomSheet(
    val context: Context
) {
    private val dialog = ExpandedBottomSheetDialog(context)
    val adapter = PetsFiltersAdapter()
    var selectedKindId: Int? = null

    var items: List<Any> = emptyList()
    var kinds: List<Kind> = emptyList()

    val selectionRelay = xi.c_2<PetsEvent.PetKindFilterChangedEvent>()

    init {
        val binding =
            FiltersBottomSheetViews.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // This must be assigned before the adapter creates any view holders, because each
        // PetKindViewHolder copies onItemClick when it is built.
        adapter.onItemClick = { id ->
            selectionRelay.c(
                PetsEvent.PetKindFilterChangedEvent(
                    id
                )
            )
            val updatedItems = items.map {
                // Only the clicked kind ends up checked. For example, Title, dog (id 1, off), cat
                // (id 2, on) plus a click on 1 gives dog on and cat off. A null id unchecks every
                // kind.
                if (it is PetKind) PetKind(
                    it.kind,
                    it.kind.id == id
                ) else it
            }
            adapter.updateItems(updatedItems)
        }

        with(binding.recycler) {
            adapter = this@FiltersBottomSheet.adapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.close.setOnClickListener {
            dialog.dismiss()
        }

        binding.clearAll.setOnClickListener {
            selectionRelay.c(PetsEvent.PetKindFilterChangedEvent(null))
        }
    }

    fun show() {
        dialog.show()
    }
}
