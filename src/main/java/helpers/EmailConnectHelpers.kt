package helpers

import android.view.View
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBindings
import app.mapper3.ModelMappers

/** The view with this id under this one, as the connect screen looks its views up. */
fun <T : View> View.findDescendantView(id: Int): T? = ViewBindings.findChildViewById(this, id)

/** The slide-in navigation options, with the back stack entry to clear and R8's mask. */
fun NavOptions.Builder.buildSlideOptionsWithDefaults(clearToBackstackId: Int?, mask: Int): NavOptions =
    ModelMappers.buildSlideOptionsWithDefaults(this, clearToBackstackId, mask)
