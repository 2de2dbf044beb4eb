/*
 * Returns createdUser, throwing if it is still null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object UserValueMapper : Mapper {
    override fun apply(state: Any?) = (state as CreateEditClientState).createdUser!!
}
