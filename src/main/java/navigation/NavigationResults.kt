package navigation

import androidx.navigation.NavController

/** A value a screen left for the current one (the client editor's), or the default. */
fun <T> NavController.getNavigationResult(key: String, defaultValue: T): T = getCurrentBackStackValue(key, defaultValue)

fun NavController.removeNavigationResult(key: String) = removeCurrentBackStackValue(key)
