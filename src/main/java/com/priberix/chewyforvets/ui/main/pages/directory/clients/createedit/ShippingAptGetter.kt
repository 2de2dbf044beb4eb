/*
 * Reads the shippingApt field from a CreateEditClientState; other input types throw.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object ShippingAptGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).shippingApt
}
