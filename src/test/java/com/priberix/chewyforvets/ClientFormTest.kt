package com.priberix.chewyforvets

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The create / edit client form from the app's
 * start: sign in through the login screen, open the directory, add or edit a client.
 */
@RunWith(RobolectricTestRunner::class)
class ClientFormTest {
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
    fun aNewClientIsSavedOnlyOnceEveryRequiredFieldIsFilled() {
        openDirectory()
        waitUntil("the add client button") { activity.findViewById<View>(R.id.create_client_fab).isShown }
        activity.findViewById<View>(R.id.create_client_fab).performClick()
        waitUntil("the new client form") { activity.findViewById<View>(R.id.scroll_view)?.isShown == true }
        activity.type(R.id.first_name_input, "Jane")
        activity.type(R.id.last_name_input, "Doe")
        activity.type(R.id.email_input, "jane.doe@example.com")
        activity.type(R.id.phone_input, "(555) 123-4567")
        activity.type(R.id.shipping_first_name_input, "Jane")
        activity.type(R.id.shipping_last_name_input, "Doe")
        activity.type(R.id.shipping_street_input, "9 Oak Street")
        activity.type(R.id.shipping_city_input, "Springfield")
        activity.pickState("IL - Illinois")
        assertEquals("IL", activity.findViewById<EditText>(R.id.shipping_state_input).text.toString())

        // The ZIP code is still empty: the form is not complete, so save looks disabled and a tap
        // on it sends nothing.
        assertEquals(activity.getColor(R.color.big_button_disabled), saveButtonColor())
        assertEquals(activity.getColor(R.color.big_button_disabled_text), saveLabelColor())
        tap(activity.findViewById(R.id.save_button))
        assertNull(server.client("jane.doe@example.com"))

        activity.type(R.id.shipping_zip_code_input, "62701")
        assertEquals(activity.getColor(R.color.big_button_enabled), saveButtonColor())
        assertEquals(activity.getColor(R.color.big_button_enabled_text), saveLabelColor())
        tap(activity.findViewById(R.id.save_button))
        // The app goes on to the pet form once the server answers; the client is on the server by then.
        assertEquals("Jane Doe | 9 Oak Street, Springfield, IL 62701, +15551234567",
            server.awaitClient("jane.doe@example.com", 20_000))
    }

    @Test
    fun aClientsChangedNameIsSavedAndTheFormCloses() {
        openDirectory()
        // The client profile's edit item opens the form this way, with the client's id.
        val directory = Navigation.findNavController(activity.findViewById<View>(R.id.create_client_fab))
        directory.navigate(R.id.createEditClientFragment, Bundle().apply { putString("client_id_extra", "C1") })
        waitUntil("Olivia Park's details in the form") {
            activity.findViewById<EditText>(R.id.shipping_zip_code_input)?.text?.toString() == "62704"
        }
        assertEquals("Olivia", activity.findViewById<EditText>(R.id.first_name_input).text.toString())

        activity.type(R.id.first_name_input, "Olive")
        tap(activity.findViewById(R.id.save_button))
        waitUntil("the form to close") { directory.currentDestination?.id == R.id.directoryFragment }
        assertEquals("Olive Park | 12 Elm Street, Springfield, IL 62704, +12175550101", server.client("olivia.park@example.com"))
    }

    private fun openDirectory() {
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.directory_graph)
    }

    /** The colour the save button shows: the enabled or the disabled look. */
    private fun saveButtonColor(): Int =
        (activity.findViewById<ViewGroup>(R.id.save_button).getChildAt(0).background as ColorDrawable).color

    /** The colour of the save button's label. */
    private fun saveLabelColor(): Int =
        activity.findViewById<ViewGroup>(R.id.save_button).findViewById<TextView>(R.id.button_text).currentTextColor
}
