package animation

import android.view.View

/**
 * The show and hide of a card's details that the order summary's View more toggles. The duration
 * argument (the animation's speed) is kept for the callers; the change is immediate.
 */
object ViewUtils {
    fun collapse(view: View, onDone: () -> Unit, @Suppress("UNUSED_PARAMETER") speed: Int) {
        view.visibility = View.GONE
        onDone()
    }

    fun expand(view: View, onDone: () -> Unit, @Suppress("UNUSED_PARAMETER") onStart: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") speed: Int) {
        onStart?.invoke()
        view.visibility = View.VISIBLE
        onDone()
    }
}
