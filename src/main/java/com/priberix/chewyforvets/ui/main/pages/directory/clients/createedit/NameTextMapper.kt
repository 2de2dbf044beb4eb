/*
 * Turns the given CharSequence into a ShippingAptChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object NameTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingAptChangedEvent((state as CharSequence).toString())
}
