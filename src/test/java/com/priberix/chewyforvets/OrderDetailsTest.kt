/*
 * Drives the signed-in orders tab under Robolectric and checks what an order's details screen
 * shows. start() gives each test a fresh StubServer and app. It adds an accelerometer before the
 * app starts, signs in and opens the orders tab, and only then reports an upright reading so the
 * tab loads its list. stop() shuts down the server and the app. Each test waits for the wanted
 * order's row, clicks it, and polls until the details views are shown before reading them.
 */
package com.priberix.chewyforvets

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import stubs.server.StubServer

/**
 * Viewing an order's details: from the orders tab, a tap on an order opens its details,
 * fetched with SingleOrder. The device is held upright so that the tab loads its list (see
 * OrdersTabTest).
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        // Added before startApp, so the device has an accelerometer from launch; the reading
        // itself is sent only after the tab is open.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(accelerometer)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.orders_graph)
        // GRAVITY_EARTH along y, the portrait long axis, means upright. Sending it after the tab
        // is open lets the tab's listener receive it, and idling the main looper runs the load it
        // starts.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(0f, SensorManager.GRAVITY_EARTH, 0f)).setTimestamp(System.nanoTime()).build())
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun tappingAnOrderShowsItsDetails() {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // The list loads asynchronously, so this polls until order 5004 is among the laid-out
        // rows; the row is then found by its text, not by its position.
        waitUntil("the orders") { "Order #5004" in rowTexts(recycler, R.id.order_number) }
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.order_number).text.toString() == "Order #5004" }
        row.performClick()
        // findViewById returns null until the details screen exists, hence the safe call; the wait
        // ends once its scroll view is on screen.
        waitUntil("the order's details") { activity.findViewById<View>(R.id.scroll_view)?.isShown == true }

        assertEquals("Order #5004", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // The lookup is scoped to the order header, and the status label is read through the
        // view's binding.
        val status = activity.findViewById<View>(R.id.order_header).findViewById<OrderStatusView>(R.id.order_status_view)
        assertEquals("Order placed", status.binding.label.text.toString())
        assertEquals("Olivia Park", text(R.id.client_name))
        assertEquals("olivia.park@example.com", text(R.id.email))
        val line = activity.findViewById<LinearLayout>(R.id.prescriptions_container).getChildAt(0)
        assertEquals("Renal Support Dry Cat Food, 8 lb", line.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("MASTER CARD **** 4444", text(R.id.card_number))
        assertEquals(TOTAL, text(R.id.total_text))
    }

    @Test
    fun anRxNumberOpensItsPrescription() {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the orders") { "Order #5002" in rowTexts(recycler, R.id.order_number) }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.order_number).text.toString() == "Order #5002" }
            .performClick()
        waitUntil("the order's details") { activity.findViewById<View>(R.id.prescriptions_container)?.isShown == true }
        // The first line in the prescriptions container; its Rx number is the clickable part that
        // leads to the line's prescription.
        activity.findViewById<LinearLayout>(R.id.prescriptions_container).getChildAt(0).findViewById<View>(R.id.rx_number).performClick()

        // The line's prescription (RX-1002), not its display number 1.
        waitUntil("the prescription's details") { activity.findViewById<View>(R.id.display_id)?.isShown == true }
        assertEquals("Request: RX-1002", text(R.id.display_id))
    }

    /**
     * Reads the first view with that id anywhere in the activity, so it only suits ids that appear
     * once on screen.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Worked: 52.99 − 5.00 = 47.99, which is below 49.00, so shipping of 4.95 applies; 7% of 47.99
     * is 3.359, rounded to 3.36; 47.99 + 4.95 + 3.36 = 56.30.
     */
    private companion object {
        /**
         * The seed order's line ($52.99) less its $5.00 discount, with shipping ($4.95 below
         * $49.00) and 7% tax ($3.36).
         */
        const val TOTAL = "$56.30"
    }
}
