/*
 * True only when userErrors exists and has entries; null and empty both give false.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object PhoneListChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).userErrors?.isNotEmpty() == true
}
