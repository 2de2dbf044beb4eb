/*
 * Turns the given CharSequence into a ShippingCompanyChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object TitleTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingCompanyChangedEvent((state as CharSequence).toString())
}
