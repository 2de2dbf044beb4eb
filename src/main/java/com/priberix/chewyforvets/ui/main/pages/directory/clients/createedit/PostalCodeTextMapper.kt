/*
 * Turns the given CharSequence into a ShippingFirstNameChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object PostalCodeTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingFirstNameChangedEvent((state as CharSequence).toString())
}
