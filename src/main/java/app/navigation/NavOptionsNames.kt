package app.navigation

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults

/** The screens' slide-in options (app.util's defaults). */
fun NavOptions.Builder.buildNavOptions(): NavOptions = buildSlideOptionsWithDefaults()
