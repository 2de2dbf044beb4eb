package mappers

import androidx.navigation.NavOptions

/** ModelMappers' navigation options under the package the order screens import it from. */
object ModelMappers {
    fun buildSlideOptionsWithDefaults(builder: NavOptions.Builder, clearToBackstackId: Int?, mask: Int): NavOptions =
        app.mapper3.ModelMappers.buildSlideOptionsWithDefaults(builder, clearToBackstackId, mask)
}
