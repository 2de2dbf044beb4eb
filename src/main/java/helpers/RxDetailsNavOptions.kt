package helpers

import androidx.navigation.NavOptions
import app.mapper3.ModelMappers

/**
 * The slide-in options the prescription screens navigate with (as ModelMappers builds them).
 */
fun NavOptions.Builder.buildWithAnimations(): NavOptions = ModelMappers.buildSlideOptionsWithDefaults(this, null, 3)
