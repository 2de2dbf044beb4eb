package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view below a layout's root by id, as generated bindings do; null when it is absent.
 * Callers cast the result to the view type they expect.
 */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup under the name the bindings and row holders call it by. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = findChildView(rootView, id)

    /** The lookup typed as the caller expects, as the prescription cards call it. */
    @JvmStatic
    fun <T : View> findChild(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
