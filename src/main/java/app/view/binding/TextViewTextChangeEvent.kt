/*
 * Records one edit of a TextView's text with its TextWatcher positions.
 */
package app.view.binding

import android.widget.TextView

data class TextViewTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)
