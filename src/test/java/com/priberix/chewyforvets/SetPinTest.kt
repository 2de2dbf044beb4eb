/*
 * Exercises the set-PIN screen that a vet without a PIN reaches after sign-in. Setup types the
 * server's loopback domain and that vet's credentials, signs in, and waits for both the
 * destination and a visible form. Each test then fills the password and the two PIN fields through
 * fill. It checks one of three things: the PIN the server stored, the mismatch alert, or whether
 * submit is enabled. Teardown stops the server before the app.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Setting the approval PIN from the app's start, against the stand-in server: a vet
 * without a PIN (the seed's newvet@example.com) is sent to the set-PIN screen after sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SetPinTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        // The domain carries the port StubServer bound at start, so the app signs in to this
        // test's server.
        activity.findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
        activity.findViewById<EditText>(R.id.email).setText("newvet@example.com")
        activity.findViewById<EditText>(R.id.password).setText("password4")
        // Idling runs the work the text changes posted, so the button's enabled state reflects all
        // three fields before the click.
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.button).performClick()
        waitUntil("the set-PIN screen") { activity.currentDestination() == R.id.setPinFragment }
        // The destination can change before the form is visible. Waiting for the scroll view keeps
        // fill from typing into a screen not yet shown.
        waitUntil("the set-PIN form") { activity.findViewById<View>(R.id.scroll_view)?.visibility == View.VISIBLE }
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun vetWithoutPinSetsOneAndGoesOnToTheMainScreen() {
        fill("password4", "4321", "4321")
        activity.findViewById<Button>(R.id.submit_button).performClick()
        waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
        // The server keeps the PIN per e-mail, so this proves the submit reached it with the typed
        // value.
        assertEquals("4321", server.pin("newvet@example.com"))
    }

    @Test
    fun differentPinsShowTheMismatchAlertAndSendNothing() {
        fill("password4", "1234", "1243")
        activity.findViewById<Button>(R.id.submit_button).performClick()
        waitUntil("an alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Compared with the app's own string resource, so the check follows any change of wording.
        assertEquals(activity.getString(R.string.pins_not_matching_error_message), message)
        assertEquals(R.id.setPinFragment, activity.currentDestination())
        // A null PIN means the server received nothing for this vet.
        assertNull(server.pin("newvet@example.com"))
    }

    @Test
    fun submitWaitsForThePasswordAndTwoFourDigitPins() {
        // A three-digit PIN keeps submit disabled even with the password filled. So does an empty
        // password with valid PINs. Only all three fields valid enable it.
        fill("password4", "123", "123")
        assertFalse(activity.findViewById<Button>(R.id.submit_button).isEnabled)
        fill("", "1234", "1234")
        assertFalse(activity.findViewById<Button>(R.id.submit_button).isEnabled)
        fill("password4", "1234", "1234")
        assertTrue(activity.findViewById<Button>(R.id.submit_button).isEnabled)
    }

    private fun fill(password: String, pin: String, confirmation: String) {
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<EditText>(R.id.pin1).setText(pin)
        activity.findViewById<EditText>(R.id.pin2).setText(confirmation)
        // Idling after the three texts lets posted updates land before the caller reads isEnabled.
        ShadowLooper.idleMainLooper()
    }
}
