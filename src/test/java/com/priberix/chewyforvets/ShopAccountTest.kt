/*
 * Walks the shop account card of the pet selection screen for a seeded client whose record has no
 * linked shop account. Every test reaches pet selection through accountCardButton, which also
 * checks the card's unlinked text and the label of the button it returns. From there the tests go
 * through the connect, e-mail search, create or select-account screens, and finish with
 * giveConsent or a confirmation dialog. Each one passes when accountText reads the expected
 * connected or created line. card finds the card among RecyclerView rows after forcing a layout,
 * so accountText stays null until that list exists.
 */
package com.priberix.chewyforvets

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * The client's shop account from the pet selection of a new prescription. Priya
 * Shah's record is not linked to a shop account; one uses her e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class ShopAccountTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun connectingTheAccountThatUsesTheClientsEmailLinksIt() {
        // The helper asserts the button's label before the click, so a card in another state fails
        // here rather than on a later screen.
        accountCardButton(R.id.primary_button, "Connect account").performClick()
        waitUntil("the connect screen") { activity.findViewById<View>(R.id.match_create_container)?.isShown == true }
        // The match screen shows the client's own e-mail, the one the card said a shop account
        // already uses.
        assertEquals("priya.shah@example.com", activity.findViewById<TextView>(R.id.match_create_body).text.toString())
        activity.findViewById<View>(R.id.match_create_container).performClick()
        giveConsent()

        waitUntil("the pet selection's card") { accountText() == "Shop account connected: priya.shah@example.com" }
    }

    @Test
    fun anAccountFoundByAnotherEmailIsTheOneConnected() {
        searchShopAccountsFor("priya.home@example.org")
        // isShown is true only when the view and all its ancestors are visible, so a view present
        // but hidden does not pass.
        waitUntil("the account found") { activity.findViewById<View>(R.id.account_found).isShown }
        activity.findViewById<View>(R.id.connect_button).performClick()
        giveConsent()

        waitUntil("the pet selection's card") { accountText() == "Shop account connected: priya.home@example.org" }
    }

    @Test
    fun anEmailWithNoAccountLeadsToCreatingOne() {
        searchShopAccountsFor("priya.old-address@example.net")
        waitUntil("no account found") { activity.findViewById<View>(R.id.no_match_container).isShown }
        activity.findViewById<View>(R.id.connect_button).performClick()

        waitUntil("the consent") { activity.findViewById<View>(R.id.checkbox)?.isShown == true }
        // Walks up from the checkbox to the first ancestor that contains an email view. That way
        // the e-mail read is the consent screen's own, not another view with the same id.
        val consent = generateSequence(activity.findViewById<View>(R.id.checkbox)) { it.parent as? View }.first { it.findViewById<View>(R.id.email) != null }
        assertEquals("priya.old-address@example.net", consent.findViewById<TextView>(R.id.email).text.toString())
        // Created with the consent, the pet selection says so.
        activity.findViewById<View>(R.id.checkbox).performClick()
        ShadowLooper.idleMainLooper()
        // Here the button is taken from the activity directly, while giveConsent picks it from the
        // checkbox's ancestors.
        activity.findViewById<View>(R.id.button).performClick()
        waitUntil("the account created") { accountText() == "Shop account created: priya.old-address@example.net" }
    }

    /**
     * The connect screen for an e-mail no shop account uses, with the arguments a pet step passes
     * for it: creating the account there, the pet selection says it was created.
     */
    @Test
    fun creatingAnAccountFromTheConnectScreenSaysItWasCreated() {
        // Only the navigation and the label check are wanted here. This puts pet selection on
        // screen before the connect screen is opened over it, and the final card check reads pet
        // selection.
        accountCardButton(R.id.primary_button, "Connect account")
        activity.navController.navigate(R.id.emailConnectFragment, Bundle().apply {
            putBoolean("isCreateRx", true)
            putString("clientId", "C3")
            putString("email", "priya.new@example.net")
            putString("fullName", "Priya Shah")
            // matchingAccount is false and the e-mail is one no seeded account uses, so the wait
            // below expects the no-match create container.
            putBoolean("matchingAccount", false)
        })
        waitUntil("the connect screen") { activity.findViewById<View>(R.id.no_match_create_container)?.isShown == true }
        activity.findViewById<View>(R.id.no_match_create_container).performClick()
        giveConsent()

        waitUntil("the account created") { accountText() == "Shop account created: priya.new@example.net" }
    }

    @Test
    fun choosingAnotherAccountFoundByEmailChangesTheClientsMatch() {
        accountCardButton(R.id.secondary_button, "Use another account").performClick()
        waitUntil("the find-account screen") { activity.findViewById<View>(R.id.find_account_button) != null }
        activity.type(R.id.search, "priya.home@example.org")
        activity.findViewById<View>(R.id.find_account_button).performClick()
        waitUntil("the account found") { activity.findViewById<View>(R.id.select_account_button).isShown }
        assertEquals("priya.home@example.org", activity.findViewById<TextView>(R.id.match_email).text.toString())
        activity.findViewById<View>(R.id.select_account_button).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil("the pet selection's card") { accountText() == "Shop account connected: priya.home@example.org" }
    }

    /** On the consent screen: the consent ticked, then its button. */
    private fun giveConsent() {
        waitUntil("the consent") { activity.findViewById<View>(R.id.checkbox)?.isShown == true }
        activity.findViewById<CheckBox>(R.id.checkbox).performClick()
        // Idling after the tick lets the button update before it is found and clicked.
        ShadowLooper.idleMainLooper()
        // The consent screen's button (other screens of the tab have buttons with this id).
        generateSequence(activity.findViewById<View>(R.id.checkbox)) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.button) }.performClick()
    }

    /** From the account card's Connect, the e-mail search of the connect screen, for the e-mail. */
    private fun searchShopAccountsFor(email: String) {
        accountCardButton(R.id.primary_button, "Connect account").performClick()
        waitUntil("the connect screen") { activity.findViewById<View>(R.id.match_connect_container)?.isShown == true }
        activity.findViewById<View>(R.id.match_connect_container).performClick()
        waitUntil("the e-mail search") { activity.findViewById<View>(R.id.search_icon) != null }
        // The field is taken from the search icon's parent, so the one next to the icon is used
        // even if another view shares the search id.
        val search = (activity.findViewById<View>(R.id.search_icon).parent as View).findViewById<EditText>(R.id.search)
        search.setText(email)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.search_icon).performClick()
    }

    /** The pet selection for Priya, as the client search opens it, and a button of its account card. */
    private fun accountCardButton(id: Int, text: String): TextView {
        // The NavController is reached through the new-prescription button. The client's e-mail
        // and id are passed as the client search passes them.
        Navigation.findNavController(activity.findViewById<View>(R.id.new_rx_fab)).navigate(R.id.rxSelectPetFragment, Bundle().apply {
            putString("clientEmail", "priya.shah@example.com")
            putString("clientId", "C3")
        })
        // The unlinked card's text: every test starts from this state.
        waitUntil("the account card") { accountText() == "A shop account uses this client's e-mail." }
        // card() is non-null here, since the wait above just read its text.
        return card()!!.findViewById<TextView>(id).also { assertEquals(text, it.text.toString()) }
    }

    /**
     * Null at any missing step, so a predicate comparing it simply stays false until the card
     * exists.
     */
    private fun accountText(): String? = card()?.findViewById<TextView>(R.id.account_text)?.text?.toString()

    private fun card(): View? {
        // The list is found from the parent of email_conf_banner, picking the pet selection's
        // recycler among others with the same id. It returns null while the banner is absent.
        val list = (activity.findViewById<View>(R.id.email_conf_banner)?.parent as View?)?.findViewById<RecyclerView>(R.id.recycler) ?: return null
        // Measuring at 1080 by 8000 exact pixels and laying out makes the RecyclerView attach its
        // rows. Without this, childCount can be zero and the card is never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The card is the first attached row that holds an account_text view. Rows without one are
        // skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.account_text) != null }
    }
}
