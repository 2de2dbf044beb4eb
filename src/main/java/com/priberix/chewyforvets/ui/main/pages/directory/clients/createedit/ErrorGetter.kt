/*
 * Returns the state's error as it is, null included, unlike NotesValueMapper, which asserts it.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object ErrorGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).error
}
