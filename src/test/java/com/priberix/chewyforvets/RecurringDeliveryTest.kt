/*
 * Covers the step after an order's prescriptions, where the practice may offer autoship. Each test
 * signs in on the orders tab, starts an order through shared helpers and saves the refill. The
 * first test switches autoship on, picks a four-week frequency from a dialog and checks the draft
 * line StubServer recorded for the client. The second turns the offer off on the server before
 * sign-in and expects the save to go straight to the payment step.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/** Recurring delivery: after the order's prescriptions step, where the practice offers autoship. */
@RunWith(RobolectricTestRunner::class)
class RecurringDeliveryTest {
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
    fun recurringDeliveryEveryFourWeeksIsSavedOnTheDraft() {
        signInAndOpenTab(activity, server, R.id.orders_graph)
        // The order label is cut at " |" so that only the number is kept, which must lead the
        // draft line asserted at the end.
        val number = activity.startOrderForOliviaPark(server).substringBefore(" |")
        activity.refillBiscuitsPrescriptionAndSave()
        waitUntil("the recurring delivery step") { activity.tabDestination() == R.id.configureMiveliaFragment }
        // The switch is clicked only once it is enabled, because a click on a disabled view has no
        // effect.
        waitUntil("the autoship switch") { activity.findViewById<View>(R.id.mivelia_switch)?.isEnabled == true }
        activity.findViewById<View>(R.id.mivelia_switch).performClick()
        activity.findViewById<View>(R.id.frequency_click_container).performClick()
        ShadowLooper.idleMainLooper()
        // The frequency choices sit in a dialog. Measuring and laying out its list at 1080 by 4000
        // exact pixels makes the RecyclerView attach rows, since an unlaid-out RecyclerView has no
        // children to search.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.frequency).text == "4 weeks" }.performClick()
        waitUntil("the frequency shown") { activity.findViewById<TextView>(R.id.frequency_input).text.toString() == "4 weeks" }
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        waitUntil("the payment step") { activity.tabDestination() == R.id.takePaymentFragment }
        val drafts = server.drafts("olivia.park@example.com")
        // The draft line joins number, street, recurrence and product line with " | ". The
        // assertion message prints every draft when no line matches.
        assertTrue(drafts.toString(), drafts.contains("$number | 12 Elm Street | mivelia every 4 weeks | CARP-25-60 x 1"))
    }

    @Test
    fun withoutAutoshipAtThePracticeTheSaveGoesOnToThePayment() {
        // Set before signing in, so the server answers every request of this test without the
        // autoship offer.
        server.setOfferMivelia(false)
        signInAndOpenTab(activity, server, R.id.orders_graph)
        activity.startOrderForOliviaPark(server)
        activity.refillBiscuitsPrescriptionAndSave()
        waitUntil("the payment step") { activity.tabDestination() == R.id.takePaymentFragment }
    }
}
