package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import connect.ConnectType
import mvi.MviIntent

/**
 * What the pet selection of a new prescription sends its presenter.
 */
sealed class RxSelectPetIntent : MviIntent {
    data class PetClicked(val petId: String) : RxSelectPetIntent()
    object Refresh : RxSelectPetIntent()
    /** The shop customer id the find-account screen linked the client to. */
    data class CustomerIdReceived(val customerId: String) : RxSelectPetIntent()
    object AddPet : RxSelectPetIntent()
    /** The e-mail screens connected or created the client's shop account. */
    data class EmailConnect(val email: String, val connectType: ConnectType) : RxSelectPetIntent()
}
