package helpers

import androidx.navigation.NavController

/**
 * Removes a result another screen left for the current destination, so it is handled once.
 */
fun NavController.clearResult(key: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
