/*
 * Tests creating an order from the orders tab against the stub server; setup signs in and opens
 * that tab. The start-order, open-details and refill helpers are MainActivity extensions, and
 * server.drafts returns a client's drafts as strings whose fields are separated by " | ", with the
 * draft number first. Tests compare those strings, check field state on the client details screen,
 * and read rows of the current screen's RecyclerView with rowTexts.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Creating an order from the orders tab's new-order button (and the cancel of the draft),
 * signed in as the vet.
 */
@RunWith(RobolectricTestRunner::class)
class NewOrderTest {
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
    fun anOrderStartedForAClientHasADraftOnTheServerAndGoesOnToThePetStep() {
        val draft = startOrderForOliviaPark()
        // The draft carries the client's default street; on failure the message shows the whole
        // draft line.
        assertTrue(draft, draft.contains("| 12 Elm Street |"))
        val pets = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client's pets") { rowTexts(pets, R.id.pet_name).isNotEmpty() }
        // The pet step lists the client's two pets, in this order.
        assertEquals(listOf("Biscuit", "Mochi"), rowTexts(pets, R.id.pet_name))
    }

    /** Biscuit's active prescription (the seed's approved RX6, 60 ct) refilled onto the draft. */
    @Test
    fun thePrescriptionsStepListsThePetsActivePrescriptionsAndARefillGoesOnTheDraft() {
        // The draft number is the text before the first " |".
        val number = startOrderForOliviaPark().substringBefore(" |")
        activity.refillBiscuitsPrescriptionAndSave()
        // Waits for the complete draft line, ending with the refilled item at quantity 1.
        waitUntil("the refill on the draft") { server.drafts("olivia.park@example.com").contains("$number | 12 Elm Street | no mivelia | CARP-25-60 x 1") }
    }

    @Test
    fun cancellingTheOrderDeletesTheDraftAndReturnsToTheOrders() {
        val draft = startOrderForOliviaPark()
        // The cancel item exists only once the create-order screen has put its menu on the
        // toolbar.
        waitUntil("the create-order menu") { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.cancel_order) != null }
        // performIdentifierAction runs the item as a user's selection would.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.cancel_order, 0)
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        // On failure the message lists all remaining drafts.
        assertFalse(server.drafts("olivia.park@example.com").toString(), draft in server.drafts("olivia.park@example.com"))
    }

    @Test
    fun aClientWithoutAShippingAddressCannotContinue() {
        // A new client is added with no shipping address.
        server.addClient("Nora", "Lane", "nora.lane@example.com")
        activity.openClientDetails("Lane", "Nora Lane", confirmEmail = "nora.lane@example.com")
        // Why: the card shows no shipping address, only the button to add one.
        assertFalse(activity.findViewById<View>(R.id.client_shipping_address_title).isShown)
        assertTrue(activity.findViewById<View>(R.id.change_shipping_address_button).isShown)
        // Continue is disabled while the address is missing.
        assertFalse(activity.findViewById<View>(R.id.save_and_continue_button).isEnabled)
        // A real touch on the disabled button must create no draft, so the client's draft list
        // stays empty.
        tap(activity.findViewById(R.id.save_and_continue_button))
        assertEquals(listOf<String>(), server.drafts("nora.lane@example.com"))
    }

    /** Marcus Bell's records system lacks his phone: the card says so and Continue stays off. */
    @Test
    fun aClientWithPimsErrorsShowsThemAndCannotContinue() {
        activity.openClientDetails("Bell", "Marcus Bell")
        assertTrue(activity.findViewById<View>(R.id.missing_information).isShown)
        // The body names the section and then each missing field on its own line.
        assertEquals("Client Information\n- Phone", text(R.id.missing_information_body))
        assertFalse(activity.findViewById<View>(R.id.save_and_continue_button).isEnabled)
    }

    /**
     * The shop-account card: the search found Olivia Park linked, so no e-mail step; her link
     * is gone on the server before the pet step loads her. Connecting the account her e-mail uses
     * from the card links it again, and the pet step says so.
     */
    @Test
    fun connectingTheClientsShopAccountFromThePetStepLinksIt() {
        activity.openClientDetails("Park", "Olivia Park")
        // The link is removed after the details screen has loaded it but before Continue, so only
        // the pet step sees the change.
        server.unlinkShopAccount("olivia.park@example.com")
        tap(activity.findViewById(R.id.save_and_continue_button))
        waitUntil("the pet step") { activity.tabDestination() == R.id.selectPetFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The card is the row holding the connect button, with that exact label.
        waitUntil("the account card") { rowTexts(list, R.id.connect_button) == listOf("Connect shop account") }
        tap(list.findViewById(R.id.connect_button))
        waitUntil("the connect screen") { activity.findViewById<View>(R.id.match_create_container)?.isShown == true }
        tap(activity.findViewById(R.id.match_create_container))
        waitUntil("the consent") { activity.findViewById<View>(R.id.checkbox)?.isShown == true }
        tap(activity.findViewById(R.id.checkbox))
        // Submits once consent is ticked.
        tap(activity.findViewById(R.id.button))

        waitUntil("the pet step") { activity.tabDestination() == R.id.selectPetFragment }
        // The server now stores a linked shop account for that e-mail.
        assertEquals("olivia.park@example.com #41001", server.shopAccount("olivia.park@example.com"))
        val pets = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the connected card") { rowTexts(pets, R.id.card_title) == listOf("Shop account connected") }
        assertEquals(listOf("The shop account olivia.park@example.com is connected."), rowTexts(pets, R.id.card_body))
        // After connecting, the pets still follow the card, in the same order.
        assertEquals(listOf("Biscuit", "Mochi"), rowTexts(pets, R.id.pet_name))
    }

    /**
     * Binds the shared helper to this test's server.
     */
    private fun startOrderForOliviaPark() = activity.startOrderForOliviaPark(server)

    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
