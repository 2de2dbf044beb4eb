package app.ui.widgets

import android.view.View

/**
 * A click listener that invokes a callback function when clicked
 */
class CallbackClickListener(private val onClickCallback: () -> Unit) : View.OnClickListener {
  /**
   * The view argument, even null, is ignored; the callback takes no arguments.
   */
  override fun onClick(view: View?) {
    onClickCallback()
  }
}
