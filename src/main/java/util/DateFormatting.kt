package util

import android.content.Context
import app.zip.DateFormatter
import java.util.Date

/**
 * DateFormatter.formatDate for the screens importing it from util: style 3 is "MMM d, yyyy", 4
 * "MM/dd/yyyy" (see DateFormatter).
 */
fun formatDate(date: Date, style: Int): String = DateFormatter.formatDate(date, style)

/**
 * DateFormatter.isTablet for the screens importing it from util: smallest width of 600dp or more.
 */
fun isTablet(context: Context): Boolean = DateFormatter.isTablet(context)
