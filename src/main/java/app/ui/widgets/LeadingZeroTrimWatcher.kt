/*
 * Text watcher that strips a leading zero from input longer than one character and keeps the
 * cursor at the end.
 */
package app.ui.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Text change watcher that trims leading zero's from a value as it's entered.
 */
class LeadingZeroTrimWatcher(private val editText: EditText) : TextWatcher {
  override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
    // A lone "0" stays and "05" becomes "5"; only one zero is removed per change, so pasting "007"
    // leaves "07".
    if (charSequence.length > 1 && charSequence[0].toString() == "0") {
      // The watcher is detached during setText so the rewrite does not re-enter this method.
      editText.removeTextChangedListener(this)
      editText.setText(charSequence.subSequence(1, charSequence.length))
      editText.setSelection(editText.text.length)
      editText.addTextChangedListener(this)
    }
  }

  override fun afterTextChanged(text: Editable) = Unit

  override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit
}
