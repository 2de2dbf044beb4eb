/*
 * Drives the address form reached from a client's profile: setup opens the profile, taps its
 * view-all-addresses row, waits until the list shows the client's two addresses, then taps the add
 * button and waits for the form. fillForm enters a complete address through typing and the state
 * picker. One test saves it and expects the list to return with the new street on top; the other
 * blanks one required field and expects nothing to be sent.
 */
package com.priberix.chewyforvets

import android.view.View
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Add an address from the app's start: a client's addresses, "add", the address form,
 * save; the new address becomes the client's default.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAddressTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        val profile = activity.openClientProfile(server, "Olivia Park")
        // Only one profile row carries the view-all-addresses button, so the row is found by that
        // child rather than by position.
        profile.rows().first { it.findViewById<View>(R.id.view_all_addresses) != null }.findViewById<View>(R.id.view_all_addresses).performClick()
        ShadowLooper.idleMainLooper()
        // Waiting for both the add button and the two addresses keeps the fab from being tapped
        // before the list has loaded.
        waitUntil("the addresses") { activity.findViewById<View>(R.id.fab) != null && activity.addresses().texts(R.id.client_address_1).size == 2 }
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil("the address form") { activity.currentDestinationIsForm() }
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aNewAddressIsSavedAndBecomesTheDefault() {
        fillForm()
        // tap sends real touch events through view dispatch, so an overlay or a disabled state
        // would swallow the touch as it would for a user.
        tap(activity.findViewById(R.id.save_button))
        waitUntil("back on the addresses, the new address first") {
            // The expected order puts the new street first, ahead of the two addresses the list
            // showed before.
            activity.findViewById<View>(R.id.fab) != null &&
                activity.addresses().texts(R.id.client_address_1) == listOf("77 Birch Road", "12 Elm Street", "400 Main Street")
        }
    }

    @Test
    fun aMissingLastNameHoldsTheSaveBack() {
        fillForm()
        // The last name is blanked after a full fill, so it is the only missing field.
        activity.type(R.id.last_name_input, "")
        tap(activity.findViewById(R.id.save_button))
        // Nothing was sent: the button shows no progress and the form stays.
        assertTrue(activity.findViewById<View>(R.id.save_button).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_text).visibility)
        assertTrue(activity.currentDestinationIsForm())
    }

    private fun fillForm() {
        activity.type(R.id.first_name_input, "Olivia")
        activity.type(R.id.last_name_input, "Park")
        activity.type(R.id.phone_number_input, "(555) 765-4321")
        activity.type(R.id.shipping_street_input, "77 Birch Road")
        activity.type(R.id.city_input, "Springfield")
        // The state comes from the picker dialog row text, not from typing.
        activity.pickState("IL - Illinois")
        activity.type(R.id.shipping_zip_code, "62704")
    }

    /**
     * The form counts as open while its root view is in the hierarchy.
     */
    private fun MainActivity.currentDestinationIsForm() = findViewById<View>(R.id.create_address_view) != null
}
