/*
 * Checks the vet filter of the pending prescription requests on the prescriptions tab. After
 * sign-in, the test waits for two pending rows and opens the vet search from the filter. It
 * narrows the list by a typed name and picks the only result. It then expects the search to close,
 * one pending row to remain and the filter label to show the vet. pendingRows and vetRows read row
 * texts from two RecyclerViews, each located through a nearby anchor view.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Picking a vet to filter the pending prescription requests (from the pending list's filter).
 */
@RunWith(RobolectricTestRunner::class)
class VetFilterTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun pickingAVetNarrowsThePendingRequestsToThatVet() {
        // Two pending rows before filtering, so a drop to one row shows the filter took effect.
        waitUntil("the pending requests") { pendingRows().size == 2 }

        activity.findViewById<View>(R.id.filter_vet_clickable_container).performClick()
        ShadowLooper.idleMainLooper()
        waitUntil("the vet search") { activity.findViewById<View>(R.id.search_field) != null }
        // The list opens with the practice's vets; the technician is not one.
        waitUntil("the vets") { vetRows() == listOf("Vera Hale", "Victor Nash", "Nora Quill") }

        activity.findViewById<EditText>(R.id.search_field).setText("nash")
        waitUntil("the search result") { vetRows() == listOf("Victor Nash") }
        // Clicking the name view of the only row picks that vet.
        vetRecycler().getChildAt(0).findViewById<View>(R.id.name).performClick()

        waitUntil("the filtered pending requests") {
            // Both conditions sit in one wait, so the assertion after it reads the screen once the
            // search has closed and the list has been reduced.
            activity.findViewById<View>(R.id.search_field) == null && pendingRows() == listOf("Pet: Rex (Dog)")
        }
        assertEquals("Victor Nash", activity.findViewById<TextView>(R.id.filtered_by).text.toString())
    }

    private fun pendingRows(): List<String> {
        // An empty list until the pending view exists, so size checks are just false instead of
        // throwing.
        val pending = activity.findViewById<View>(R.id.pending_prescriptions_view) ?: return emptyList()
        return rowTexts(pending.findViewById(R.id.recycler_pending_prescription), R.id.pet_name)
    }

    private fun vetRecycler(): RecyclerView =
        (activity.findViewById<View>(R.id.search_field).parent as View).findViewById(R.id.recycler)

    private fun vetRows(): List<String> = rowTexts(vetRecycler(), R.id.name)
}
