/*
 * Turns the given CharSequence into a ShippingStateChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object PhoneTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingStateChangedEvent((state as CharSequence).toString())
}
