package graphics

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Colour filters for tinting drawables.
 */
object ColorFilters {
    /** Paints the drawable's shape in one colour. */
    fun getColorFilter(color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
