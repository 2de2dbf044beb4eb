package navigation

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults

/**
 * The slide-in navigation options under the names the new-prescription screens build them by.
 */
fun NavOptions.Builder.buildAnimated(): NavOptions = buildSlideOptionsWithDefaults()

/** The same options under the name the order flow's screens build them by. */
fun NavOptions.Builder.withDefaultAnimations(): NavOptions = buildSlideOptionsWithDefaults()
