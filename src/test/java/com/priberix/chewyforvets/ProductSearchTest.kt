/*
 * Drives the variant search of an order through MainActivity against StubServer. Setup starts the
 * server, launches the app and signs in on the orders tab. The test then navigates straight to the
 * search destination with an order id and a pet id. It types a query and compares the names of the
 * listed rows. Teardown stops the server before the app.
 */
package com.priberix.chewyforvets

import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/** The product search of an order, signed in as the vet. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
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
    fun aProductSearchListsTheMatchingVariants() {
        // Opened with the arguments the order's prescriptions step passes (the whole flow, through
        // that step, is CardPaymentTest's).
        activity.navController.navigate(R.id.searchVariantsFragment, Bundle().apply {
            putString("orderId", "5001")
            putString("petId", "P1")
        })
        // Idling the main looper lets the navigation settle before the search field is looked up.
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.search).setText("carprofen")
        val results = activity.findViewById<RecyclerView>(R.id.recycler)
        // Rows arrive after the text change. Once at least one row is there, the assertion expects
        // exactly these four names in this order.
        waitUntil("the matching variants") { rowTexts(results, R.id.name).isNotEmpty() }
        assertEquals(
            listOf("25 mg, 30 ct", "25 mg, 60 ct", "75 mg, 30 ct", "75 mg, 60 ct").map { "Carprofen Chewable Tablets, $it" },
            rowTexts(results, R.id.name)
        )
    }
}
