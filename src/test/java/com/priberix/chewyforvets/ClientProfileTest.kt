/*
 * Tests the client profile reached through openClientProfile, which signs in, opens the directory
 * and taps a client's row. The shared helpers work on views that Robolectric does not lay out by
 * itself. rows forces a tall layout so the rows are built, texts reads one id from each row, and
 * tap looks for the first view that listens for clicks. ClientAddressTest reuses these helpers.
 */
package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * A client's profile from the app's start: sign in, open the directory, tap a client.
 */
@RunWith(RobolectricTestRunner::class)
class ClientProfileTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun theProfileShowsTheClientsNamePetsAndDefaultAddress() {
        val profile = activity.openClientProfile(server, "Olivia Park")
        assertEquals(listOf("Olivia Park"), profile.texts(R.id.name))
        assertEquals(listOf("olivia.park@example.com"), profile.texts(R.id.email))
        assertEquals(listOf("Biscuit", "Mochi"), profile.texts(R.id.pet_name))
        // single() fails if more than one row has an address, so only the default address may
        // show.
        assertTrue(profile.texts(R.id.address).single().contains("12 Elm Street"))
    }

    @Test
    fun anInactiveAutoshipDoesNotShowTheActiveLabel() {
        val profile = activity.openClientProfile(server, "Olivia Park")
        // The autoship row is waited for separately, since openClientProfile only waits for the
        // name row.
        waitUntil("the autoship row") { profile.texts(R.id.mivelia_header).contains("Autoship #7002") }
        val row = profile.rows().first { it.texts(R.id.mivelia_header) == listOf("Autoship #7002") }
        assertEquals("the Active label's visibility", View.GONE, row.findViewById<View>(R.id.active_status).visibility)
    }

    @Test
    fun aClientWithRecordsErrorsShowsWhatIsMissing() {
        val profile = activity.openClientProfile(server, "Marcus Bell")
        // single() asserts that exactly one row carries the missing-information view.
        val missing = profile.rows().mapNotNull { it.findViewById<View>(R.id.missing_information) }.single()
        assertTrue(missing.isShown)
        // The body names the section and then each missing field on its own line.
        assertEquals(listOf("Client Information\n- Phone"), missing.texts(R.id.missing_information_body))
        // The invalid-information view is present but GONE for this client.
        assertEquals(View.GONE, profile.rows().mapNotNull { it.findViewById<View>(R.id.invalid_information) }.single().visibility)
    }
}

/** Signs in, opens the directory and taps the client's row; returns the profile's list once it shows the client. */
fun MainActivity.openClientProfile(server: StubServer, clientName: String): RecyclerView {
    // Always signs in with the vet account; callers choose only the client.
    signInToMain(server, "vet@example.com", "password1")
    tapTab(R.id.directory_graph)
    val clients = findViewById<View>(R.id.clients_view).findViewById<RecyclerView>(R.id.recycler)
    // The name must match exactly, so a row whose name merely contains clientName does not count.
    waitUntil("the clients") { clients.rows().any { it.texts(R.id.client_name) == listOf(clientName) } }
    clients.rows().first { it.texts(R.id.client_name) == listOf(clientName) }.tap()
    ShadowLooper.idleMainLooper()
    // mainFragment and swipe_refresh together show the profile is on screen, not merely that
    // navigation has begun.
    waitUntil("the client's profile") { currentDestination() == R.id.mainFragment && findViewById<View>(R.id.swipe_refresh) != null }
    val profile = findViewById<View>(R.id.swipe_refresh).findViewById<RecyclerView>(R.id.recycler)
    // The rows fill from the server after the screen appears, so the name row is waited for.
    waitUntil("the client's profile rows") { profile.texts(R.id.name) == listOf(clientName) }
    return profile
}

/** The rows the list draws, laid out tall enough to hold them all. */
fun RecyclerView.rows(): List<View> {
    // The layout is 1080 by 6000 pixels; rows below 6000 pixels are not created.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    // Only the children the layout created are returned, so a list taller than the layout comes
    // back short.
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts of the views with this id in the list's rows (or in this view). */
fun View.texts(id: Int): List<String> {
    // On a RecyclerView each row is searched; on any other view only its own subtree is, and
    // findViewById takes the first match.
    val views = if (this is RecyclerView) rows() else listOf(this)
    // Rows without the id are dropped, so the result can be shorter than the row count.
    return views.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
}

/** Taps the view, or the first view inside it that listens for taps. */
fun View.tap() {
    // Searches depth-first with children in order; a view with its own listener is chosen before
    // its children are looked at.
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    // The !! throws if nothing in the subtree listens for taps.
    clickable(this)!!.performClick()
    // Idled so that work posted by the click runs before the caller checks anything.
    ShadowLooper.idleMainLooper()
}
