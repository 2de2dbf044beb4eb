package com.priberix.chewyforvets

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.view.BigButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/*
 * The order flow's first steps as a user takes them from the orders tab (signed in as the vet).
 */

/**
 * New order → search the client → tap the row → the client's details are shown. A client with no
 * shop account confirms confirmEmail first.
 */
fun MainActivity.openClientDetails(query: String, name: String, confirmEmail: String? = null) {
    waitUntil("the new-order button") { findViewById<View>(R.id.fab) != null }
    findViewById<View>(R.id.fab).performClick()
    waitUntil("the client search") { findViewById<View>(R.id.select_client_message) != null }
    findViewById<EditText>(R.id.search).setText(query)
    val recycler = findViewById<RecyclerView>(R.id.recycler)
    waitUntil("the client in the results") { rowTexts(recycler, R.id.client_name).contains(name) }
    val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.client_name)?.text?.toString() == name }
    tap(row)
    if (confirmEmail != null) {
        waitUntil("the e-mail step") { findViewById<View>(R.id.email_input)?.isShown == true }
        type(R.id.email_input, confirmEmail)
        waitUntil("Continue enabled") { findViewById<View>(R.id.continue_button).isEnabled }
        tap(findViewById(R.id.continue_button))
    }
    waitUntil("the client details step") { tabDestination() == R.id.userDetailsFragment }
    waitUntil("the client's details") { findViewById<View>(R.id.save_and_continue_button)?.isShown == true }
    assertEquals(name, findViewById<TextView>(R.id.client_name).text.toString())
    assertTrue("the details card", findViewById<View>(R.id.client_name).isShown)
}

/** Olivia Park's details → Continue: the new draft order (server.drafts' form), on the pet step. */
fun MainActivity.startOrderForOliviaPark(server: StubServer): String {
    openClientDetails("Park", "Olivia Park")
    val address = findViewById<TextView>(R.id.client_shipping_address).text.toString()
    assertTrue(address, "12 Elm Street" in address && findViewById<View>(R.id.client_shipping_address).isShown)
    val earlierDrafts = server.drafts("olivia.park@example.com") // the seed's draft order 5001
    tap(findViewById(R.id.save_and_continue_button))
    waitUntil("the new draft order") { server.drafts("olivia.park@example.com").size > earlierDrafts.size }
    waitUntil("the pet step") { tabDestination() == R.id.selectPetFragment }
    return (server.drafts("olivia.park@example.com") - earlierDrafts.toSet()).single()
}

/**
 * On the pet step: Biscuit, then the prescriptions step, where the test ticks Biscuit's active
 * prescription (the seed's approved RX6, 60 ct) to refill it (with a new line of the 30 ct written
 * in the editor if asked) and taps Save.
 */
fun MainActivity.refillBiscuitsPrescriptionAndSave(withNewLine: Boolean = false) {
    val pets = findViewById<RecyclerView>(R.id.recycler)
    waitUntil("the client's pets") { rowTexts(pets, R.id.pet_name).contains("Biscuit") }
    tap((0 until pets.childCount).map { pets.getChildAt(it) }.first { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == "Biscuit" })
    // The save row's button is enabled once the pet's choice has reached it. Clicked as found: a
    // tap's own layout pass may rebind the row under the finger.
    waitUntil("the save row") { rowTexts(pets, R.id.pet_name); pets.findViewById<BigButtonView>(R.id.button)?.buttonEnabled == true }
    pets.findViewById<BigButtonView>(R.id.button).performClick()
    waitUntil("the prescriptions step") { tabDestination() == R.id.prescriptionFragment }
    waitUntil("the active prescriptions") { findViewById<ViewGroup>(R.id.active_prescriptions)?.childCount == 1 }
    assertEquals("Carprofen Chewable Tablets, 25 mg, 60 ct", findViewById<TextView>(R.id.prescription).text.toString())
    tap(findViewById(R.id.checkbox))
    if (withNewLine) writeNewLine()
    tap(findViewById(R.id.save_button))
}

/** On the prescriptions step: Add, the search's carprofen 30 ct, its line written in the editor. */
fun MainActivity.writeNewLine() {
    findViewById<View>(R.id.add_prescription).performClick()
    waitUntil("the product search") { tabDestination() == R.id.searchVariantsFragment && findViewById<View>(R.id.search)?.isShown == true }
    findViewById<EditText>(R.id.search).setText("carprofen")
    val results = findViewById<RecyclerView>(R.id.recycler)
    val name = "Carprofen Chewable Tablets, 25 mg, 30 ct"
    waitUntil("the variant") { rowTexts(results, R.id.name).contains(name) }
    (0 until results.childCount).map { results.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }.findViewById<View>(R.id.card).performClick()
    waitUntil("the editor") { findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
    ShadowLooper.idleMainLooper()
    type(R.id.usage_instructions, "Give one tablet daily with food")
    findViewById<BigButtonView>(R.id.save_button).performClick()
    waitUntil("the prescriptions step") { tabDestination() == R.id.prescriptionFragment }
    waitUntil("the new line") { findViewById<ViewGroup>(R.id.new_prescriptions)?.childCount == 1 }
}
