package utils

import androidx.navigation.NavOptions

/** The default (slide-in) navigation options, under the name the product search imports. */
fun NavOptions.Builder.buildSlideOptionsWithDefaults(): NavOptions = defaultNavOptions()
