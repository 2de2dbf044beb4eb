package nav

import androidx.navigation.NavController

/**
 * The value a screen left under key in the current back stack entry's saved state (a result
 * handed back on popping to it), or defaultValue when there is none.
 */
fun <T> NavController.getCurrentBackStackValue(key: String, defaultValue: T): T =
    currentBackStackEntry?.savedStateHandle?.get<T>(key) ?: defaultValue

/**
 * Removes the value under key from the current back stack entry's saved state, so it is read once.
 */
fun NavController.removeCurrentBackStackValue(key: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
