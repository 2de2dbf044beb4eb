package nav

import androidx.navigation.NavOptions
import app.mapper3.ModelMappers

/** The slide-in navigation options, as the e-mail search builds them. */
object NavHelpers {
    fun buildOptions(builder: NavOptions.Builder, clearToBackstackId: Int?, mask: Int): NavOptions =
        ModelMappers.buildSlideOptionsWithDefaults(builder, clearToBackstackId, mask)
}
