/*
 * Tests the orders tab's list, search and status filter, with a fresh StubServer per test. start()
 * adds an accelerometer before the app starts, signs in, opens the tab and sends an upright
 * reading, which is what lets the tab load. The file also holds helpers shared with other tests.
 * signInAndOpenTab drives the login form and the bottom navigation. rowTexts forces a layout of a
 * RecyclerView and reads one view's text from each row, flattening compound views through text().
 */
package com.priberix.chewyforvets

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Browsing orders: the orders tab, reached from the bottom navigation after sign-in. The
 * tab loads its first page when the device reports an upright orientation (BaseFragment's
 * orientation listener restores the search text, which starts the search), so the device here has
 * an accelerometer and is held upright.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        shadowOf(sensorManager()).addSensor(accelerometer)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
        holdUpright()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun theOrdersTabListsTheSeedsOrders() {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the orders") { rowTexts(recycler, R.id.order_number).isNotEmpty() }
        // Pairs order numbers with statuses by row index. This holds only while every laid-out row
        // has both views, since mapNotNull drops a row that lacks one and would shift the pairs.
        val statuses = rowTexts(recycler, R.id.order_number).zip(rowTexts(recycler, R.id.order_status_view)).toMap()
        assertEquals("Pending requests", statuses["Order #5002"])
        assertEquals("Pending payment", statuses["Order #5003"])
        assertEquals("Order placed", statuses["Order #5004"])
        assertEquals("Shipped", statuses["Order #5005"])
        assertEquals("Payment declined", statuses["Order #5006"])
        assertEquals("Cancelled", statuses["Order #5007"])
        assertTrue(rowTexts(recycler, R.id.client).toString(), "Client: Marcus Bell" in rowTexts(recycler, R.id.client))
    }

    @Test
    fun searchingNarrowsTheListToTheClientsOrders() {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the orders") { rowTexts(recycler, R.id.order_number).isNotEmpty() }
        activity.findViewById<EditText>(R.id.search).setText("Bell")
        // The old rows stay until the search result arrives, so the wait needs a non-empty list in
        // which every row is Marcus Bell's.
        waitUntil("the search result") { rowTexts(recycler, R.id.client).let { it.isNotEmpty() && it.all { c -> c == "Client: Marcus Bell" } } }
        // Sorted because the test fixes which orders appear, not the order they appear in.
        assertEquals(listOf("Order #5002", "Order #5005", "Order #5007"), rowTexts(recycler, R.id.order_number).sorted())
    }

    @Test
    fun aStatusFilterShowsOnlyThoseOrdersAndTheBadge() {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the orders") { rowTexts(recycler, R.id.order_number).isNotEmpty() }
        activity.findViewById<View>(R.id.filter).performClick()
        // Runs the work the click posted, so the filter sheet is showing before getLatestDialog
        // reads it.
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.shipped_radio_button_click).performClick()
        // The click lands on the row's click target rather than on the radio itself, yet the radio
        // must end up checked, which the next assertion confirms.
        waitUntil("the shipped orders") { rowTexts(recycler, R.id.order_number) == listOf("Order #5005") }
        assertTrue(sheet.findViewById<RadioButton>(R.id.shipped_radio_button).isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filters_badge).visibility)
    }

    /**
     * Initialized with the instance, before start() runs, so the same sensor object is added to
     * the manager and named in every reading.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    private fun sensorManager() = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)

    /** Gravity along the screen's long axis: the device is held upright in portrait. */
    private fun holdUpright() {
        val reading = SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(0f, SensorManager.GRAVITY_EARTH, 0f)).setTimestamp(System.nanoTime()).build()
        shadowOf(sensorManager()).sendSensorEventToListeners(reading)
        ShadowLooper.idleMainLooper()
    }
}

/** Signs in as the vet through the login screen and taps the given tab of the main screen. */
fun signInAndOpenTab(activity: MainActivity, server: StubServer, tab: Int) {
    // The domain carries this server's port, so the app talks to the server the test started.
    activity.findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
    activity.findViewById<EditText>(R.id.email).setText("vet@example.com")
    activity.findViewById<EditText>(R.id.password).setText("password1")
    // Lets the text changes reach the form before the click, so the sign-in button reflects the
    // filled fields.
    ShadowLooper.idleMainLooper()
    activity.findViewById<Button>(R.id.button).performClick()
    waitUntil("the main screen") { activity.currentDestination() == R.id.mainFragment }
    // The tab is found by its id inside the bottom navigation and clicked only once it is shown.
    val tabView = activity.findViewById<View>(R.id.bottom_navigation).findViewById<View>(tab)
    waitUntil("the tab") { tabView.isShown }
    tabView.performClick()
    ShadowLooper.idleMainLooper()
}

/** The texts of the view with the given id in each laid-out row of the list. */
fun rowTexts(recycler: RecyclerView, id: Int): List<String> {
    // Measuring and laying out at a fixed 1080 by 4000 px makes the list bind rows, so childCount
    // and the rows reflect the adapter's current items.
    recycler.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
    )
    recycler.layout(0, 0, 1080, 4000)
    return (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<View>(id)?.let(::text) }
}

/** A text view's text, or the texts of the text views inside a compound view. */
private fun text(view: View): String = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).joinToString("") { text(view.getChildAt(it)) }
    else -> ""
}
