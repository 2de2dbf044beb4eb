/*
 * Reports a tapped PetSummary card's id to the listener; with a null id the tap is ignored.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets

import android.view.View
import app.pet2.PetSummary

class RawPetClickListener(private val pet: PetSummary, private val listener: PetCard.OnPetIdClickListener): View.OnClickListener {
    override fun onClick(v: View) {
        pet.id?.let { listener.onSelected(it) }
    }
}
