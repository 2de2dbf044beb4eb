package utils

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults

/**
 * The default (slide-in) navigation options, under the name the new-prescription screens use.
 */
fun NavOptions.Builder.defaultNavOptions(): NavOptions = buildSlideOptionsWithDefaults()
