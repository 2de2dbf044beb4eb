package com.priberix.chewyforvets

import android.view.View
import android.widget.TextView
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
 * A pet's profile from the app's start: sign in, open the directory's pets list, tap a
 * pet; the profile shows what the server holds for it.
 */
@RunWith(RobolectricTestRunner::class)
class PetProfileTest {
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
    fun tappingAPetOpensItsProfileWithItsKindBreedAndHealthLists() {
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.directory_graph)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1))
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<View>(R.id.pets_view).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the pets") { petRow(list, "Biscuit") != null }

        petRow(list, "Biscuit")!!.findViewById<View>(R.id.pet_container).performClick()
        waitUntil("the pet's profile") {
            activity.tabDestination() == R.id.petDetailsFragment && activity.findViewById<View>(R.id.pet_profile)?.isShown == true
        }

        assertEquals("Biscuit", text(R.id.pet_name))
        assertEquals("Olivia Park", text(R.id.client))
        assertEquals("Dog", text(R.id.pet_type))
        assertEquals("Labrador Retriever", text(R.id.pet_breed))
        assertEquals("Carprofen", text(R.id.current_medications))
        assertEquals("Arthritis", text(R.id.pre_existing_conditions))
        assertEquals("Chicken", text(R.id.allergies_list))
    }

    /** A text of the profile's card (the pets list has a pet_name of its own). */
    private fun text(id: Int): String =
        activity.findViewById<View>(R.id.pet_profile).findViewById<TextView>(id).text.toString()

    /** The drawn row of the list that names the pet, laid out tall enough to hold the seed's pets. */
    private fun petRow(list: RecyclerView, name: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == name }
    }
}
