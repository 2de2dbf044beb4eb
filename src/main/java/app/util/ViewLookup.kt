package app.util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view with this id below rootView, as generated bindings look it up; null when absent.
 */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
