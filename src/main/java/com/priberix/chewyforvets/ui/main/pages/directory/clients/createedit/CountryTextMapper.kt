/*
 * Turns the given CharSequence into a ShippingLastNameChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object CountryTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingLastNameChangedEvent((state as CharSequence).toString())
}
