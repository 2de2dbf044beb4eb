/*
 * Turns the given CharSequence into a ShippingCityChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object EmailTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingCityChangedEvent((state as CharSequence).toString())
}
