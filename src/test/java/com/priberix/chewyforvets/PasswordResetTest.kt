/*
 * Covers password reset under Robolectric. It tests the forgot-password request from the login
 * screen, with its validation and errors, and the new-password screen opened by a reset link. It
 * also signs in with a password set from the server's token. start() and stop() give each test its
 * own StubServer and app. The private helpers open the request screen and fill or submit its form,
 * idling the main looper so the button's enabled state follows the fields. A private startApp
 * variant launches MainActivity with a view intent.
 */
package com.priberix.chewyforvets

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.base.getActivityComponent
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Flowable
import presenter.PresenterView
import presenter.UiEvent
import resetpassword.PasswordEvent
import resetpassword.ResetPasswordFragmentViewModel
import resetpassword.ResetPasswordParams
import resetpassword.ResetPasswordViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Password reset from the app's start, against the stand-in server: the login
 * screen's link to the reset request, and the reset e-mail's link to the new-password screen.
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
        stopApp()
    }

    @Test
    fun requestingAResetSendsTheMailAndReturnsToSignIn() {
        openForgotPassword()
        request("vet@example.com")
        waitUntil("the sign-in screen") { activity.currentDestination() == R.id.loginFragment }
        // A token for the address is the server's record that the reset request was made.
        assertNotNull(server.passwordResetToken("vet@example.com"))
    }

    @Test
    fun anUnknownEmailShowsTheServersErrorAndStays() {
        openForgotPassword()
        request("nobody@example.com")
        // The failure arrives asynchronously and is shown as a dialog, so the test polls for it.
        waitUntil("an error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // android.R.id.message is the message view of the platform's dialog.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("nobody@example.com"))
        assertEquals(R.id.forgotPasswordFragment, activity.currentDestination())
    }

    @Test
    fun theRequestWaitsForADomainAndAValidEmail() {
        openForgotPassword()
        // An address with no '@' keeps the button disabled even with a domain, and an empty domain
        // does the same with a valid address.
        fill("http://dev.localhost:${server.port()}", "vet.example.com")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("", "vet@example.com")
        assertFalse(activity.findViewById<Button>(R.id.button).isEnabled)
        fill("http://dev.localhost:${server.port()}", "vet@example.com")
        assertTrue(activity.findViewById<Button>(R.id.button).isEnabled)
        // The button was never clicked, so no reset was requested.
        assertNull(server.passwordResetToken("vet@example.com"))
    }

    @Test
    fun theResetLinkOpensTheNewPasswordScreenWhichWaitsForTwoEqualPasswords() {
        // The reset token rides in the link's query; the link alone brings the app to the reset
        // screen, with no sign-in.
        val link = startApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://dev.localhost/reset-password?token=abc")))
        assertEquals(R.id.resetPasswordFragment, link.currentDestination())
        val button = link.findViewById<Button>(R.id.button)
        link.findViewById<EditText>(R.id.password).setText("newpassword1")
        link.findViewById<EditText>(R.id.confirm_password).setText("newpassword2")
        // Text changes reach the button's state only after the main looper runs.
        ShadowLooper.idleMainLooper()
        assertFalse(button.isEnabled)
        link.findViewById<EditText>(R.id.confirm_password).setText("newpassword1")
        ShadowLooper.idleMainLooper()
        assertTrue(button.isEnabled)
    }

    /**
     * The link's host alone cannot reach a stand-in on a port of its own (see the report), so the
     * new password goes through the reset screen's presenter with the server's full address.
     */
    @Test
    fun aPasswordSetFromTheResetTokenLetsTheVetSignInWithIt() {
        openForgotPassword()
        request("vet@example.com")
        waitUntil("the sign-in screen") { activity.currentDestination() == R.id.loginFragment }
        val token = server.passwordResetToken("vet@example.com")!!
        // The factory is invoked to build the presenter, given the token, the server's full
        // address and the repository from the activity's component.
        val presenter = ResetPasswordViewModelFactory(
            ResetPasswordParams(token, "http://dev.localhost:${server.port()}"),
            activity.getActivityComponent().getAppointmentRepository()
        )()
        // The attached view's stream emits the new password, then its confirmation, then
        // InitEvent, and that sequence is the input the presenter acts on.
        presenter.attach(object : PresenterView<ResetPasswordFragmentViewModel> {
            override fun observeState(): Flowable<UiEvent> = Flowable.just(
                PasswordEvent.PasswordTextChangedEvent("newpassword1"),
                PasswordEvent.ConfirmPasswordTextChangedEvent("newpassword1"),
                PasswordEvent.InitEvent
            )
        })
        // Polls the presenter's latest state until it reports success.
        waitUntil("the new password") { presenter.stateSubject.value!!.success }
        // The activity is still on the login screen after the request above. Reaching the main
        // screen with the new password shows the server stored it.
        activity.findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
        activity.findViewById<EditText>(R.id.email).setText("vet@example.com")
        activity.findViewById<EditText>(R.id.password).setText("newpassword1")
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.button).performClick()
        waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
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

/** Starts the app as startApp() does, but as the device would open it for a link. */
private fun startApp(link: Intent): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // The service is created and bound first, before the activity exists.
    val intent = Intent(app, AppService::class.java)
    Robolectric.buildService(AppService::class.java, intent).create().get().onBind(intent)
    // Setting the class turns the view link into an explicit intent for MainActivity while keeping
    // its action and data.
    link.setClass(app, MainActivity::class.java)
    // setup() takes the activity through create, start and resume, and the idle then runs the work
    // that the link's navigation posted.
    val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
    ShadowLooper.idleMainLooper()
    return activity
}
