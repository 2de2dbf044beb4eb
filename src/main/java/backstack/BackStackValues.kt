package backstack

import androidx.navigation.NavController
import navigation.getCurrentBackStackValue as currentValue
import navigation.removeCurrentBackStackValue as removeValue

/**
 * The back-stack value helpers of navigation/BackStackValues.kt, under the package the
 * new-prescription screens import them from.
 */
fun <T> NavController.getCurrentBackStackValue(key: String, defaultValue: T): T = currentValue(key, defaultValue)

fun NavController.removeCurrentBackStackValue(key: String) = removeValue(key)
