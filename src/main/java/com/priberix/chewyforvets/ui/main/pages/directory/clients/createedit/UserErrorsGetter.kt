/*
 * Returns userErrors without an assertion, so null reaches the caller, unlike with
 * PhoneListMapper.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object UserErrorsGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).userErrors
}
