package com.priberix.chewyforvets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.time.Duration

/**
 * Add an address (job A19) from the app's start: a client's addresses, "add", the address form,
 * save; the new address becomes the client's default.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAddressTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        val profile = activity.openClientProfile(server, "Olivia Park")
        profile.rows().first { it.findViewById<View>(R.id.view_all_addresses) != null }.findViewById<View>(R.id.view_all_addresses).performClick()
        ShadowLooper.idleMainLooper()
        waitUntil("the addresses") { activity.findViewById<View>(R.id.fab) != null && activity.addresses().texts(R.id.client_address_1).size == 2 }
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil("the address form") { activity.currentDestinationIsForm() }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aNewAddressIsSavedAndBecomesTheDefault() {
        fillForm()
        tap(activity.findViewById(R.id.save_button))
        waitUntil("back on the addresses, the new address first") {
            activity.findViewById<View>(R.id.fab) != null &&
                activity.addresses().texts(R.id.client_address_1) == listOf("77 Birch Road", "12 Elm Street", "400 Main Street")
        }
    }

    @Test
    fun aMissingLastNameHoldsTheSaveBack() {
        fillForm()
        type(R.id.last_name_input, "")
        tap(activity.findViewById(R.id.save_button))
        // Nothing was sent: the button shows no progress and the form stays.
        assertTrue(activity.findViewById<View>(R.id.save_button).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_text).visibility)
        assertTrue(activity.currentDestinationIsForm())
    }

    private fun fillForm() {
        type(R.id.first_name_input, "Olivia")
        type(R.id.last_name_input, "Park")
        type(R.id.phone_number_input, "(555) 765-4321")
        type(R.id.shipping_street_input, "77 Birch Road")
        type(R.id.city_input, "Springfield")
        pickState("IL - Illinois")
        type(R.id.shipping_zip_code, "62704")
    }

    private fun MainActivity.currentDestinationIsForm() = findViewById<View>(R.id.create_address_view) != null

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the state list from the state field and taps the row. */
    private fun pickState(row: String) {
        activity.findViewById<View>(R.id.state_click_container).performClick()
        ShadowLooper.idleMainLooper()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text).text == row }
            .performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A finger's tap in the middle of the view: the touch goes to whichever view takes it there. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lays the screen out
        val x = view.width / 2f
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}
