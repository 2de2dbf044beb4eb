package units

import android.content.Context
import dimens.dpToPx

/** dp to pixels (dimens.dpToPx). */
object UnitConverter {
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
}
