package com.priberix.chewyforvets

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's own Application, AppService and MainActivity start, and MainActivity shows its nav
 * host on the main graph's first screen, the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @org.junit.After
    fun stop() = stopApp()

    @Test
    fun applicationAndMainActivityStartOnTheSignInScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is AndroidApplication)
        val activity = startApp()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
        assertEquals(R.id.loginFragment, activity.currentDestination())
    }
}
