package viewutils

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view below a layout's root by id, as generated bindings do; null when it is absent.
 */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
