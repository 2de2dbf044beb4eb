/*
 * Turns the given CharSequence into a ShippingStreetChangedEvent holding its String form; null
 * input throws on the cast.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object ActiveTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.ShippingStreetChangedEvent((state as CharSequence).toString())
}
