/*
 * Wraps the given CharSequence's String form in a FirstNameChangedEvent for the client profile.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object AddressLineTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.FirstNameChangedEvent((state as CharSequence).toString())
}
