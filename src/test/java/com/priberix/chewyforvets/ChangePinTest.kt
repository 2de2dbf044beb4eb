/*
 * Signs a vet in, opens the PIN screen from the account page's PIN row, checks the e-mail and
 * clinic domain shown there, then changes the PIN through the form and checks the new PIN on the
 * StubServer.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/** Changing the approval PIN from the account page. */
@RunWith(RobolectricTestRunner::class)
class ChangePinTest {
    private val server = StubServer.start(0)

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aVetChangesThePinFromTheAccountPage() {
        val activity = startApp()
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.account_graph)
        waitUntil("the PIN row") { activity.findViewById<View>(R.id.pin)?.isShown == true }
        activity.findViewById<View>(R.id.pin).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.pinFragment }
        waitUntil("the e-mail") { activity.findViewById<TextView>(R.id.email)?.text.toString() == "vet@example.com" }
        // The domain shown is the stub server's local address, with the same port the app signed
        // in against.
        assertEquals("http://dev.localhost:${server.port()}", activity.findViewById<TextView>(R.id.clinic_domain).text.toString())

        activity.findViewById<View>(R.id.change_pin).performClick()
        waitUntil("the change-PIN form") { activity.findViewById<View>(R.id.scroll_view)?.visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.password).setText("password1")
        activity.findViewById<EditText>(R.id.pin1).setText("9876")
        activity.findViewById<EditText>(R.id.pin2).setText("9876")
        // Idled so that the form reacts to the entered text before submit is tapped.
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.submit_button).performClick()
        // A successful change returns to the PIN screen; the server then holds the new PIN.
        waitUntil("the PIN screen again") { activity.tabDestination() == R.id.pinFragment }
        assertEquals("9876", server.pin("vet@example.com"))
    }
}
