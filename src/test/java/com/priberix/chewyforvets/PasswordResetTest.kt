package com.priberix.chewyforvets

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Password reset (jobs A4 and A5) from the app's start, against the stand-in server: the login
 * screen's link to the reset request.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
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
    }

    @Test
    fun requestingAResetSendsTheMailAndReturnsToSignIn() {
        openForgotPassword()
        request("vet@example.com")
        waitUntil("the sign-in screen") { activity.currentDestination() == R.id.loginFragment }
        assertNotNull(server.passwordResetToken("vet@example.com"))
    }

    @Test
    fun anUnknownEmailShowsTheServersErrorAndStays() {
        openForgotPassword()
        request("nobody@example.com")
        waitUntil("an error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("nobody@example.com"))
        assertEquals(R.id.forgotPasswordFragment, activity.currentDestination())
    }

    @Test
    fun theRequestWaitsForADomainAndAValidEmail() {
        openForgotPassword()
        fill("http://dev.localhost:${server.port()}", "vet.example.com")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("", "vet@example.com")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("http://dev.localhost:${server.port()}", "vet@example.com")
        assertTrue(activity.findViewById<Button>(R.id.button).isEnabled)
        assertNull(server.passwordResetToken("vet@example.com"))
    }

    private fun openForgotPassword() {
        activity.findViewById<TextView>(R.id.forgot_password).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.forgotPasswordFragment, activity.currentDestination())
    }

    private fun request(email: String) {
        fill("http://dev.localhost:${server.port()}", email)
        activity.findViewById<Button>(R.id.button).performClick()
    }

    private fun fill(domain: String, email: String) {
        activity.findViewById<EditText>(R.id.domain).setText(domain)
        activity.findViewById<EditText>(R.id.email).setText(email)
        ShadowLooper.idleMainLooper()
    }
}
