/*
 * When invoked, it first runs ViewUtils.setupToolbar on the toolbar and then calls the fragment's
 * navigateBack.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import androidx.appcompat.widget.Toolbar
import utils.ViewUtils

internal class ToolbarSetupAction(
    private val toolbar: Toolbar,
    private val fragment: CreatePetFragment
) : () -> Unit {

    override fun invoke() {
        ViewUtils.setupToolbar(toolbar)
        fragment.navigateBack()
    }
}
