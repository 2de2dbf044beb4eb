/*
 * Reports the tapped PetDetails card's summary id to the listener; a null id makes the tap do
 * nothing.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets

import android.view.View
import app.pet2.PetDetails

class PetClickListener(
    private val pet: PetDetails,
    private val listener: PetCard.OnPetIdClickListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        pet.petSummary.id?.let { listener.onSelected(it) }
    }
}
