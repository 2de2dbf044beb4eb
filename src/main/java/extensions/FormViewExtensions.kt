package extensions

import android.view.View

/** Shown, or put in the hidden state given. */
fun View.visible(show: Boolean, hiddenState: Int) = setVisible(show, hiddenState)
