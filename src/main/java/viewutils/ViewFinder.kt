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

/**
 * The same lookup under the name the client profile's row holders call it by.
 */
fun ViewFinder.findChildViewById(rootView: View, id: Int): View? = findChildView(rootView, id)
