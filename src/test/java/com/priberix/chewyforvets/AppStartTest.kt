package com.priberix.chewyforvets

import androidx.navigation.fragment.NavHostFragment
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app's own Application and MainActivity start, and MainActivity shows its nav host on the
 * main graph's first screen, the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationAndMainActivityStartOnTheSignInScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AndroidApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }
}
