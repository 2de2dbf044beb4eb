/*
 * Tests placing a draft order from the orders tab, with a stub server behind the app. Setup signs
 * in, fetches order O1 from the server through the app's own order service, saves it as the cached
 * draft for client C1, and opens zenteLorFragment for it. Each test then picks an approval path
 * (send to a vet, or approve now with a PIN), continues to the review and either submits or
 * cancels from the toolbar menu. Results are checked on the screen (destination, snackbar, dialog
 * texts) and on the server (whether O1 still exists).
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.di3.orderFacade
import app.draft.model.DraftOrder
import app.draft.ops.OrderServiceImpl
import app.draft.ops.fetchOrder
import base.getActivityComponent
import com.priberix.chewyforvets.ui.main.MainActivity
import mapping.toOrderDetails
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
import result.Result
import stubs.server.StubServer

/**
 * Placing the seed's draft order (the approval choice, the approving vet's PIN, the review and placing, and cancel), from the
 * orders tab: the draft is the app's cached draft order, as order creation leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    /**
     * Assigned fresh in start() for each test and released in stop().
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        // The cast to OrderServiceImpl is what gives access to its api and cache; any other
        // repository type fails here with a ClassCastException.
        val service = getActivityComponent(activity).orderFacade.orderRepository as OrderServiceImpl
        // blockingGet runs the fetch on the test thread, and the cast to Result.Success throws if
        // the fetch failed, so a broken seed stops the setup here rather than as a wait later in a
        // test.
        val order = (service.api.fetchOrder("O1", true).blockingGet() as Result.Success).value.toOrderDetails()
        // The draft must be cached before the next line, because the screen opened there works on
        // the cached draft for the given orderId.
        service.cache.saveDraftOrder(DraftOrder("C1", order.shippingAddress, order))
        activity.navController.navigate(R.id.zenteLorFragment, bundleOf("orderId" to "O1"))
        // Runs the queued main-thread work so the navigation completes and the screen's views can
        // be found before any test starts clicking.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun payLaterAndSendToAVetPlacesTheOrder() {
        // pickVet() without a name clicks the first row of the vets list.
        activity.findViewById<View>(R.id.send_to_vet).performClick()
        pickVet()
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the review") { activity.tabDestination() == R.id.reviewOrderFragment }
        activity.findViewById<View>(R.id.submit_order_button).performClick()
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        // snackbarText() stays null until a snackbar's text view is in the activity, so the
        // message is waited for before it is compared.
        waitUntil("the message") { snackbarText() != null }
        assertEquals("The order was sent to the vet for approval and waits for the client's payment.", snackbarText())
    }

    @Test
    fun cancellingFromTheReviewDeletesTheDraftOnTheServer() {
        activity.findViewById<View>(R.id.send_to_vet).performClick()
        pickVet()
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the review") { activity.tabDestination() == R.id.reviewOrderFragment }
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The menu item can appear after the destination changes; performIdentifierAction on an id
        // not yet in the menu returns false and does nothing.
        waitUntil("the menu") { toolbar.menu.findItem(R.id.cancel_order) != null }
        toolbar.menu.performIdentifierAction(R.id.cancel_order, 0)
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        // Checks that the cancel deleted O1 on the server, not only left the screen.
        assertFalse(server.hasOrder("O1"))
    }

    @Test
    fun approvingNowWithTheVetsPinPlacesTheOrderApproved() {
        approveNowWithPin("1234")
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        waitUntil("the message") { snackbarText() != null }
        assertEquals("The order was approved and waits for the client's payment.", snackbarText())
    }

    @Test
    fun aWrongPinIsRefused() {
        // With "9999" the helper still reaches the review and clicks Place order, so the refusal
        // is checked after placing, not on the PIN screen.
        approveNowWithPin("9999")
        waitUntil("the refusal") {
            // The refusal is found by scanning the texts of every showing dialog, since no view id
            // of the dialog is used.
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("Incorrect PIN.") }
        }
        // After the refusal the review stays open and O1 is still on the server, so nothing was
        // placed.
        assertEquals(R.id.reviewOrderFragment, activity.tabDestination())
        assertTrue(server.hasOrder("O1"))
    }

    /** Approve now with the seed vet, her PIN typed on the PIN screen, then Place order. */
    private fun approveNowWithPin(pin: String) {
        activity.findViewById<View>(R.id.approve_now).performClick()
        pickVet("Vera Hale")
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.approvalPinFragment }
        activity.type(R.id.pin_input, pin)
        activity.findViewById<View>(R.id.authenticate_button).performClick()
        // The PIN screen leads on to the review whatever PIN was typed; the PIN's outcome shows
        // only after Place order.
        waitUntil("the review") { activity.tabDestination() == R.id.reviewOrderFragment }
        activity.findViewById<View>(R.id.submit_order_button).performClick()
    }

    /** Picks the vet of the list (the first one unless named). */
    private fun pickVet(name: String? = null) {
        val list = activity.findViewById<RecyclerView>(R.id.vets)
        // Rows are only looked for once the adapter has items; an empty list would make first()
        // below throw.
        waitUntil("the vets") { list.adapter!!.itemCount > 0 }
        // RecyclerView creates row views only when laid out, so measuring and laying it out at a
        // fixed 1080 by 4000 size gives getChildAt rows to return; first() throws
        // NoSuchElementException if no row has the wanted name.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name) }
            .first { name == null || it.text == name }
            .performClick()
        // Lets the click's handling run before the caller taps Continue.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Collects texts depth-first; EditText and Button are TextView subclasses, so their texts are
     * included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null while no snackbar view is attached to the activity.
     */
    private fun snackbarText(): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
