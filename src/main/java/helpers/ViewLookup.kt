package helpers

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view below a layout's root by id, as generated bindings do; null when it is absent.
 * Callers cast the result to the view type they expect.
 */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
