package app.navigation

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults as slideOptions

/** The slide-in navigation options, as the client search imports them. */
fun NavOptions.Builder.buildSlideOptionsWithDefaults(): NavOptions = slideOptions()
