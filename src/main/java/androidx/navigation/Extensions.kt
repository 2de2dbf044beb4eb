// R8 names of NavController's members
// (c getBackStackEntry, d getCurrentBackStackEntry, e getCurrentDestination, g getGraph, h getPreviousBackStackEntry,
// j navigate, l popBackStack, m popBackStack to a destination) and NavBackStackEntry's (b getSavedStateHandle), each
// handing on to the public member.
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/** getBackStackEntry */
fun NavController.c(destinationId: Int): NavBackStackEntry = getBackStackEntry(destinationId)

/** getCurrentBackStackEntry */
fun NavController.d(): NavBackStackEntry? = currentBackStackEntry

/** getCurrentDestination */
fun NavController.e(): NavDestination? = currentDestination

/** getGraph */
fun NavController.g(): NavGraph = graph

/** getPreviousBackStackEntry */
fun NavController.h(): NavBackStackEntry? = previousBackStackEntry

/** navigate */
fun NavController.j(resId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(resId, args, navOptions)

/** popBackStack */
fun NavController.l(): Boolean = popBackStack()

/** popBackStack(destinationId, inclusive) */
fun NavController.m(destinationId: Int, inclusive: Boolean): Boolean = popBackStack(destinationId, inclusive)

/** getSavedStateHandle */
fun NavBackStackEntry.b(): SavedStateHandle = savedStateHandle


/** navigate with NavOptions in their R8 form, a p_2 holding the real options */
fun NavController.j(resId: Int, args: Bundle?, navOptions: p_2) = navigate(resId, args, navOptions.options)

/** NavGraph's id (getId) */
val NavGraph.i: Int get() = id
