package androidx.navigation

import android.view.View

/** navigation-runtime-ktx's View.findNavController: the controller of the view's navigation host. */
fun View.findNavController(): NavController = Navigation.findNavController(this)
