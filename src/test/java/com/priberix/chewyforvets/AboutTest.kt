/*
 * Drives the whole app against a local server. It signs in, opens the account tab and then the
 * About row, and checks the contact text. Tapping the phone and e-mail links must start dial and
 * send-to intents, and the store link must open its address. The toolbar's back button must return
 * to the account page. Each test stops the server and the app afterwards.
 */
package com.priberix.chewyforvets

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The about screen with its support contacts, opened from the account page. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val server = StubServer.start(0)

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    /** Taps the link whose text is linkText inside the text view, as a tap on those words would. */
    private fun TextView.tapLink(linkText: String) {
        // Each tap is located by the first occurrence of the link text. single fails unless
        // exactly one ClickableSpan covers those characters, so a link that is missing or doubled
        // fails the test.
        val spanned = text as Spanned
        val start = spanned.toString().indexOf(linkText)
        spanned.getSpans(start, start + linkText.length, ClickableSpan::class.java).single().onClick(this)
    }

    @Test
    fun theAboutPageCallsAndEmailsSupport() {
        val activity = startApp()
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.account_graph)
        waitUntil("the About row") { activity.findViewById<View>(R.id.about)?.isShown == true }
        activity.findViewById<View>(R.id.about).performClick()
        // The destination id can be reached before the screen's text is shown, so the wait checks
        // for both.
        waitUntil("the about screen") { activity.tabDestination() == R.id.aboutFragment && activity.findViewById<View>(R.id.text2)?.isShown == true }

        val contacts = activity.findViewById<TextView>(R.id.text2)
        assertEquals("Call us at 1-800-555-0199 or e-mail support@example.com.", contacts.text.toString())
        contacts.tapLink("1-800-555-0199")
        // nextStartedActivity removes and returns the oldest intent that has not yet been read, so
        // each tap is checked against the intent it started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1-800-555-0199", dial.dataString)
        contacts.tapLink("support@example.com")
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf("support@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))

        activity.findViewById<TextView>(R.id.text4).tapLink("download the pet owners' app")
        assertEquals("https://play.google.com/store/apps/details?id=com.priberix.android", shadowOf(activity).nextStartedActivity.dataString)

        // The toolbar's back arrow returns to the account page.
        val toolbar = (contacts.parent.parent as View).findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        // The back arrow is found as the toolbar's only ImageButton child. The toolbar is searched
        // for from the contact text's grandparent view.
        waitUntil("the account page again") { activity.tabDestination() == R.id.accountFragment }
    }
}
