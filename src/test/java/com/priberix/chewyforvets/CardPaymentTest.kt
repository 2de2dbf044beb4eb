/*
 * Tests card payment on an order that @Before builds through the new-order flow: signed in on the
 * orders tab, client and pet chosen, a refill plus a new line saved, and the recurring delivery
 * step saved unchanged. That leaves the app on the payment step, with the order id read from the
 * back-stack entry. One test takes a valid card through the web view's key script, the
 * vet-approval choice and the review to placing, then checks the server's payment status and the
 * card fields it received. The other test checks that a card number failing the check is stopped
 * before any script runs.
 */
package com.priberix.chewyforvets

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * The order's card payment, on an order created the whole way from the orders tab's new-order
 * button: client, pet, the prescriptions step's Save, recurring delivery left off, the payment, the
 * approval choice, the review and placing.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * This id comes from the payment step's navigation arguments and is used to ask the server
     * about this order.
     */
    private lateinit var orderId: String

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
        activity.startOrderForOliviaPark(server)
        activity.refillBiscuitsPrescriptionAndSave(withNewLine = true)
        waitUntil("the recurring delivery step") { activity.tabDestination() == R.id.configureMiveliaFragment }
        // Save is tapped only once the switch is enabled, which the test treats as the step being
        // ready.
        waitUntil("its save button") { activity.findViewById<View>(R.id.mivelia_switch)?.isEnabled == true }
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        waitUntil("the payment step") { activity.tabDestination() == R.id.takePaymentFragment }
        // The !! makes setup fail outright if the payment step was reached without an orderId
        // argument.
        orderId = activity.navController.currentBackStackEntry!!.arguments!!.getString("orderId")!!
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun anOrderPaidByCardIsPlaced() {
        // The stub server is told to accept payments, so the order ends up CHARGED.
        server.setAcceptPayments(true)
        activity.type(R.id.input_name_on_card, "Ann Lee")
        activity.type(R.id.input_card_number, "4111111111111111")
        activity.type(R.id.input_expiration_date, "12/39")
        activity.type(R.id.input_cvv, "123")
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        // The key script runs in the web view; the test hands its callback the PIE object the script defines.
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        // The shadow WebView records evaluated JavaScript without running it, so the test waits
        // for the script and then answers its callback itself.
        waitUntil("the key script") { web.lastEvaluatedJavascript != null }
        // The non-greedy match stops at the first closing brace followed by a semicolon, and .
        // does not cross line breaks, so the object must sit on one line; group 1 is the braces
        // and their contents.
        val pie = Regex("var PIE = (\\{.*?\\});").find(web.lastEvaluatedJavascript)!!.groupValues[1]
        // The app receives the object as if the script had returned it.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(pie)
        waitUntil("the approval choice") { activity.tabDestination() == R.id.zenteLorFragment }
        activity.findViewById<View>(R.id.send_to_vet).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.vets)
        // The vets list fills from the server; its adapter count is polled until at least one vet
        // has arrived.
        waitUntil("the vets") { list.adapter!!.itemCount > 0 }
        // Measured and laid out by hand, because the RecyclerView has no child views until layout
        // runs, and child 0 is needed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<TextView>(R.id.name).performClick()
        // Idled so that the selection takes effect before continue is tapped.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the review") { activity.tabDestination() == R.id.reviewOrderFragment }
        // Two children: the refill and the line added with withNewLine = true in setup.
        waitUntil("the refill and the new line listed") { activity.findViewById<ViewGroup>(R.id.prescriptions_container).childCount == 2 }
        activity.findViewById<View>(R.id.submit_order_button).performClick()
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        waitUntil("the message") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The order was placed and sent to the vet for approval.",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals("CHARGED", server.paymentStatus(orderId))
        // The card as the server got it: clear first six and last four around base-62 digits, a
        // four-character CVV and a 16-hex-digit check.
        val card = server.order(orderId)!!["encryptedCard"] as Map<*, *>
        // Six clear digits, nine base-62 characters and four clear digits: 19 characters in all.
        assertTrue(Regex("411111[0-9A-Za-z]{9}1111").matches(card["encryptedCardNumber"] as String))
        assertTrue(Regex("[0-9A-Za-z]{4}").matches(card["encryptedCvv"] as String))
        assertTrue(Regex("[0-9a-f]{16}").matches(card["integrityCheck"] as String))
    }

    @Test
    fun aCardNumberFailingTheCheckShowsTheMessage() {
        activity.type(R.id.input_name_on_card, "Ann Lee")
        // This number differs from the accepted one only in its last digit.
        activity.type(R.id.input_card_number, "4111111111111112")
        activity.type(R.id.input_expiration_date, "12/39")
        activity.type(R.id.input_cvv, "123")
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        // A single idle with no wait is enough, so the message must appear without any network
        // round trip.
        ShadowLooper.idleMainLooper()
        assertEquals("The card number is not valid.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // No key is fetched for the card.
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastEvaluatedJavascript)
    }
}
