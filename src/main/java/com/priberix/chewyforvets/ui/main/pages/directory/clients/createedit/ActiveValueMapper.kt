/*
 * Returns the state's isActive with a non-null assertion, so it throws while isActive is unset.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

object ActiveValueMapper : Mapper {
    override fun apply(state: Any?) =
        (state as CreateEditClientState).isActive!!
}
