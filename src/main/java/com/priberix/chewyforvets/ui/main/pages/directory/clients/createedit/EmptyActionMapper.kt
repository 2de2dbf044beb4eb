/*
 * Maps any BigButtonItem to the single SaveEvent; the cast only type-checks the item, which is
 * never read.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.ClientProfileEvent
import widgets.BigButtonItem

object EmptyActionMapper : Mapper {
    override fun apply(state: Any?) = (state as BigButtonItem).let { ClientProfileEvent.SaveEvent }
}
