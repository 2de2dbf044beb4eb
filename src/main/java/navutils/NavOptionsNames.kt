package navutils

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults

/**
 * The slide-in navigation options, under the name the review builds them by.
 */
fun NavOptions.Builder.withSlideAnimations(): NavOptions = buildSlideOptionsWithDefaults()
