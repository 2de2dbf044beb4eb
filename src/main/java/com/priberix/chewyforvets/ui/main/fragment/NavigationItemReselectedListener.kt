package com.priberix.chewyforvets.ui.main.fragment

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Reselecting the tab that is shown takes its graph back to its start destination.
 */
class NavigationItemReselectedListener(
    val mainFragment: MainFragment,
    val graphIdToTagMap: SparseArray<String>,
    val fragmentManager: FragmentManager,
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // Tags are keyed by menu item id, which is the id of the tab's graph.
        val selectedTag = graphIdToTagMap.get(item.itemId)
        val selectedFragment = fragmentManager.findFragmentByTag(selectedTag) as NavHostFragment
        val navController = selectedFragment.navController
        // Pops everything above the start destination, which stays.
        navController.popBackStack(navController.graph.startDestination, false)
    }
}
