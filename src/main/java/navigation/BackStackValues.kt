package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers

/**
 * The slide-in options with their defaults: no pop-up-to destination.
 */
fun buildSlideOptionsWithDefaults(): NavOptions =
    ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)

/**
 * A value another screen left for the current destination (its back-stack entry's saved state),
 * or defaultValue when none was left.
 */
fun <T> NavController.getCurrentBackStackValue(key: String, defaultValue: T): T =
    currentBackStackEntry?.savedStateHandle?.get<T>(key) ?: defaultValue

/**
 * Removes a value left for the current destination, so that it is acted on once.
 */
fun NavController.removeCurrentBackStackValue(key: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
