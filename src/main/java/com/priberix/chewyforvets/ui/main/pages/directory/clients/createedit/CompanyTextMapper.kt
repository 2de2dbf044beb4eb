/*
 * Turns the given CharSequence into a ShippingZipCodeChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object CompanyTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingZipCodeChangedEvent((state as CharSequence).toString())
}
