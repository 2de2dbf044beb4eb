package com.priberix.chewyforvets.ui.main.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

/**
 * When back pops the tab switches off the back stack, selects the first tab again, and gives a
 * selected graph that has lost its destination its start destination back.
 */
class NavigationBackStackListener(
    val mainFragment: MainFragment,
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val firstFragmentTag: String,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Switching to another tab puts the first tab's tag on the back stack; once back has
        // popped it, the first tab is shown again.
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            mainFragment.binding?.bottomNavigation?.selectedItemId = firstFragmentGraphId.element
        }

        // Reset the graph if the current destination is not valid (happens when the back stack
        // is popped after using the back button).
        selectedNavController.value?.let { navController ->
            if (navController.currentDestination == null) {
                navController.navigate(navController.graph.id)
            }
        }
    }

    private fun isOnBackStack(tag: String): Boolean {
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == tag) {
                return true
            }
        }
        return false
    }
}
