/*
 * Turns the given CharSequence into a LastNameChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object CityTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.LastNameChangedEvent((state as CharSequence).toString())
}
