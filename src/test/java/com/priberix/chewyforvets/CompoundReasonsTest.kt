/*
 * Runs the compound-reasons screen inside the running app against a stub server: setup starts the
 * server, launches the activity and calls signInAndOpenTab for the prescriptions graph, and
 * teardown stops both. The test opens the screen by navigation, checks that Apply stays put with
 * nothing picked, then picks one chip and checks that the screen pops back and leaves the picked
 * reasons in the saved state of the entry now on top.
 */
package com.priberix.chewyforvets

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prescriptions.RejectionReason
import stubs.server.StubServer

/**
 * Picking the reasons for compounding, opened from the prescriptions tab as the
 * compounded line's reasons card opens it: Apply needs a reason, and hands the reasons back.
 */
@RunWith(RobolectricTestRunner::class)
class CompoundReasonsTest {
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
    fun applyNeedsAReasonAndHandsTheReasonsBack() {
        // The bundle passes the other-text argument explicitly as null, so the screen opens with
        // no free-text reason.
        activity.navController.navigate(R.id.brivaDorFragment, bundleOf("compound_reason_other_text" to null))
        waitUntil("the reasons") { activity.findViewById<View>(R.id.compound_reason_chips)?.isShown == true }
        // Runs pending main-thread work so the chips and the Apply button are bound before the
        // first click.
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.apply_button).performClick()
        ShadowLooper.idleMainLooper()
        // With no reason picked, Apply must not navigate, so the tab still shows the reasons
        // screen.
        assertEquals(R.id.brivaDorFragment, activity.tabDestination())

        val chips = activity.findViewById<ChipGroup>(R.id.compound_reason_chips)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Flavor" }.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.apply_button).performClick()
        // Apply pops back to the prescriptions screen, so the current back-stack entry is now that
        // screen's entry, whose saved state must hold exactly the one picked reason under
        // compound_reasons.
        waitUntil("the screen before") { activity.tabDestination() == R.id.prescriptionsFragment }
        assertEquals(listOf(RejectionReason.FLAVOR),
            activity.navController.currentBackStackEntry!!.savedStateHandle.get<List<RejectionReason>>("compound_reasons"))
    }
}
