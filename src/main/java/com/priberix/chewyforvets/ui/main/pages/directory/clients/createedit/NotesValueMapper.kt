/*
 * Returns the state's error, throwing if it is null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object NotesValueMapper : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).error!!
}
