package app.findaccount

import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

/*
 * What the find-account handlers read of the screen they are given.
 */
internal val FindChewyAccountFragment.fragment get() = this

internal fun FindChewyAccountFragment.navController() = navController

/** Sends the event to the screen's stream, as a relay's accept does. */
internal fun <T : Any> xi.b_2<T>.accept(value: T) = c(value)
