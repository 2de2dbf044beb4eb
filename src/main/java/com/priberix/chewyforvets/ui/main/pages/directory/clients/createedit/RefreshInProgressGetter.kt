/*
 * Returns the refreshInProgress flag, which is separate from the inProgress flag that
 * InProgressGetter reads.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object RefreshInProgressGetter : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).refreshInProgress
}
