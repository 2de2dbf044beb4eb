/*
 * Turns the given CharSequence into an EmailChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object NotesTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.EmailChangedEvent((state as CharSequence).toString())
}
