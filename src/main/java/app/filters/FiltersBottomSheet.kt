package app.filters

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FiltersBottomSheetBinding
import app.filters.PetsFiltersAdapter.PetKind
import app.pet3.Kind
import app.pets.stream.PetsEvent
import app.bottomsheet.dialog.ExpandedBottomSheetDialog
import io.reactivex.rxjava3.processors.PublishProcessor

class FiltersBottomSheet(
    private val context: Context
) {
    private val dialog = ExpandedBottomSheetDialog(context)
    private val adapter = PetsFiltersAdapter()
    private var selectedId: Int? = null

    var items: List<Any> = emptyList()
    var petKinds: List<Kind> = emptyList()

    val selectionRelay = PublishProcessor.create<PetsEvent.PetKindFilterChangedEvent>()

    init {
        val binding =
            FiltersBottomSheetBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Emits the chosen id first, then rebuilds items so only the kind whose id equals it is
        // checked.
        adapter.onItemClick = { id ->
            selectionRelay.onNext(
                PetsEvent.PetKindFilterChangedEvent(
                    id
                )
            )
            val updatedItems = items.map {
                if (it is PetKind) PetKind(
                    it.kind,
                    it.kind.id == id
                ) else it
            }
            adapter.updateItems(updatedItems)
        }

        with(binding.emailInput as RecyclerView) {
            adapter = this@FiltersBottomSheet.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Closes the dialog without emitting any filter event.
        binding.emailCard.setOnClickListener {
            dialog.dismiss()
        }

        binding.continueButton.setOnClickListener {
            // Emits the same null filter an unchecked box sends; the adapter's checked states are
            // left unchanged.
            selectionRelay.onNext(PetsEvent.PetKindFilterChangedEvent(null))
        }
    }
}
