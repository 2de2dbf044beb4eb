package app.main

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.a_2
import androidx.fragment.app.p_2
import androidx.lifecycle.q_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.fragment.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.quadetec.j_2
import app.quadetec.l_2

/**
 * Switches between NavHostFragments found by tag when a bottom-navigation item is selected.
 */
class BottomNavListener(val mainFragment: MainFragment, val fragmentManager: p_2,
        val menuTags: SparseArray<*>, val tagHolder: l_2<String?>, val initialTag: String,
        val homeTabState: j_2, val viewModel: q_2<NavController>

) : BottomNavigationView.b_2 {

    override fun a(item: MenuItem): Boolean {

        // Stays false unless a tab other than the current one was switched to.
        var used = false

        if (mainFragment.f0() && !com.priberix.chewyforvets.R()) {

            // Tags are keyed by menu item id; an id with no entry gives a null tag.
            val newTag = menuTags.get(item.itemId) as String?

            if (tagHolder.g != newTag) {

                fragmentManager.Y(initialTag)

                // This local shadows the mainFragment property; the property is reached through
                // this below.
                val mainFragment = fragmentManager.I(newTag) as NavHostFragment

                // Returning to the initial tab skips the transaction and only updates the state
                // below.
                if (initialTag != newTag) {
                    val transaction = a_2(fragmentManager)
                    // Default navigation animations for enter, exit and both pop directions.
                    transaction.b = R.anim.nav_default_enter_anim
                    transaction.c = R.anim.nav_default_exit_anim
                    transaction.d = R.anim.nav_default_pop_enter_anim
                    transaction.e = R.anim.nav_default_pop_exit_anim
                    transaction.e(mainFragment)
                    transaction.r(mainFragment)
                    // keep the first tab's fragment detached while another tab is selected
                    for (i in 0 until menuTags.size()) {
                        menuTags.keyAt(i)

                        if (menuTags.valueAt(i) as String? != newTag) {
                            transaction.k(fragmentManager.I(initialTag)!!)
                        }
                    }
                    transaction.d(initialTag)
                    transaction.p = true
                    transaction.f()
                }

                // Remembering the tag makes reselecting the same item fail the check above.
                tagHolder.g = newTag
                // True only while the initial tab is the one shown.
                homeTabState.g = newTag == initialTag

                // The activity and viewModel both get the selected host's controller.
                val navController = mainFragment.f0()
                (this.mainFragment.h() as MainActivity).navController = navController
                viewModel.i(navController)

                used = true
            }
        }

        return used
    }
}
