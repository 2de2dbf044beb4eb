package com.priberix.chewyforvets

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/** Signs in through the sign-in screen and waits for the main screen with its tabs. */
fun MainActivity.signInToMain(server: StubServer, email: String, password: String) {
    findViewById<EditText>(R.id.domain).setText("http://dev.localhost:${server.port()}")
    findViewById<EditText>(R.id.email).setText(email)
    findViewById<EditText>(R.id.password).setText(password)
    ShadowLooper.idleMainLooper()
    findViewById<Button>(R.id.button).performClick()
    waitUntil("the main screen") { currentDestination() == R.id.mainFragment && findViewById<View>(R.id.bottom_navigation) != null }
}

fun MainActivity.bottomNavigation(): BottomNavigationView = findViewById(R.id.bottom_navigation)

/** Taps a tab of the bottom bar as the user would. */
fun MainActivity.tapTab(graphId: Int) {
    bottomNavigation().findViewById<View>(graphId).performClick()
    ShadowLooper.idleMainLooper()
}

/** The screen the selected tab shows. */
fun MainActivity.tabDestination(): Int? = navController.currentDestination?.id
