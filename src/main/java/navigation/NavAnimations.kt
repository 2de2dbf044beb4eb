package navigation

import androidx.navigation.NavOptions
import app.util.buildSlideOptionsWithDefaults

/**
 * The slide-in navigation options under the names the new-prescription screens build them by.
 */
fun NavOptions.Builder.buildAnimated(): NavOptions = buildSlideOptionsWithDefaults()
