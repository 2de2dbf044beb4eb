/*
 * Robolectric tests that drive the app, against a stub server, from the prescriptions tab to one
 * pet's new-prescription list. They add prescriptions to the draft directly through the order
 * repository, then check that a row's remove asks for confirmation and that the rows follow the
 * answer. start() runs before each test and stop() after it, so every test begins on a newly
 * signed-in prescriptions tab. Rows are read by laying the RecyclerView out by hand and collecting
 * each child's product_name text.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.getActivityComponent
import app.draft.model.PrescriptionItem
import com.priberix.chewyforvets.ui.main.MainActivity
import data.catalog.ProductVariantSummary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stock.ProductKind
import stubs.server.StubServer

/** The pet's new-prescription list: its rows and their remove. */
@RunWith(RobolectricTestRunner::class)
class NewPrescriptionListTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        // The first wait in each test is for the new-prescription button, so it needs this step to
        // have opened the prescriptions tab.
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aNewPrescriptionRemovedAfterTheConfirmationLeavesTheListAndTheDraft() {
        openListFor("olivia.park@example.com", "Mochi")
        // The line editor (another screen of the flow) saves two prescriptions onto the draft.
        val shop = activity.getActivityComponent().getNotificationManager().orderRepository
        // blockingGet() waits until the add has finished, so the wait below only has to wait for
        // the list to catch up with the draft.
        shop.addDraftPrescription(prescription("METH-5-30", "Methimazole Tablets, 5 mg, 30 ct")).blockingGet()
        shop.addDraftPrescription(prescription("CARP-25-60", "Carprofen Chewable Tablets, 25 mg, 60 ct")).blockingGet()
        // Looked up under the list screen's root rather than the whole activity, because the
        // client search in openListFor also has a view with the id recycler.
        val list = screen().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("both rows") { productNames(list).size == 2 }

        // row() throws if no laid-out row carries exactly this name.
        row(list, "Methimazole Tablets, 5 mg, 30 ct").findViewById<View>(R.id.remove).performClick()
        // Idling the main looper shows the confirmation dialog before it is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Remove this prescription from the list?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms, and the row's removal is then waited for rather than
        // asserted at once.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The list shows the draft's prescriptions (the presenter's stream of the draft).
        waitUntil("the row gone") { productNames(list) == listOf("Carprofen Chewable Tablets, 25 mg, 60 ct") }
    }

    @Test
    fun cancellingTheConfirmationKeepsThePrescription() {
        openListFor("olivia.park@example.com", "Mochi")
        activity.getActivityComponent().getNotificationManager().orderRepository
            .addDraftPrescription(prescription("METH-5-30", "Methimazole Tablets, 5 mg, 30 ct")).blockingGet()
        val list = screen().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the row") { productNames(list).size == 1 }
        row(list, "Methimazole Tablets, 5 mg, 30 ct").findViewById<View>(R.id.remove).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs whatever the cancel posted, so that any removal would reach the list before the
        // check below.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Methimazole Tablets, 5 mg, 30 ct"), productNames(list))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Builds a standard item whose first two fields and variant all carry the SKU; the other
     * positional values are the same for every item these tests add.
     */
    private fun prescription(sku: String, name: String) = PrescriptionItem(
        sku, sku, name, null, ProductKind.STANDARD, ProductVariantSummary(sku, name, true, null, null, null), null,
        2, null, true, 1, false, "One tablet daily", null, null, null
    )

    /** The new-prescription button → the client search → the pet selection → the pet's list. */
    private fun openListFor(email: String, pet: String) {
        waitUntil("the new-prescription button") { activity.findViewById<View>(R.id.new_rx_fab)?.isShown == true }
        activity.findViewById<View>(R.id.new_rx_fab).performClick()
        waitUntil("the client search") { activity.tabDestination() == R.id.rxSelectClientFragment }
        activity.findViewById<android.widget.EditText>(R.id.search).setText(email)
        val clients = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the results narrow to exactly one client row, so the tap below cannot land
        // on another client.
        waitUntil("the client alone in the results") { rowTexts(clients, R.id.client_name).size == 1 }
        tap((0 until clients.childCount).map { clients.getChildAt(it) }.first { it.findViewById<TextView>(R.id.client_name) != null })
        waitUntil("the pet selection") { activity.findViewById<View>(R.id.email_conf_banner) != null }
        // The pets list is found from the banner's parent, because the client results also use the
        // id recycler.
        val pets = (activity.findViewById<View>(R.id.email_conf_banner).parent as View).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the client's pets") { rows(pets).any { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == pet } }
        rows(pets).first { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == pet }.findViewById<View>(R.id.pet_container).performClick()
        waitUntil("the new-prescription list") { activity.tabDestination() == R.id.rxSummaryFragment && activity.findViewById<View>(R.id.active_prescriptions) != null }
    }

    private fun screen(): View = activity.findViewById<View>(R.id.active_prescriptions).parent as View

    /**
     * RecyclerView creates child views only during a layout pass, and nothing lays it out here, so
     * it is measured and laid out at a fixed exact size first; only rows that fit in that
     * 8000-pixel height are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Children without a product_name view are left out, so the names come back in screen order
     * for the prescription rows only.
     */
    private fun productNames(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.product_name)?.text?.toString() }

    private fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.product_name)?.text?.toString() == name }
}
