package util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Sets the part of the text from start to end (the end of the text unless given) in bold, as the
 * shop-account dialogs set the e-mail address in their messages.
 */
@Suppress("UNUSED_PARAMETER")
fun SpannableString.setSpan(context: Context, start: Int, end: Int = length) =
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
