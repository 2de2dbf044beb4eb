/*
 * Turns the given CharSequence into a PhoneChangedEvent holding its String form.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object RegionTextMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.PhoneChangedEvent((state as CharSequence).toString())
}
