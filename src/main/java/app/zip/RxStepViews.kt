/*
 * Helpers for step screens: a bold span over a range, a show-or-collapse toggle for a view, and a
 * date in a chosen DateFormatter style.
 */
package app.zip

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import java.util.Date

/** Bold from start to end. */
fun Spannable.applyBoldSpan(context: Context, start: Int, end: Int) =
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * Hidden views become GONE, so they take no layout space.
 */
fun View.setVisibleOrGone(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

fun formatDate(date: Date, style: Int): String = DateFormatter.formatDate(date, style)
