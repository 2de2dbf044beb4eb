package com.priberix.chewyforvets.ui.pin

import com.google.android.material.button.MaterialButton

/**
 * The submit button's in-progress state: like BigButtonView, it takes no taps while a request runs
 * and takes them again when it ends. It leaves isEnabled alone, which follows whether the form can
 * be sent.
 */
fun MaterialButton.setInProgress(inProgress: Boolean) {
    isClickable = !inProgress
}
