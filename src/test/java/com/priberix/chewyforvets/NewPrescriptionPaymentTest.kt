/*
 * Robolectric tests for paying for new prescriptions at once, signed in as a vet against a stub
 * server. start() takes every test to the card form through openCardForm: the client search, the
 * pet, a draft line added through the order repository, approval with a chosen vet and a PIN, and
 * then pay now. Tests fill the form with enterCard and save. runKeyScript then passes the key
 * script's PIE object back through the web view's callback, because the web view in these tests
 * does not run the script. The checks cover the draft's payment, the order summary, the order the
 * stub server stores, the billing-address form, and the expiry check.
 */
package com.priberix.chewyforvets

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.getActivityComponent
import app.draft.model.PrescriptionItem
import com.google.android.material.textfield.TextInputLayout
import com.priberix.chewyforvets.ui.main.MainActivity
import data.catalog.ProductVariantSummary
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
import stock.ProductKind
import stubs.server.StubServer

/**
 * New prescriptions paid now: approved with the vet's PIN, pay now, the card form,
 * the order summary and placing the order, signed in as a vet.
 */
@RunWith(RobolectricTestRunner::class)
class NewPrescriptionPaymentTest {
    /**
     * Set in start() before openCardForm runs; tests read order counts and stored orders from it.
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
        // Every test begins on the card form, so the billing and expiry tests need no steps of
        // their own to get there.
        openCardForm()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aCardEnteredPaysForTheNewPrescriptions() {
        // The expiry is in the future, so the form's check passes and the save goes on to load the
        // key script.
        enterCard("12/2039")
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        // Without this step the save stays blocked on the web view's callback and never reaches
        // the order summary.
        runKeyScript()

        waitUntil("the order summary") { activity.tabDestination() == R.id.rxOrderSummaryFragment }
        // blockingFirst() reads the draft as it stands once the summary is shown; the name and the
        // card's last four digits and expiry year below come from what enterCard typed.
        val draft = activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst()
        assertEquals("Ann Lee", draft.payment!!.nameOnCard)
        assertEquals("1111", draft.payment!!.payment!!.ccLastDigits)
        assertEquals("2039", draft.payment!!.payment!!.ccExpYear)
    }

    @Test
    fun theOrderSummaryShowsTheOrderAndPlacingItCreatesItOnTheServer() {
        // The stub is set to accept payments here, and the stored order is expected to read
        // CHARGED below.
        server.setAcceptPayments(true)
        // The count before placing the order, so the check after it proves that exactly one order
        // was added.
        val orders = server.orderCount()
        enterCard("12/2039")
        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        runKeyScript()
        waitUntil("the order summary") { activity.tabDestination() == R.id.rxOrderSummaryFragment }

        // Waits until the totals are shown, so the summary's other fields are filled before they
        // are read.
        waitUntil("the totals") { activity.findViewById<View>(R.id.total_container)?.isShown == true }
        assertEquals("Olivia Park", activity.findViewById<TextView>(R.id.client_name).text.toString())
        assertEquals("Visa **** 1111", activity.findViewById<TextView>(R.id.card_number).text.toString())
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.prescriptions_container)
        // One child per draft line; openCardForm added a single line.
        assertEquals(1, rows.childCount)
        assertEquals("Carprofen Chewable Tablets, 25 mg, 60 ct", rows.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())

        activity.findViewById<View>(R.id.submit_order_button).performClick()
        waitUntil("the prescriptions tab") { activity.tabDestination() == R.id.prescriptionsFragment }
        // Waits for Material's snackbar text view to exist before its message is read.
        waitUntil("the message") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Order created", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(orders + 1, server.orderCount())
        // Tries order ids from O10000 down to O1 and takes the first one the server returns, so
        // the highest-numbered order counts as the one just placed; firstNotNullOf throws if there
        // is none.
        val placed = (10_000 downTo 1).firstNotNullOf { server.order("O$it") }
        // The card check after this expects 19 characters for the 16 digits typed: the first six
        // and last four stay in clear, and the regex accepts the middle six digits only as nine
        // base-62 characters.
        assertEquals("CHARGED", placed["paymentStatus"])
        // The card as the server got it: clear first six and last four around base-62 digits.
        assertTrue(Regex("411111[0-9A-Za-z]{9}1111").matches((placed["encryptedCard"] as Map<*, *>)["encryptedCardNumber"] as String))
        assertEquals(1, (placed["lines"] as List<*>).size)
    }

    @Test
    fun aBillingAddressOtherThanShippingIsAskedForOnlyWhenUnticked() {
        val billing = activity.findViewById<View>(R.id.billing_address_view)
        // Hidden while the same-as-shipping box is ticked; one click on the box must make the
        // billing form visible.
        assertEquals(View.GONE, billing.visibility)
        activity.findViewById<View>(R.id.billing_same_as_shipping).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, billing.visibility)
    }

    @Test
    fun anExpiryInThePastIsRefusedByTheCardFormsCheck() {
        enterCard("01/2021")
        val expiry = activity.findViewById<TextInputLayout>(R.id.expiration_date)
        // A past expiry marks the field with a one-space error, which puts the layout into its
        // error state with no readable text; the message itself appears in a dialog on save.
        assertEquals(" ", expiry.error?.toString())

        activity.findViewById<View>(R.id.save_and_continue_button).performClick()
        // Idling shows the dialog opened by the failed check.
        ShadowLooper.idleMainLooper()
        assertEquals("The expiration date is not valid.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // No key is fetched for the card.
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastEvaluatedJavascript)
    }

    /**
     * The name, number and CVV are the same in every test; only the expiry changes, and it decides
     * whether the form's check passes.
     */
    private fun enterCard(expiry: String) {
        activity.type(R.id.input_name_on_card, "Ann Lee")
        activity.type(R.id.input_card_number, "4111111111111111")
        activity.type(R.id.input_expiration_date, expiry)
        activity.type(R.id.input_cvv, "123")
    }

    /** The key script runs in the web view; the test hands its callback the PIE object it defines. */
    private fun runKeyScript() {
        // Robolectric's web view records the JavaScript it is asked to evaluate, and its callback,
        // without running either.
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        waitUntil("the key script") { web.lastEvaluatedJavascript != null }
        // The lazy match stops at the first "};" and the dot does not cross line breaks, so the
        // object literal must be on one line and contain no "};"; the !! fails the test when
        // nothing matches.
        val pie = Regex("var PIE = (\\{.*?\\});").find(web.lastEvaluatedJavascript)!!.groupValues[1]
        // The callback receives the object's source text as if the script had returned it, which
        // lets the save continue.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(pie)
    }

    /** From the tab's button: client, pet, a new prescription approved with the PIN, pay now. */
    private fun openCardForm() {
        waitUntil("the new-prescription button") { activity.findViewById<View>(R.id.new_rx_fab)?.isShown == true }
        activity.findViewById<View>(R.id.new_rx_fab).performClick()
        waitUntil("the client search") { activity.tabDestination() == R.id.rxSelectClientFragment }
        activity.findViewById<android.widget.EditText>(R.id.search).setText("olivia.park@example.com")
        val clients = activity.findViewById<RecyclerView>(R.id.recycler)
        // Exactly one client row must remain before the tap, so the email typed above decides
        // which client is picked.
        waitUntil("the client alone in the results") { rowTexts(clients, R.id.client_name).size == 1 }
        tap((0 until clients.childCount).map { clients.getChildAt(it) }.first { it.findViewById<TextView>(R.id.client_name) != null })
        waitUntil("the pet selection") { activity.findViewById<View>(R.id.email_conf_banner) != null }
        // The pets list is scoped under the banner's parent because the client search also has a
        // view with the id recycler.
        val pets = (activity.findViewById<View>(R.id.email_conf_banner).parent as View).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client's pets") { petRow(pets, "Biscuit") != null }
        petRow(pets, "Biscuit")!!.findViewById<View>(R.id.pet_container).performClick()
        waitUntil("the new-prescription list") { activity.findViewById<View>(R.id.active_prescriptions) != null }

        // The line editor (another screen of the flow) saves a prescription onto the draft.
        activity.getActivityComponent().getNotificationManager().orderRepository.addDraftPrescription(PrescriptionItem(
            "CARP-25-60", "CARP-25-60", "Carprofen Chewable Tablets, 25 mg, 60 ct", null, ProductKind.STANDARD,
            ProductVariantSummary("CARP-25-60", "Carprofen Chewable Tablets, 25 mg, 60 ct", true, null, null, null), null,
            2, null, true, 1, false, "One tablet daily", null, null, null
        )).blockingGet()
        // The list screen's root; its continue button turns on once the draft line added above is
        // shown.
        val summary = activity.findViewById<View>(R.id.active_prescriptions).parent as View
        waitUntil("the prescription in the list") { summary.findViewById<View>(R.id.continue_button).isEnabled }
        summary.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the review") { activity.findViewById<View>(R.id.approve_radio_container) != null }

        // Chooses approve-now, which leads to the PIN screen after the vet is picked.
        activity.findViewById<View>(R.id.approve_radio_container).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<RadioButton>(R.id.approve_radio_button).isChecked)
        activity.findViewById<View>(R.id.approve_select_vet_container_click).performClick()
        waitUntil("the vet search") { activity.findViewById<View>(R.id.search_field) != null }
        // The vets list is scoped under the search field's parent for the same reason as the pets
        // list.
        val vets = (activity.findViewById<View>(R.id.search_field).parent as View).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the vets") { rowTexts(vets, R.id.name).contains("Vera Hale") }
        (0 until vets.childCount).map { vets.getChildAt(it).findViewById<View>(R.id.name) }
            .first { (it as TextView).text.toString() == "Vera Hale" }.performClick()
        // The review must show the chosen vet before continue is tapped.
        waitUntil("the vet on the review") { activity.findViewById<TextView>(R.id.approve_selected_vet)?.text?.toString() == "Vera Hale" }
        activity.findViewById<View>(R.id.continue_button).performClick()

        waitUntil("the PIN screen") { activity.findViewById<View>(R.id.pin_input)?.isShown == true }
        // The stub accepts this PIN, and the overview only appears after it.
        activity.type(R.id.pin_input, "1234")
        activity.findViewById<Button>(R.id.authenticate_button).performClick()
        waitUntil("the overview") { activity.findViewById<View>(R.id.pay_now_card_container)?.isShown == true }
        // Pay now is picked, the main looper is idled so the choice takes effect, and continue
        // then opens the card form.
        activity.findViewById<View>(R.id.pay_now_card_container).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.continue_button).performClick()
        waitUntil("the card form") { activity.tabDestination() == R.id.takePaymentFragment }
        // Runs the work the card form posted, so the fields and the web view are ready before a
        // test types or saves.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Lays the list out at a fixed size so its rows exist, and returns null while no row shows the
     * name; the wait treats null as not ready.
     */
    private fun petRow(list: RecyclerView, name: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == name }
    }
}
