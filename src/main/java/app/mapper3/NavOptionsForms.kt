package app.mapper3

import androidx.navigation.NavOptions

/** The slide animations with nothing popped, as the new-prescription list's rows build them. */
fun NavOptions.Builder.buildSlideOptionsWithDefaults(): NavOptions = ModelMappers.buildSlideOptionsWithDefaults(this, null, 1)
