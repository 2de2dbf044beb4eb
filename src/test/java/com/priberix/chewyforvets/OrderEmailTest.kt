/*
 * Checks the e-mail confirmation step of a new order, with a fresh StubServer and app per test.
 * start() signs in and opens the orders tab, and stop() shuts both down. The test searches for the
 * client and taps the row. It then types an address with no top-level domain and afterwards a full
 * one, asserting each time on the Continue button and on the server's shop accounts.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A new order for a client with no shop account (the seed's Priya Shah) confirms the
 * client's e-mail before the client's details.
 */
@RunWith(RobolectricTestRunner::class)
class OrderEmailTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun anInvalidEmailKeepsContinueDisabledAndAConfirmedOneIsSetOnTheClient() {
        waitUntil("the new-order button") { activity.findViewById<View>(R.id.fab) != null }
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil("the client search") { activity.findViewById<View>(R.id.select_client_message) != null }
        activity.findViewById<EditText>(R.id.search).setText("Shah")
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // Search results arrive asynchronously, so this polls the laid-out rows until the client's
        // name appears.
        waitUntil("the client in the results") { rowTexts(recycler, R.id.client_name).contains("Priya Shah") }
        tap((0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.client_name)?.text?.toString() == "Priya Shah" })
        waitUntil("the e-mail step") { activity.tabDestination() == R.id.emailConfirmationFragment }
        waitUntil("the e-mail field") { activity.findViewById<View>(R.id.email_input)?.isShown == true }

        // Nothing follows the domain name after the '@', so the value is invalid and Continue must
        // turn disabled.
        activity.type(R.id.email_input, "priya.shah@example")
        waitUntil("Continue disabled") { !activity.findViewById<View>(R.id.continue_button).isEnabled }
        tap(activity.findViewById(R.id.continue_button))
        // The tap on the disabled button created no account under the full address, so the account
        // found later comes from the second Continue.
        assertNull(server.shopAccount("priya.shah@example.com"))

        activity.type(R.id.email_input, "priya.shah@example.com")
        waitUntil("Continue enabled") { activity.findViewById<View>(R.id.continue_button).isEnabled }
        tap(activity.findViewById(R.id.continue_button))
        waitUntil("the client details step") { activity.tabDestination() == R.id.userDetailsFragment }
        // The shop account's text carries a " #" suffix after the address, which substringBefore
        // drops before comparing.
        assertEquals("priya.shah@example.com", server.shopAccount("priya.shah@example.com")?.substringBefore(" #"))
    }
}
