/*
 * Tests the login screen from launch against StubServer. Setup starts the server and the app. Each
 * test either signs in through signIn or only types into the domain, e-mail and password fields
 * through fill. Outcomes are read from four places: the navigation destination, the latest dialog,
 * the button's enabled state, or the practice that the app's practice manager emits after sign-in.
 * Teardown stops the server before the app.
 */
package com.priberix.chewyforvets

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.practice.model.Practice
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Sign-in from the app's start, against the stand-in server: the app's own Application,
 * MainActivity, login screen and component.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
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
    fun staffSignInOpensTheMainScreenAndLoadsThePractice() {
        signIn("vet@example.com", "password1")
        waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
        var practice: Practice? = null
        // subscribe stores whatever the practice flow emits. The wait below then lets the test go
        // on only once a named practice has arrived, which may come after the destination change.
        activity.practiceManager.getPractice().subscribe { practice = it }
        waitUntil("the practice") { practice?.name != null }
        // practice is non-null here because the wait just saw its name.
        assertEquals("Maple Grove Animal Hospital", practice!!.name)
    }

    @Test
    fun aDomainTypedWithItsGraphqlPathSignsInToTheMainScreen() {
        // The path already ends with the graphql segment; it must not be appended a second time.
        fill("http://dev.localhost:${server.port()}/graphql", "vet@example.com", "password1")
        activity.findViewById<Button>(R.id.button).performClick()
        waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStaysOnTheSignInScreen() {
        signIn("vet@example.com", "wrong")
        // The failure shows in a dialog. Only a non-blank message is required, not its wording.
        waitUntil("an error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.isNotBlank())
        // Still on loginFragment, so the wrong password caused no navigation.
        assertEquals(R.id.loginFragment, activity.currentDestination())
    }

    @Test
    fun signInWaitsUntilEveryFieldIsFilled() {
        // An empty password keeps the button disabled, and so does a malformed e-mail with the
        // other fields valid. Only the third call, with all three valid, enables it.
        fill("http://dev.localhost:${server.port()}", "vet@example.com", "")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("http://dev.localhost:${server.port()}", "not an e-mail", "password1")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("http://dev.localhost:${server.port()}", "vet@example.com", "password1")
        assertTrue(activity.findViewById<Button>(R.id.button).isEnabled)
    }

    private fun signIn(email: String, password: String) {
        fill("http://dev.localhost:${server.port()}", email, password)
        activity.findViewById<Button>(R.id.button).performClick()
    }

    private fun fill(domain: String, email: String, password: String) {
        activity.findViewById<EditText>(R.id.domain).setText(domain)
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        // Idling after the texts runs the main-thread work they queued, so the button state is
        // current when read.
        ShadowLooper.idleMainLooper()
    }
}
