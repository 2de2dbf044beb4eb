package com.priberix.chewyforvets.ui.view

/**
 * Sets the button's text (bigButtonText) in the call form screens use.
 */
fun BigButtonView.setBigButtonText(text: String?) {
    bigButtonText = text
}

/** The enabled look, as the reasons screen turns it on. */
fun BigButtonView.enable() = setButtonEnabled(true)

/** The disabled look. */
fun BigButtonView.disable() = setButtonEnabled(false)
