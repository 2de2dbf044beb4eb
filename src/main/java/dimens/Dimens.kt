package dimens

import android.content.Context
import android.util.TypedValue

/** Density-independent pixels to whole pixels for this context's display. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
