package app.view

import android.view.View
import extensions.setVisible as setShown

/** Shown, or put in the state given (the compound form's sections). */
fun View.setVisible(visible: Boolean, goneOverride: Int) = setShown(visible, goneOverride)
