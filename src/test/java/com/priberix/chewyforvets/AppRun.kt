package com.priberix.chewyforvets

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as the device would: AndroidApplication (already created by Robolectric) binds
 * AppService with BIND_AUTO_CREATE, which Robolectric leaves to the test, so the service is
 * created and bound here; then MainActivity is launched.
 */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, AppService::class.java)
    Robolectric.buildService(AppService::class.java, intent).create().get().onBind(intent)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    started = controller
    ShadowLooper.idleMainLooper()
    return controller.get()
}

private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

/**
 * Takes the started activity's window down and destroys it, so that no frame of its views is left
 * on the main looper when Robolectric sets up the next test (its layout listeners would run while
 * the next application is not yet set).
 */
fun stopApp() {
    val controller = started ?: return
    started = null
    runCatching { controller.get().windowManager.removeViewImmediate(controller.get().window.decorView) }
    runCatching { controller.pause().stop().destroy() }
}

/**
 * The user leaves the app (home button) and comes back to it: the activity stops and starts again
 * with its screens and their views kept.
 */
fun leaveAppAndComeBack() {
    started!!.pause().stop().restart().resume()
    ShadowLooper.idleMainLooper()
}

/** The id of the main graph's current screen. */
fun MainActivity.currentDestination(): Int? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController.currentDestination?.id

/** Runs the main looper until the condition holds; network calls answer on other threads. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
