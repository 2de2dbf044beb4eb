package app.zip

import android.view.View

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f)
}

/** Fades the view out, then hides it (GONE). */
fun View.fadeOut() {
    animate().alpha(0f).withEndAction { visibility = View.GONE }
}
