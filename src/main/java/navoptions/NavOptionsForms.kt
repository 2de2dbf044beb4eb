package navoptions

import androidx.navigation.NavOptions
import app.mapper3.ModelMappers

/**
 * ModelMappers.buildSlideOptions in the extension form some click listeners call: slide in from
 * the side, no back stack cleared.
 */
fun NavOptions.Builder.slideOptions(): NavOptions = ModelMappers.buildSlideOptions(this, null, false)
