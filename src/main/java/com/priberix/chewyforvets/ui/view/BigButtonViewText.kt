package com.priberix.chewyforvets.ui.view

/**
 * Sets the button's text (bigButtonText) in the call form screens use.
 */
fun BigButtonView.setBigButtonText(text: String?) {
    bigButtonText = text
}
