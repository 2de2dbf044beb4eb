/*
 * Returns the state's isNew flag as the mapped value; non-state input throws on the cast.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object ClientExistingGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).isNew
}
