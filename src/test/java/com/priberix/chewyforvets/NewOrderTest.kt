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
 * Creating an order from the orders tab's new-order button (jobs O3 and O5, and O16's cancel),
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
        assertTrue(draft, draft.contains("| 12 Elm Street |"))
        val pets = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client's pets") { rowTexts(pets, R.id.pet_name).isNotEmpty() }
        assertEquals(listOf("Biscuit", "Mochi"), rowTexts(pets, R.id.pet_name))
    }

    /** Job O6: Biscuit's active prescription (the seed's approved RX6, 60 ct) refilled onto the draft. */
    @Test
    fun thePrescriptionsStepListsThePetsActivePrescriptionsAndARefillGoesOnTheDraft() {
        val number = startOrderForOliviaPark().substringBefore(" |")
        val pets = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client's pets") { rowTexts(pets, R.id.pet_name).contains("Biscuit") }
        tap((0 until pets.childCount).map { pets.getChildAt(it) }.first { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == "Biscuit" })
        waitUntil("the save row") { rowTexts(pets, R.id.pet_name); pets.findViewById<View>(R.id.button) != null }
        tap(pets.findViewById(R.id.button))
        waitUntil("the prescriptions step") { activity.tabDestination() == R.id.prescriptionFragment }
        waitUntil("the active prescriptions") { activity.findViewById<android.view.ViewGroup>(R.id.active_prescriptions)?.childCount == 1 }
        assertEquals("Carprofen Chewable Tablets, 25 mg, 60 ct", text(R.id.prescription))
        tap(activity.findViewById(R.id.checkbox))
        tap(activity.findViewById(R.id.save_button))
        waitUntil("the refill on the draft") { server.drafts("olivia.park@example.com").contains("$number | 12 Elm Street | no mivelia | CARP-25-60 x 1") }
    }

    @Test
    fun cancellingTheOrderDeletesTheDraftAndReturnsToTheOrders() {
        val draft = startOrderForOliviaPark()
        waitUntil("the create-order menu") { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.cancel_order) != null }
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.cancel_order, 0)
        waitUntil("the orders list") { activity.tabDestination() == R.id.ordersFragment }
        assertFalse(server.drafts("olivia.park@example.com").toString(), draft in server.drafts("olivia.park@example.com"))
    }

    @Test
    fun aClientWithoutAShippingAddressCannotContinue() {
        server.addClient("Nora", "Lane", "nora.lane@example.com")
        openClientDetails("Lane", "Nora Lane", confirmEmail = "nora.lane@example.com")
        assertFalse(activity.findViewById<View>(R.id.save_and_continue_button).isEnabled)
        tap(activity.findViewById(R.id.save_and_continue_button))
        assertEquals(listOf<String>(), server.drafts("nora.lane@example.com"))
    }

    /** Olivia Park's details → Continue: the new draft order (server.drafts' form), on the pet step. */
    private fun startOrderForOliviaPark(): String {
        openClientDetails("Park", "Olivia Park")
        assertTrue(text(R.id.client_shipping_address), "12 Elm Street" in text(R.id.client_shipping_address))
        val earlierDrafts = server.drafts("olivia.park@example.com") // the seed's draft order 5001
        tap(activity.findViewById(R.id.save_and_continue_button))
        waitUntil("the new draft order") { server.drafts("olivia.park@example.com").size > earlierDrafts.size }
        waitUntil("the pet step") { activity.tabDestination() == R.id.selectPetFragment }
        return (server.drafts("olivia.park@example.com") - earlierDrafts.toSet()).single()
    }

    /**
     * New order → search the client → tap the row → the client's details are shown. A client with
     * no shop account confirms confirmEmail first (job O4).
     */
    private fun openClientDetails(query: String, name: String, confirmEmail: String? = null) {
        // The orders screen keeps its new-order button hidden (nothing in the code shows it), so
        // the test clicks it directly.
        waitUntil("the new-order button") { activity.findViewById<View>(R.id.fab) != null }
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil("the client search") { activity.findViewById<View>(R.id.select_client_message) != null }
        activity.findViewById<EditText>(R.id.search).setText(query)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client in the results") { rowTexts(recycler, R.id.client_name).contains(name) }
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.client_name)?.text?.toString() == name }
        tap(row)
        if (confirmEmail != null) {
            waitUntil("the e-mail step") { activity.findViewById<View>(R.id.email_input)?.isShown == true }
            activity.type(R.id.email_input, confirmEmail)
            waitUntil("Continue enabled") { activity.findViewById<View>(R.id.continue_button).isEnabled }
            tap(activity.findViewById(R.id.continue_button))
        }
        waitUntil("the client details step") { activity.tabDestination() == R.id.userDetailsFragment }
        waitUntil("the client's details") { activity.findViewById<View>(R.id.save_and_continue_button)?.isShown == true }
        assertEquals(name, text(R.id.client_name))
    }

    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
