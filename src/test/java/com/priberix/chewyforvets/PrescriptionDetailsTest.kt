/*
 * Tests one pending prescription request from the prescriptions tab: approving with a PIN, a
 * refused PIN, declining with a reason and a note, assigning a vet, saving edited instructions,
 * and the dialog shown when the record changed since it was loaded. Each test signs in against a
 * fresh stub server, opens a request through openPending, and acts on its details screen. Results
 * are read back from the pending list and from the history list on the second inner tab, whose
 * rows are found by view id through rowTexts. The history holds five reviewed requests before any
 * test acts, and six after one approval or decline.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import com.priberix.chewyforvets.ui.main.MainActivity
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
import stubs.server.StubServer

/**
 * A prescription request's details, approving it with the vet's PIN, declining it with
 * a reason and a note, and assigning it another vet from the vet picker, from the pending
 * requests of the prescriptions tab.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionDetailsTest {
    /**
     * Assigned fresh in start() for each test and released in stop().
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        // Every test begins on the prescriptions tab, with the pending list as its first page.
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun approvingWithTheVetsPinMovesTheRequestToHistory() {
        openPending("Pet: Biscuit (Dog)")
        // A medication's request (not a vet diet's authorization) shows its instructions.
        assertEquals("Give 1 tablet by mouth every 12 hours with food.", activity.findViewById<EditText>(R.id.usage_instructions).text.toString())
        // isShown also requires every ancestor to be visible, so this checks the field really
        // appears on screen, not only its own visibility.
        assertTrue(activity.findViewById<View>(R.id.usage_instructions).isShown)
        activity.findViewById<View>(R.id.approve_button).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.approvePrescriptionFragment }
        // No button is clicked after the PIN is typed; the next wait expects the screen to act on
        // the typed digits alone.
        activity.type(R.id.pin_input, "1234")

        waitUntil("the pending requests less the approved one") {
            // Exact list equality: the approved request must have left the pending list and only
            // the other one remain.
            activity.tabDestination() == R.id.prescriptionsFragment && pendingRows() == listOf("Pet: Rex (Dog)")
        }
        openHistory()
        // The history is refreshed through the list's refresh listener before counting; the
        // decline test below waits for the same count without this step.
        pullToRefresh(activity.findViewById<View>(R.id.prescription_history_view).findViewById(R.id.refresh_layout))
        // Five seeded reviewed requests plus the one just approved gives six; the newest is listed
        // first, so the approved request is row 0.
        waitUntil("the approved request in the history") { historyRows(R.id.approval_status).size == 6 }
        assertEquals("Pet: Biscuit (Dog)", historyRows(R.id.pet_name).first())
        assertEquals("Approved", historyRows(R.id.approval_status).first())
    }

    @Test
    fun aWrongPinIsRefused() {
        openPending("Pet: Biscuit (Dog)")
        activity.findViewById<View>(R.id.approve_button).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.approvePrescriptionFragment }
        activity.type(R.id.pin_input, "9999")

        waitUntil("the refusal") {
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("Incorrect PIN.") }
        }
        // A refused PIN keeps the PIN screen open and empties the field, so the next attempt
        // starts from no digits.
        assertEquals(R.id.approvePrescriptionFragment, activity.tabDestination())
        assertEquals("", activity.findViewById<EditText>(R.id.pin_input).text.toString())
    }

    @Test
    fun decliningNeedsAReasonAndRecordsIt() {
        openPending("Pet: Rex (Dog)")
        activity.findViewById<View>(R.id.decline_button).performClick()
        waitUntil("the decline reasons") {
            // The decline screen is ready only once the reason picker's row is shown, not merely
            // when the destination changes.
            activity.tabDestination() == R.id.prescriptionDeclineFragment && activity.findViewById<View>(R.id.reason_click_container)?.isShown == true
        }
        // Without a reason, submitting declines nothing.
        activity.findViewById<View>(R.id.submit_button).performClick()
        // Runs any work the click queued, so the checks below see its outcome rather than the
        // state before it.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.prescriptionDeclineFragment, activity.tabDestination())
        // A hidden progress bar is taken as no decline having been sent.
        assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)

        activity.findViewById<View>(R.id.reason_click_container).performClick()
        ShadowLooper.idleMainLooper()
        // The reason picker opens as a dialog; the latest shown dialog is the one just opened by
        // the click above.
        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.reason_list)
        rowTexts(reasons, R.id.reason)
        // Row 0 is the first reason listed; its text is checked on the decline screen below.
        reasons.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("The patient needs an exam first", activity.findViewById<TextView>(R.id.reason).text.toString())
        activity.type(R.id.notes, "Exam due in January")
        activity.findViewById<View>(R.id.submit_button).performClick()

        waitUntil("the pending requests less the declined one") {
            // Exact list equality: only the other request must remain pending.
            activity.tabDestination() == R.id.prescriptionsFragment && pendingRows() == listOf("Pet: Biscuit (Dog)")
        }
        openHistory()
        waitUntil("the declined request in the history") { historyRows(R.id.approval_status).size == 6 }
        // The declined request, being the newest, is row 0 of the history.
        assertEquals("Declined", historyRows(R.id.approval_status).first())
        // Opening the declined request shows its read-only details, where the chosen reason and
        // the typed note are checked.
        historyRecycler().getChildAt(0).performClick()
        waitUntil("its details") { activity.findViewById<View>(R.id.decline_reason_container)?.isShown == true }
        assertEquals("The patient needs an exam first", activity.findViewById<TextView>(R.id.reason_for_decline).text.toString())
        assertEquals("Exam due in January", activity.findViewById<TextView>(R.id.decline_notes).text.toString())
    }

    @Test
    fun anAssignedVetShowsOnTheRequest() {
        openPending("Pet: Rex (Dog)")
        activity.findViewById<View>(R.id.vet_clickable_container).performClick()
        // The vet picker is ready when its search field exists and its list shows three vets.
        waitUntil("the vets") { activity.findViewById<View>(R.id.search_field) != null && vetRows().size == 3 }
        // indexOf gives -1 for a name not in the list, and getChildAt(-1) gives null, so the click
        // throws for a missing vet.
        vetRecycler().getChildAt(vetRows().indexOf("Vera Hale")).findViewById<View>(R.id.name).performClick()

        waitUntil("the request again") {
            activity.tabDestination() == R.id.prescriptionDetailsFragment &&
                activity.findViewById<TextView>(R.id.selected_vet)?.text.toString() == "Vera Hale"
        }
        // Compared by visibility value rather than isShown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vet_updated_message).visibility)
    }

    @Test
    fun savedChangesShowOnTheRequestWithItsPetOnce() {
        openPending("Pet: Biscuit (Dog)")
        activity.type(R.id.usage_instructions, "Give 1 tablet by mouth every 12 hours with a meal.")
        // The save button appears only once the instructions differ from the loaded ones.
        waitUntil("the save button") { activity.findViewById<View>(R.id.save_changes_button).isShown }
        activity.findViewById<View>(R.id.save_changes_button).performClick()

        // The save button hiding again marks the save as done.
        waitUntil("the saved request") { !activity.findViewById<View>(R.id.save_changes_button).isShown }
        assertEquals("06/30/2027", activity.findViewById<EditText>(R.id.expiration_date).text.toString())
        // One child in the pet card shows that saving did not add the pet's view a second time.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.pet_card).childCount)
    }

    @Test
    fun aRequestChangedSinceItWasOpenedIsShownAgainBeforeApproving() {
        openPending("Pet: Biscuit (Dog)")
        // Assigning a vet changes the request on the server; the screen keeps the record it loaded.
        activity.findViewById<View>(R.id.vet_clickable_container).performClick()
        waitUntil("the vets") { activity.findViewById<View>(R.id.search_field) != null && vetRows().size == 3 }
        vetRecycler().getChildAt(vetRows().indexOf("Vera Hale")).findViewById<View>(R.id.name).performClick()
        waitUntil("the request again") { activity.tabDestination() == R.id.prescriptionDetailsFragment }
        activity.findViewById<View>(R.id.approve_button).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.approvePrescriptionFragment }
        activity.type(R.id.pin_input, "1234")

        // The first approval meets the changed record, since the screen still holds the request as
        // loaded before the vet was assigned.
        waitUntil("the changed-record dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("View record") }
        }
        // Dismissing the dialog reloads the request; the second approval below then moves it out
        // of the pending list.
        ShadowDialog.getShownDialogs().last { it.isShowing }.dismiss()
        waitUntil("the request, loaded again") {
            activity.tabDestination() == R.id.prescriptionDetailsFragment && activity.findViewById<View>(R.id.approve_button)?.isShown == true
        }
        activity.findViewById<View>(R.id.approve_button).performClick()
        waitUntil("the PIN screen") { activity.tabDestination() == R.id.approvePrescriptionFragment }
        activity.type(R.id.pin_input, "1234")
        waitUntil("the pending requests less the approved one") {
            activity.tabDestination() == R.id.prescriptionsFragment && pendingRows() == listOf("Pet: Rex (Dog)")
        }
    }

    /** A decided request's read-only details card is shown once after the screen starts again. */
    @Test
    fun aDecidedRequestShowsOneDetailsCardAfterLeavingAndComingBack() {
        openHistory()
        // Five is the history as seeded, with no request decided in this test.
        waitUntil("the history") { historyRows(R.id.approval_status).size == 5 }
        historyRecycler().getChildAt(0).performClick()
        waitUntil("its details") {
            activity.tabDestination() == R.id.prescriptionDetailsFragment &&
                activity.findViewById<ViewGroup>(R.id.prescription_card)?.childCount == 1
        }
        // The details are opened before leaving and checked again after coming back, so a second
        // card added on return would show as childCount 2.
        leaveAppAndComeBack()
        waitUntil("the details again") { activity.findViewById<View>(R.id.prescription_card)?.isShown == true }
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.prescription_card).childCount)
    }

    /** Taps the pending request of the pet and waits for its details. */
    private fun openPending(pet: String) {
        // Waits for both seeded pending requests, so openPending only works before a request has
        // left the pending list in the test.
        waitUntil("the pending requests") { pendingRows().size == 2 }
        val recycler = activity.findViewById<View>(R.id.pending_prescriptions_view).findViewById<RecyclerView>(R.id.recycler_pending_prescription)
        // indexOf gives -1 for an unlisted pet, and getChildAt(-1) gives null, so the click
        // throws.
        recycler.getChildAt(pendingRows().indexOf(pet)).performClick()
        waitUntil("the request's details") {
            // The details are ready once the approve button is shown, not only when the
            // destination changes.
            activity.tabDestination() == R.id.prescriptionDetailsFragment && activity.findViewById<View>(R.id.approve_button)?.isShown == true
        }
    }

    private fun openHistory() {
        // The TabLayout's first child holds the tab views; clicking the one at index 1 opens the
        // second page, the history.
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Lets the tab switch take effect before the history list is looked up.
        ShadowLooper.idleMainLooper()
    }

    private fun pendingRows(): List<String> {
        // Returns an empty list while the pending list is not in the activity, so waits on it keep
        // checking instead of throwing.
        val pending = activity.findViewById<View>(R.id.pending_prescriptions_view) ?: return emptyList()
        return rowTexts(pending.findViewById(R.id.recycler_pending_prescription), R.id.pet_name)
    }

    private fun historyRecycler(): RecyclerView =
        activity.findViewById<View>(R.id.prescription_history_view).findViewById(R.id.recycler)

    private fun historyRows(id: Int): List<String> = rowTexts(historyRecycler(), id)

    /**
     * The vets list is found under the same parent as the picker's search field.
     */
    private fun vetRecycler(): RecyclerView =
        (activity.findViewById<View>(R.id.search_field).parent as View).findViewById(R.id.recycler)

    private fun vetRows(): List<String> = rowTexts(vetRecycler(), R.id.name)

    /** The texts of the text views under the view. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What pulling the list down does: the layout's refresh listener runs. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The refresh listener is read from the private mListener field by reflection;
        // getDeclaredField throws NoSuchFieldException if the library has no field of that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Runs the work the refresh queued, such as posting the reloaded rows.
        ShadowLooper.idleMainLooper()
    }
}
