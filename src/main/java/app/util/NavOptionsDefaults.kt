package app.util

import androidx.navigation.NavOptions
import app.mapper3.ModelMappers

/**
 * The slide-in navigation options with their defaults (ModelMappers.buildSlideOptionsWithDefaults
 * with no back stack entry to clear and mask 3).
 */
fun NavOptions.Builder.buildSlideOptionsWithDefaults(): NavOptions =
    ModelMappers.buildSlideOptionsWithDefaults(this, null, 3)
