/*
 * Tests choosing a client's default shipping address. From the profile that openClientProfile
 * opens, the view-all-addresses row opens the addresses list, a tap on the second row makes that
 * address the default, and going back shows it on the profile. addresses() finds the list through
 * the parent of the fab on the addresses screen.
 */
package com.priberix.chewyforvets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * A client's addresses from the app's start: open a client's profile, then all its
 * addresses, and pick another default shipping address.
 */
@RunWith(RobolectricTestRunner::class)
class ClientAddressTest {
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
    fun tappingAnAddressMakesItTheDefaultShippingAddress() {
        val profile = activity.openClientProfile(server, "Olivia Park")
        // The button sits inside one of the profile's rows, so the rows are searched for the one
        // that holds it.
        profile.rows().first { it.findViewById<View>(R.id.view_all_addresses) != null }.findViewById<View>(R.id.view_all_addresses).performClick()
        ShadowLooper.idleMainLooper()
        // The fab is checked first because addresses() dereferences it and would throw before the
        // screen is up.
        waitUntil("the addresses") { activity.findViewById<View>(R.id.fab) != null && activity.addresses().texts(R.id.client_address_1).size == 2 }
        // The default address comes first.
        assertEquals(listOf("12 Elm Street", "400 Main Street"), activity.addresses().texts(R.id.client_address_1))

        activity.addresses().rows()[1].tap()
        // The two addresses swap places: the tapped one moves to the front.
        waitUntil("the new default first") { activity.addresses().texts(R.id.client_address_1) == listOf("400 Main Street", "12 Elm Street") }

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // swipe_refresh holds the profile's list, as it does in openClientProfile.
        val backOnProfile = activity.findViewById<View>(R.id.swipe_refresh).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the profile's new default address") { backOnProfile.texts(R.id.address).singleOrNull()?.contains("400 Main Street") == true }
        assertTrue(backOnProfile.texts(R.id.name) == listOf("Olivia Park"))
    }
}

/** The list of the client's addresses screen. */
fun MainActivity.addresses(): RecyclerView = (findViewById<View>(R.id.fab).parent as View).findViewById(R.id.recycler)

