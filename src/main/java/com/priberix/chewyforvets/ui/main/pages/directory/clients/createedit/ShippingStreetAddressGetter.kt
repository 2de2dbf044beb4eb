/*
 * Reads the shippingStreetAddress field from a CreateEditClientState; other input types throw on
 * the cast.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object ShippingStreetAddressGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).shippingStreetAddress
}
