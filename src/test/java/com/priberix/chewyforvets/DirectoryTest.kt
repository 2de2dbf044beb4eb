/*
 * Covers the directory tab end to end: each test signs in through openDirectory, which also
 * selects the directory in the bottom navigation, and reads rows through shownNames. shownNames
 * forces a 1080 by 4000 layout of a list and collects the name text of every child row that has
 * the given view. The tests check the seed clients' order, search, the inactive filter, loading a
 * second page when the list scrolls to its end, and search on the pets tab.
 */
package com.priberix.chewyforvets

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.time.Duration

/**
 * The directory tab from the app's start: sign in through
 * the login screen, open the directory from the bottom navigation, search.
 */
@RunWith(RobolectricTestRunner::class)
class DirectoryTest {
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

    @Test
    fun searchNarrowsTheClientListToTheMatchingClients() {
        openDirectory()
        val clients = activity.findViewById<View>(R.id.clients_view)
        val list = clients.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the clients") { shownNames(list).isNotEmpty() }
        // The list starts with exactly the seed's four clients, in this order.
        assertEquals(listOf("Marcus Bell", "Daniel Ortiz", "Olivia Park", "Priya Shah"), shownNames(list))
        // A lower-case query still finds the one matching client, so matching ignores case.
        clients.findViewById<EditText>(R.id.search).setText("park")
        waitUntil("the search result") { shownNames(list) == listOf("Olivia Park") }
    }

    @Test
    fun theInactiveFilterShowsOnlyInactiveClients() {
        openDirectory()
        val clients = activity.findViewById<View>(R.id.clients_view)
        val list = clients.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the clients") { shownNames(list).isNotEmpty() }
        clients.findViewById<View>(R.id.filter).performClick()
        ShadowLooper.idleMainLooper()
        // The filter options sit in a dialog; the inactive option is clicked inside the latest
        // one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.inactive).performClick()
        waitUntil("the inactive clients") { shownNames(list) == listOf("Daniel Ortiz") }
        // The badge is shown while a filter is applied.
        assertTrue(clients.findViewById<View>(R.id.filters_badge).isShown)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOfClients() {
        // One page holds 20 clients; these 20 sort before the seed's four. The app loads the first
        // page at sign-in, so they are added before it.
        for (i in 1..20) server.addClient("Alex%02d".format(i), "Adams", "alex$i@example.com")
        openDirectory()
        val clients = activity.findViewById<View>(R.id.clients_view)
        val list = clients.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the first page") { list.adapter!!.itemCount >= 20 }
        // Waiting for at least 20 then asserting exactly 20 fails if the second page was loaded
        // before the scroll.
        assertEquals(20, list.adapter!!.itemCount)
        // A smooth scroll passes through scroll states as a user's fling would, which the
        // end-of-list loading can observe.
        list.smoothScrollToPosition(19)
        waitUntil("the next page") {
            // Advancing the clock 16 ms on each check gives the smooth scroll animation frames to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // lets the scroll run
            // 20 added clients plus the seed's 4 make 24 once the second page arrives; the idle
            // state means the scroll has ended.
            list.adapter!!.itemCount == 24 && list.scrollState == RecyclerView.SCROLL_STATE_IDLE
        }
        // Jumps to the last row so the next layout draws the final rows.
        list.scrollToPosition(23)
        ShadowLooper.idleMainLooper()
        assertTrue(shownNames(list).contains("Priya Shah"))
    }

    @Test
    fun thePetsListShowsTheSeedsPetsAndSearchNarrowsIt() {
        openDirectory()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Index 1 is the pets tab.
        tabs.selectTab(tabs.getTabAt(1))
        ShadowLooper.idleMainLooper()
        val pets = activity.findViewById<View>(R.id.pets_view)
        val list = pets.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the pets") { shownNames(list, R.id.pet_name).isNotEmpty() }
        assertEquals(listOf("Biscuit", "Luna", "Mochi", "Pepper", "Rex"), shownNames(list, R.id.pet_name))
        pets.findViewById<EditText>(R.id.search).setText("mochi")
        waitUntil("the search result") { shownNames(list, R.id.pet_name) == listOf("Mochi") }
    }

    /** Signs in (the app then loads the first page of clients) and opens the directory tab. */
    private fun openDirectory() {
        // Points the app at the stub server's port.
        activity.findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
        activity.findViewById<EditText>(R.id.email).setText("vet@example.com")
        activity.findViewById<EditText>(R.id.password).setText("password1")
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.button).performClick()
        // The bottom navigation is only changed once the main screen is the current destination.
        waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.directory_graph
        ShadowLooper.idleMainLooper()
    }

    /** The names on the rows the list draws, laid out tall enough to hold a page. */
    private fun shownNames(list: RecyclerView, nameId: Int = R.id.client_name): List<String> {
        // Unlike the picker helpers, the height is exact, so the list always lays out at 4000;
        // mapNotNull skips children without the name view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(nameId)?.text?.toString() }
    }
}
