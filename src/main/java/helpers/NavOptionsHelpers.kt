package helpers

import androidx.navigation.NavOptions
import com.priberix.chewyforvets.R

/**
 * Slides the next screen in from the right (and back out on pop), and pops the back stack up to
 * popUpToId, which stays, so back from the next screen returns there.
 */
fun NavOptions.Builder.slideOptionsWithDefaults(popUpToId: Int): NavOptions =
    setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .setPopUpTo(popUpToId, false)
        .build()
