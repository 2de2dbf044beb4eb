/*
 * Tests the offer of biometric sign-in after a password sign-in, and signing back in with it,
 * against a StubServer started per test. canAuthenticate sets what Robolectric's shadow
 * BiometricManager reports, signIn starts the app and waits for the home tab, and incentiveSheet
 * finds the offer among the shown dialogs. Results are read from the sheet, the account page's
 * biometrics switch, the analytics store's biometric setting and ShadowBiometricPrompt's current
 * prompt after signOutAndRestart.
 */
package com.priberix.chewyforvets

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.di3.analytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The offer of biometric sign-in after signing in, and signing in with it. */
@RunWith(RobolectricTestRunner::class)
class BiometricTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    /**
     * Each test calls this before signIn, so the value is already in place when the app starts.
     */
    private fun canAuthenticate(available: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(available)
    }

    /**
     * Several bottom sheets can be shown, so the offer is picked out as the one holding
     * split_button; the result is null when no shown bottom sheet has it.
     */
    private fun incentiveSheet(): BottomSheetDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>()
            .firstOrNull { it.findViewById<View>(R.id.split_button) != null }

    private fun signIn(email: String = "vet@example.com", password: String = "password1"): MainActivity {
        val activity = startApp()
        activity.signInToMain(server, email, password)
        // Returns only once the tab's own destination is the home screen, where the offer appears.
        waitUntil("the home tab") { activity.tabDestination() == R.id.homeFragment }
        return activity
    }

    @Test
    fun withBiometricsTheSheetIsOfferedAndEnableTurnsTheSettingOn() {
        canAuthenticate(true)
        val activity = signIn()
        waitUntil("the biometric sheet") { incentiveSheet()?.isShowing == true }
        val sheet = incentiveSheet()!!
        // right_button is the enable choice; the setting is read as soon as the sheet has closed.
        sheet.findViewById<View>(R.id.right_button)!!.performClick()
        waitUntil("the sheet closed") { !sheet.isShowing }
        assertEquals(true, activity.activityComponent.analytics.observeBiometricSignIn().blockingFirst())
        // Dismissed once, it is not offered again when the user moves between tabs.
        activity.tapTab(R.id.prescriptions_graph)
        activity.tapTab(R.id.home_graph)
        assertFalse(sheet.isShowing)
        // The account page shows the setting, on; turned off there, the next sign-in offers no prompt.
        activity.tapTab(R.id.account_graph)
        waitUntil("the biometric switch") { activity.findViewById<View>(R.id.biometrics)?.isShown == true }
        waitUntil("the switch on") { biometricSwitch(activity).isChecked }
        // The row's container takes the tap, as with the other switches on the account page.
        activity.findViewById<View>(R.id.biometrics).findViewById<View>(R.id.container).performClick()
        waitUntil("the setting off") { activity.activityComponent.analytics.observeBiometricSignIn().blockingFirst() == false }
        val restarted = activity.signOutAndRestart()
        // Waiting for the stored e-mail first gives a prompt time to appear if one were going to,
        // so the null check below means something.
        waitUntil("the stored e-mail on the sign-in screen") {
            restarted.findViewById<EditText>(R.id.email)?.text.toString() == "vet@example.com"
        }
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() == null)
    }

    private fun biometricSwitch(activity: MainActivity): Switch =
        activity.findViewById<View>(R.id.biometrics).findViewById(R.id.switch_view)

    @Test
    fun withoutBiometricsNoSheetAndNoAccountSwitch() {
        canAuthenticate(false)
        val activity = signIn()
        activity.tapTab(R.id.account_graph)
        waitUntil("the account page") { activity.findViewById<View>(R.id.sign_out)?.isShown == true }
        assertTrue(incentiveSheet() == null)
        // The row is in the layout but is not shown when the shadow reports that biometrics are
        // unavailable.
        assertFalse(activity.findViewById<View>(R.id.biometrics).isShown)
        // The setting stays false because the sheet never offered it.
        assertEquals(false, activity.activityComponent.analytics.observeBiometricSignIn().blockingFirst())
    }

    @Test
    fun withBiometricSignInOnThePromptSignsTheSignedOutUserBackIn() {
        canAuthenticate(true)
        val activity = signIn("tech@example.com", "password3")
        waitUntil("the biometric sheet") { incentiveSheet()?.isShowing == true }
        incentiveSheet()!!.findViewById<View>(R.id.right_button)!!.performClick()
        val restarted = activity.signOutAndRestart()
        // With the setting on, the restarted sign-in screen raises the prompt without any tap.
        waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals(R.id.loginFragment, restarted.currentDestination())
        // Completes the shadow's prompt session as a successful authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // mainFragment is the outer graph's destination and homeFragment is the tab's own, so both
        // are checked.
        waitUntil("the home tab") { restarted.currentDestination() == R.id.mainFragment && restarted.tabDestination() == R.id.homeFragment }
        // Signed in as after a password sign-in: greeted by name, with the staff's tabs.
        waitUntil("the greeting") { restarted.findViewById<TextView>(R.id.welcome)?.text.toString() == "Welcome, Tess" }
        val menu = restarted.bottomNavigation().menu
        // Only visible menu items are counted, because the menu can hold hidden ones; this account
        // is expected to see five.
        assertEquals(5, (0 until menu.size()).count { menu.getItem(it).isVisible })
    }

    @Test
    fun withBiometricSignInOffNoPrompt() {
        canAuthenticate(false)
        // Biometrics are unavailable, so the setting never turns on before the sign-out.
        val restarted = signIn().signOutAndRestart()
        // The stored e-mail comes with the stored password and the setting.
        waitUntil("the stored e-mail on the sign-in screen") {
            restarted.findViewById<EditText>(R.id.email)?.text.toString() == "vet@example.com"
        }
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() == null)
    }
}
