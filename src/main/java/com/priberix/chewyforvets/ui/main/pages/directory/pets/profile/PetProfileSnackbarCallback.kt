/*
 * Forwards the snackbar's shown event to the owning pet profile fragment by calling
 * onUpdatedSnackbarShown, ignoring the snackbar argument.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.profile

import app.pet.PetProfileEvent

import com.google.android.material.snackbar.Snackbar

class PetProfileSnackbarCallback(val owner: PetProfileFragment) : Snackbar.Callback() {

    override fun onShown(sb: Snackbar?) {
        owner.onUpdatedSnackbarShown()
    }
}
