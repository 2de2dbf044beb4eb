/*
 * Signs in as two different seed users and checks the home screen each gets: the test waits for
 * the greeting, then checks which shortcuts are shown and which string resource fills a label.
 * Each test starts its own stub server and app and stops both afterwards.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The home dashboard: greeting and shortcuts from the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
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

    /**
     * Reads a TextView's text as a String for comparison.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun aVetIsGreetedByLastNameAndMayCreatePrescriptions() {
        activity.signInToMain(server, "vet@example.com", "password1")
        waitUntil("the greeting") { text(R.id.welcome) == "Welcome, Dr. Hale" }
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(R.id.create_new_rx).isShown)
        assertTrue(activity.findViewById<View>(R.id.search_by_client).isShown)
        assertEquals(activity.getString(R.string.welcome_to_practice_hub_wholesale), text(R.id.welcome_to_practice_hub))
    }

    @Test
    fun otherStaffAreGreetedByFirstNameWithoutTheNewRxShortcut() {
        activity.signInToMain(server, "tech@example.com", "password3")
        waitUntil("the greeting") { text(R.id.welcome) == "Welcome, Tess" }
        // For this user the new-prescription shortcut is hidden while the client search stays.
        assertFalse(activity.findViewById<View>(R.id.create_new_rx).isShown)
        assertTrue(activity.findViewById<View>(R.id.search_by_client).isShown)
        assertEquals(activity.getString(R.string.approve_pending_requests_retail), text(R.id.approve_pending_requests_label))
    }
}
