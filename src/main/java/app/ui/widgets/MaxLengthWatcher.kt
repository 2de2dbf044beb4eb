/*
 * Text watcher that caps an EditText at nine characters by dropping the last character once a
 * tenth arrives.
 */
package app.ui.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaxLengthWatcher(private val editText: EditText) : TextWatcher {

  override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    // Only a length of exactly ten triggers the trim, so "1234567890" becomes "123456789". The
    // watcher is detached around setText to avoid re-entry, and the cursor moves to the end.
    if (charSequence.length == (maxLength + 1)) {
      editText.removeTextChangedListener(this)
      editText.setText(charSequence.subSequence(0, charSequence.length - 1))
      editText.setSelection(editText.length())
      editText.addTextChangedListener(this)
    }
  }

  override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
  }

  override fun afterTextChanged(p0: Editable) {
  }

  companion object {
    const val maxLength = 9
  }
}
