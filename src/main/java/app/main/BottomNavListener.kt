/*
 * Handles bottom navigation taps by swapping which tab's NavHostFragment is attached, then
 * publishes that tab's NavController. It looks up the fragment tag for the tapped item and pops
 * back to the initial tab. For any other tab it attaches that tab's host in a new back-stack entry
 * and detaches the initial tab's fragment. Shared Ref holders pass the selected tag, and whether
 * the home tab is showing, back to the caller.
 */
package app.main

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.a_2
import androidx.fragment.app.p_2
import androidx.lifecycle.q_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.fragment.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import ei.*

class BottomNavListener(val mainFragment: MainFragment, val fragmentManager: FragmentManager,
        val menuTags: SparseArray<*>, val tagHolder: Ref.ObjectRef<String>, val initialTag: String,
        val homeTabState: Ref.BooleanRef, val viewModel: MutableLiveData<NavController>

) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        var used = false

        // Taps are ignored while back navigation is disabled or once state is saved, because
        // committing a transaction after state is saved throws.
        if (mainFragment.isBackEnabled() && !fragmentManager.isStateSaved) {

            val newTag = menuTags.get(item.itemId) as String?

            if (tagHolder.element != newTag) {

                // The inclusive pop removes the entry that an earlier switch pushed under
                // initialTag, which puts the initial tab back in place before the new one is
                // applied.
                fragmentManager.popBackStack(initialTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // This local shadows the mainFragment property and holds the tapped tab's host.
                // The cast throws if no fragment carries the new tag.
                val mainFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment

                // Choosing the initial tab needs no transaction, because the pop above has already
                // restored it.
                if (initialTag != newTag) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    transaction.attach(mainFragment)
                    transaction.setPrimaryNavigationFragment(mainFragment)
                    // keep the first tab's fragment detached while another tab is selected
                    for (i in 0 until menuTags.size()) {
                        menuTags.keyAt(i)

                        if (menuTags.valueAt(i) as String? != newTag) {
                            transaction.detach(fragmentManager.findFragmentByTag(initialTag)!!)
                        }
                    }
                    // Naming the entry initialTag is what lets the next switch pop it again.
                    transaction.addToBackStack(initialTag)
                    transaction.setReorderingAllowed(true)
                    transaction.commit()
                }

                tagHolder.element = newTag
                homeTabState.element = newTag == initialTag

                // The NavController comes from the tab's host fragment, while this.mainFragment
                // still refers to the owning MainFragment.
                val navController = mainFragment.navController
                (this.mainFragment.activity as MainActivity).navController = navController
                viewModel.value = navController

                // True tells the navigation view to mark the item selected; false leaves the
                // current selection unchanged.
                used = true
            }
        }

        return used
    }
}
