package text

import android.content.Context

/** The string resource with its one placeholder filled in. */
fun Context.getStringWithDynamicFloatingText(resId: Int, text: String): String = getString(resId, text)
