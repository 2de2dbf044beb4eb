package com.priberix.chewyforvets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * New prescriptions (jobs P7–P15) from the prescriptions tab, signed in as a vet.
 */
@RunWith(RobolectricTestRunner::class)
class NewPrescriptionTest {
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
    }

    @Test
    fun aPetPickedForTheClientOpensItsNewPrescriptionList() {
        openPetSelection("olivia.park@example.com", "C1")
        val list = screen(R.id.email_conf_banner).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("Olivia's pets") { petRow(list, "Mochi") != null }
        // Olivia's shop account is linked already: the card says so and offers no connect.
        assertEquals("Shop account connected: olivia.park@example.com", list.getChildAt(0).findViewById<TextView>(R.id.account_text).text.toString())
        petRow(list, "Mochi")!!.findViewById<View>(R.id.pet_container).performClick()
        waitUntil("the new-prescription list") { activity.findViewById<TextView>(R.id.pet_name)?.text?.toString() == "Mochi" }
    }

    /** The client search opens the pet selection this way for the client it found. */
    private fun openPetSelection(email: String, clientId: String) {
        val tab = Navigation.findNavController(activity.findViewById<View>(R.id.new_rx_fab))
        tab.navigate(R.id.rxSelectPetFragment, Bundle().apply {
            putString("clientEmail", email)
            putString("clientId", clientId)
        })
        waitUntil("the pet selection") { activity.findViewById<View>(R.id.email_conf_banner) != null }
    }

    /** The pet selection's root (ids such as recycler recur in the tab's other screens). */
    private fun screen(viewId: Int): View = activity.findViewById<View>(viewId).parent as View

    private fun petRow(list: RecyclerView, name: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == name }
    }
}
