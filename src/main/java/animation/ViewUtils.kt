package animation

import android.view.View
import extensions.collapse
import extensions.expand

/**
 * The height animations of extensions (expand, collapse) under the name the details toggle calls
 * them by; onEnd runs when the animation ends. (mask and the unused argument: R8's default-argument
 * forms of the calls.)
 */
object ViewUtils {
    @Suppress("UNUSED_PARAMETER")
    fun collapse(view: View, onEnd: (() -> Unit)?, mask: Int) = view.collapse(onEnd)

    @Suppress("UNUSED_PARAMETER")
    fun expand(view: View, onEnd: (() -> Unit)?, unused: Any?, mask: Int) = view.expand(onEnd = onEnd)
}
