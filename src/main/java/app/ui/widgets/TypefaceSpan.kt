/*
 * Span that applies a given typeface to both drawing and measuring, so text widths are computed
 * with the same font that is drawn.
 */
package app.ui.widgets

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Helper class that allows picking custom font/ styles via SpannedString.
 */
class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
  private fun TextPaint.updateTypeface() {
    // A null typeface leaves the paint's own typeface in place.
    this@TypefaceSpan.typeface?.let {
      this.typeface = it
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.updateTypeface()
  }

  override fun updateMeasureState(paint: TextPaint) {
    paint.updateTypeface()
  }
}
