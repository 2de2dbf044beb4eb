package nav

import androidx.navigation.NavOptions
import navoptions.slideOptions as slideOptionsInNavoptions

/** The slide-in navigation options, as the order PIN screen imports them. */
fun NavOptions.Builder.slideOptions(): NavOptions = slideOptionsInNavoptions()
