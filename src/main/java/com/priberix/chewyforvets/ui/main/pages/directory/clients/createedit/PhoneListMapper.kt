/*
 * Returns userErrors with a non-null assertion; an empty list passes, while null throws.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object PhoneListMapper : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).userErrors!!
}
