package app.ui.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Simulate a link inside a TextView with a clickable span
 */
class LinkClickSpan(private val onClickCallback: () -> Unit, private val underlined: Boolean) :
    ClickableSpan() {
  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    // Runs after the default link styling, so this flag alone decides the underline.
    ds.isUnderlineText = underlined
  }

  override fun onClick(widget: View) {
    onClickCallback()
  }
}
