/*
 * Tests the two pages of the prescriptions tab after sign-in against a fresh stub server: the
 * pending requests and the history of reviewed ones. Each test waits for its list to have rows,
 * then compares the rows' pet names and statuses, read through rowTexts, in list order.
 */
package com.priberix.chewyforvets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
 * The prescriptions tab: pending requests and the history of reviewed ones,
 * reached from the bottom navigation after sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionsTabTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        // Every test starts on the prescriptions tab, with the pending page shown first.
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun pendingPrescriptionRequestsAreListed() {
        val pending = activity.findViewById<View>(R.id.pending_prescriptions_view)
        val recycler = pending.findViewById<RecyclerView>(R.id.recycler_pending_prescription)
        // Waits only for some rows; the full list is then compared, so a missing or extra row
        // fails the assertion.
        waitUntil("the pending requests") { rowTexts(recycler, R.id.pet_name).isNotEmpty() }
        // Oldest request first.
        assertEquals(listOf("Pet: Biscuit (Dog)", "Pet: Rex (Dog)"), rowTexts(recycler, R.id.pet_name))
        assertEquals(listOf("Pending", "Pending"), rowTexts(recycler, R.id.approval_status))
    }

    @Test
    fun historyListsReviewedPrescriptions() {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Lets the page switch run before the history view is looked up.
        ShadowLooper.idleMainLooper()
        val history = activity.findViewById<View>(R.id.prescription_history_view)
        val recycler = history.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the reviewed prescriptions") { rowTexts(recycler, R.id.approval_status).isNotEmpty() }
        // Newest first; the declined one is Rex's compounded request.
        assertEquals(listOf("Pet: Biscuit (Dog)", "Pet: Luna (Cat)", "Pet: Mochi (Cat)", "Pet: Rex (Dog)", "Pet: Rex (Dog)"), rowTexts(recycler, R.id.pet_name))
        // Statuses line up with the pet names above by position, so the fourth row is the declined
        // request.
        assertEquals(listOf("Approved", "Approved", "Approved", "Declined", "Approved"), rowTexts(recycler, R.id.approval_status))
    }
}
