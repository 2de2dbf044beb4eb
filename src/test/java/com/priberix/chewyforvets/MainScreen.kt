package com.priberix.chewyforvets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.time.Duration

/** Signs in through the sign-in screen and waits for the main screen with its tabs. */
fun MainActivity.signInToMain(server: StubServer, email: String, password: String) {
    findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
    findViewById<EditText>(R.id.email).setText(email)
    findViewById<EditText>(R.id.password).setText(password)
    ShadowLooper.idleMainLooper()
    findViewById<Button>(R.id.button).performClick()
    waitUntil("the main screen") { currentDestination() == R.id.mainFragment && findViewById<View>(R.id.bottom_navigation) != null }
}

/**
 * Signs out from the account page; the app restarts its activity when the session ends, and
 * Robolectric leaves that launch to the test: the restarted activity is returned.
 */
fun MainActivity.signOutAndRestart(): MainActivity {
    tapTab(R.id.account_graph)
    waitUntil("the sign-out button") { findViewById<View>(R.id.sign_out)?.isShown == true }
    findViewById<View>(R.id.sign_out).performClick()
    waitUntil("the restart") { isFinishing }
    val restart = shadowOf(this).nextStartedActivity
    assertEquals(MainActivity::class.java.name, restart.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
}

fun MainActivity.bottomNavigation(): BottomNavigationView = findViewById(R.id.bottom_navigation)

/** Taps a tab of the bottom bar as the user would. */
fun MainActivity.tapTab(graphId: Int) {
    bottomNavigation().findViewById<View>(graphId).performClick()
    ShadowLooper.idleMainLooper()
}

/** The screen the selected tab shows. */
fun MainActivity.tabDestination(): Int? = navController.currentDestination?.id

fun MainActivity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
    ShadowLooper.idleMainLooper()
}

/** Opens the state list from the state field and taps the row. */
fun MainActivity.pickState(row: String) {
    findViewById<View>(R.id.state_click_container).performClick()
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
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lays the screen out
    val x = view.width / 2f
    val y = view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper()
}
