/*
 * Returns the state's userDetails, throwing if they are still null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object AddressValueMapper : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).userDetails!!
}
