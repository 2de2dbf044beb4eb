/*
 * Drives the account page of a signed-in vet in Robolectric against a StubServer. Each test gets a
 * fresh server and app, signed in through signInToMain and left on the account tab, and @After
 * stops both. The tests check that the elta_ra switch keeps its state across tab changes and in
 * the analytics store, that the PIN row shows, that the home icon selects the home tab, and that
 * signing out clears the session so a second account sees its own greeting.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.di3.analytics
import app.di3.appointmentRepository
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The account page: its settings and signing out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.account_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    /**
     * The switch is looked up inside the elta_ra_switch row because other rows (the biometrics
     * row, for one) reuse the switch_view id.
     */
    private fun sigCodesSwitch(): Switch =
        activity.findViewById<View>(R.id.elta_ra_switch).findViewById(R.id.switch_view)

    @Test
    fun aSettingSwitchedOffStaysOffWhenThePageIsOpenedAgain() {
        waitUntil("the sig-codes switch on") { sigCodesSwitch().isChecked }
        // The tap goes to the row's container rather than to the switch; the wait below confirms
        // the switch follows it.
        activity.findViewById<View>(R.id.elta_ra_switch).findViewById<View>(R.id.container).performClick()
        waitUntil("the sig-codes switch off") { !sigCodesSwitch().isChecked }
        activity.tapTab(R.id.home_graph)
        activity.tapTab(R.id.account_graph)
        // The safe call covers the moment after the tab switch when the row is not yet in the
        // hierarchy.
        waitUntil("the account page") { activity.findViewById<View>(R.id.elta_ra_switch)?.isShown == true }
        assertFalse(sigCodesSwitch().isChecked)
        // The stored setting is checked as well as the switch; blockingFirst takes the first value
        // the observable emits.
        assertFalse(activity.activityComponent.analytics.observeShowEltaRa().blockingFirst()!!)
    }

    @Test
    fun theApprovalPinRowShowsForVets() {
        waitUntil("the PIN row") { activity.findViewById<View>(R.id.pin).isShown }
    }

    @Test
    fun theHomeIconReturnsToTheHomeTab() {
        waitUntil("the account page") { activity.findViewById<View>(R.id.home_icon)?.isShown == true }
        activity.findViewById<View>(R.id.home_icon).performClick()
        waitUntil("the home tab") { activity.bottomNavigation().selectedItemId == R.id.home_graph }
    }

    @Test
    fun signingOutClearsTheSessionAndReturnsToSignIn() {
        // signOutAndRestart returns a new activity, which the later checks use; the session check
        // still goes through the old activity's component.
        val restarted = activity.signOutAndRestart()
        assertFalse(activity.activityComponent.appointmentRepository.isSignedIn().blockingFirst())
        assertEquals(R.id.loginFragment, restarted.currentDestination())
        // The next user sees their own account, not the cached one.
        restarted.signInToMain(server, "vet2@example.com", "password2")
        // The expected greeting belongs to the second account, so a profile cached from the first
        // user would make this wait time out.
        waitUntil("the next user's greeting") { restarted.findViewById<TextView>(R.id.welcome)?.text.toString() == "Welcome, Dr. Nash" }
    }
}
