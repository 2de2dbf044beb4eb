/*
 * Tests the prescription line editor opened from an order's prescriptions step. Setup creates a
 * draft order on the stub server for a client, then opens the prescriptions step for that order
 * and pet P1, so the step sits under the editor on the back stack. Each test navigates to the
 * editor with the order, the pet and a fixed variant, plus an existing line when editing. Results
 * are checked in the order's lines as the server holds them, in the step's list of new lines, in
 * the instructions field's suggestions and in the required-field message.
 */
package com.priberix.chewyforvets

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import android.widget.TextView
import androidx.core.os.bundleOf
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.Calendar

/**
 * Writing a prescription line in the v1 editor, opened as the order's prescriptions step
 * opens it: on a draft order for a client's pet, from the order's prescriptions step, to
 * which the editor returns.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionLineTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * Set in start() from the id the server gives the new draft order.
     */
    private lateinit var orderId: String
    /**
     * The one variant the tests write lines for; its id is checked as the saved line's variantId
     * and its name as the listed line's name.
     */
    private val variant = VariantSummary("V1", "CARP-25-30", "Carprofen Chewable Tablets, 25 mg, 30 ct", null, null, true)

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
        // The draft order is created on the server directly; the app is not used to make it.
        orderId = server.draftOrder("olivia.park@example.com")
        // The step is opened first so that it is the screen the editor goes back to after a save.
        activity.navController.navigate(R.id.prescriptionFragment, bundleOf("orderId" to orderId, "petId" to "P1"))
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aNewLineIsSavedOnTheDraftOrder() {
        activity.navController.navigate(R.id.editScriptFragment, bundleOf("orderId" to orderId, "petId" to "P1", "variantSummary" to variant))
        waitUntil("the editor") { activity.findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
        // Runs the editor's remaining queued work before typing, so the typed text is not
        // overwritten by later setup of the field.
        ShadowLooper.idleMainLooper()
        activity.type(R.id.usage_instructions, "Give one tablet daily with food")
        activity.findViewById<BigButtonView>(R.id.save_button).performClick()
        waitUntil("the prescriptions step") { activity.tabDestination() == R.id.prescriptionFragment }

        // single() throws unless the order holds exactly one line, so a save that added nothing,
        // or two lines, fails here.
        val line = (server.order(orderId)["lines"] as List<*>).single() as Map<*, *>
        assertEquals("V1", line["variantId"])
        assertEquals("P1", line["petId"])
        // The quantity is 1 though the test never typed one.
        assertEquals(1, line["quantity"])
        assertEquals("Give one tablet daily with food", line["usageInstructions"])

        // Listed among the step's new lines, it opens again in the editor, as a line to edit.
        val added = activity.findViewById<ViewGroup>(R.id.new_prescriptions)
        waitUntil("the line listed") { added.childCount == 1 }
        assertEquals(variant.name, added.findViewById<TextView>(R.id.name).text.toString())
        added.findViewById<View>(R.id.view_details).performClick()
        waitUntil("the editor") { activity.findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
        assertEquals("Give one tablet daily with food", activity.findViewById<EditText>(R.id.usage_instructions).text.toString())
        // The remove option is shown only when the editor opens an existing line.
        assertEquals(true, activity.findViewById<View>(R.id.remove_prescription_container).isShown)

        // Changed there, "Save changes" leads back to the step, which lists the line as changed.
        activity.type(R.id.usage_instructions, "Half a tablet twice daily")
        activity.findViewById<BigButtonView>(R.id.save_button).performClick()
        waitUntil("the prescriptions step again") { activity.tabDestination() == R.id.prescriptionFragment }
        // The edit changed the same single line on the server instead of adding another.
        assertEquals("Half a tablet twice daily", ((server.order(orderId)["lines"] as List<*>).single() as Map<*, *>)["usageInstructions"])
        val listed = activity.findViewById<ViewGroup>(R.id.new_prescriptions)
        waitUntil("the changed line listed") { listed.childCount == 1 }
        listed.findViewById<View>(R.id.view_details).performClick()
        waitUntil("the editor") { activity.findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
        assertEquals("Half a tablet twice daily", activity.findViewById<EditText>(R.id.usage_instructions).text.toString())
    }

    /**
     * A sig code offered for the typed "w" and picked after a space was typed: the pick puts the
     * code's text in place of the "w" (the field's pick sets its text to the adapter's result).
     */
    @Test
    fun aSigCodePickedAfterATypedSpaceTakesThePlaceOfItsTypedStart() {
        activity.navController.navigate(R.id.editScriptFragment, bundleOf("orderId" to orderId, "petId" to "P1", "variantSummary" to variant))
        waitUntil("the editor") { activity.findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
        ShadowLooper.idleMainLooper()
        val field = activity.findViewById<AutoCompleteTextView>(R.id.usage_instructions)
        activity.type(R.id.usage_instructions, "Give one tablet w")
        // Exactly one suggestion is expected for the typed "w".
        waitUntil("the suggestion") { field.adapter?.count == 1 }
        assertEquals("WF", field.adapter.getItem(0))
        activity.type(R.id.usage_instructions, "Give one tablet w ")

        // Converts the suggestion as the field would on a pick, without clicking it; the result is
        // the field's full text with the typed start replaced.
        val picked = (field.adapter as Filterable).filter.convertResultToString(field.adapter.getItem(0))
        assertEquals("Give one tablet with food", picked.toString())
    }

    @Test
    fun clearingTheInstructionsOfALineShowsTheyAreRequired() {
        // Computed at run time six months ahead, so the line's expiry stays in the future whenever
        // the test runs.
        val expiry = Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.time
        val line = DraftOrderLine("L1", 2, "Give one tablet daily", 3, false, "", expiry)
        activity.navController.navigate(R.id.editScriptFragment,
            bundleOf("orderId" to orderId, "petId" to "P1", "isEdit" to true,
                "draftOrderLine" to line, "variantSummary" to variant))
        waitUntil("the editor") { activity.findViewById<View>(R.id.edit_script_scroll_view)?.isShown == true }
        // The editor fills the field from the passed line's instructions.
        assertEquals("Give one tablet daily", activity.findViewById<EditText>(R.id.usage_instructions).text.toString())

        // Clearing the field is enough for the message; nothing is saved.
        activity.type(R.id.usage_instructions, "")
        val message = activity.findViewById<TextView>(R.id.unsaved_changes_message)
        waitUntil("the message") { message.isShown }
        assertEquals("Usage instructions are required.", message.text.toString())
    }
}
