/*
 * Relays each pet id selected on a pet card to the pets view's pet click listener; when that
 * listener is null, the selection is dropped.
 */
package app.pets.stream

import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard.OnPetIdClickListener as PetCardListener
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

/**
 * Forwards [PetCard.PetCardListener] events to [PetsView.petClickListener]
 */
internal class PetCardClickForwarder(private val petsView: PetsView) : PetCardListener {

    override fun onSelected(petId: String) {
        petsView.petClickListener?.onPetClick(petId)
    }
}
