// R8 name of NavHostFragment's getNavController (f0), handing on to the public member.
package androidx.navigation.fragment

import androidx.navigation.NavController

/** getNavController */
fun NavHostFragment.f0(): NavController = navController
