package app.dates

import app.zip.DateFormatter
import java.util.Date

/** The date in the given style, as app.zip formats it. */
fun Date.formatDate(style: Int): String = DateFormatter.formatDate(this, style)
