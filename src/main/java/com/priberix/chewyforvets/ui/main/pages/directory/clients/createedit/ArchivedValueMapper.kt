/*
 * Wraps a Boolean input in an IsActiveChangedEvent; null or non-Boolean input throws on the cast.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent

object ArchivedValueMapper : Mapper {
    override fun apply(state: Any?) = ClientProfileEvent.IsActiveChangedEvent(state as Boolean)
}
