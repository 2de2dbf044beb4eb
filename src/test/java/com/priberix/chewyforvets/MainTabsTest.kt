/*
 * Checks the bottom navigation after signing in with signInToMain. visibleTabs reads the bar's
 * menu and keeps the ids of visible items in menu order, so tests can compare which tabs a user's
 * capabilities leave. The other tests tap tabs, press back or use home shortcuts, and compare the
 * selected item with the navigation controller's current destination.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Moving between the main tabs; which tabs the user's capabilities show. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    private fun visibleTabs(): List<Int> {
        val menu = activity.bottomNavigation().menu
        // Hidden items stay in the menu, so they are filtered by visibility rather than counted.
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
    }

    @Test
    fun eachTabOpensTheFirstScreenOfItsGraph() {
        activity.signInToMain(server, "vet@example.com", "password1")
        // Waits for five visible items before tapping, so every tab named in the map is present.
        waitUntil("the orders and directory tabs") { visibleTabs().size == 5 }
        assertEquals(R.id.homeFragment, activity.tabDestination())
        // mapOf keeps insertion order, so the loop visits home last, after leaving it.
        val firstScreens = mapOf(
            R.id.prescriptions_graph to R.id.prescriptionsFragment,
            R.id.orders_graph to R.id.ordersFragment,
            R.id.directory_graph to R.id.directoryFragment,
            R.id.account_graph to R.id.accountFragment,
            R.id.home_graph to R.id.homeFragment,
        )
        for ((tab, screen) in firstScreens) {
            activity.tapTab(tab)
            // Both the bar's selection and the shown screen must follow each tap.
            assertEquals(tab, activity.bottomNavigation().selectedItemId)
            assertEquals(screen, activity.tabDestination())
        }
    }

    @Test
    fun backFromAnotherTabReturnsToHome() {
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.prescriptions_graph)
        // Back from the prescriptions tab returns to home rather than leaving the app.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home tab") { activity.bottomNavigation().selectedItemId == R.id.home_graph }
        assertEquals(R.id.homeFragment, activity.tabDestination())
    }

    @Test
    fun ordersAndDirectoryTabsFollowTheUsersCapabilities() {
        activity.signInToMain(server, "vet2@example.com", "password2")
        waitUntil("the greeting") { activity.findViewById<TextView>(R.id.welcome).text.toString() == "Welcome, Dr. Nash" }
        // This user sees three tabs, in menu order, without orders and directory.
        assertEquals(listOf(R.id.home_graph, R.id.prescriptions_graph, R.id.account_graph), visibleTabs())
    }

    @Test
    fun homeShortcutsOpenTheirTabs() {
        activity.signInToMain(server, "vet@example.com", "password1")
        waitUntil("the search shortcut") { activity.findViewById<View>(R.id.search_by_client).isShown }
        activity.findViewById<View>(R.id.search_by_client).performClick()
        waitUntil("the directory tab") { activity.bottomNavigation().selectedItemId == R.id.directory_graph }
        assertEquals(R.id.directoryFragment, activity.tabDestination())
        activity.tapTab(R.id.home_graph)
        // The approve shortcut switches to the prescriptions tab.
        activity.findViewById<View>(R.id.approve_container).performClick()
        waitUntil("the prescriptions tab") { activity.bottomNavigation().selectedItemId == R.id.prescriptions_graph }
        assertEquals(R.id.prescriptionsFragment, activity.tabDestination())
    }
}
