/*
 * Robolectric tests for writing new prescriptions from the prescriptions tab, signed in as a vet
 * against a stub server. The helpers chain together: openPetSelection and pickPet reach a pet's
 * list. writePrescription then adds a line to the draft directly, or openEditor and
 * writeStandardLine go through the v2 line editor. chooseApprover either sends the prescription to
 * a vet or approves it now with a PIN. Tests check what is on screen and also read the draft
 * through getDraftPrescriptions().blockingFirst(). A layout listener set in start() keeps feeding
 * snackbarText, so a snackbar message can still be read after the snackbar has gone.
 */
package com.priberix.chewyforvets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.base.getActivityComponent
import app.draft.model.PrescriptionItem
import com.priberix.chewyforvets.ui.view.BigButtonView
import data.catalog.ProductVariantSummary
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import prescriptions.RejectionReason
import stock.ProductKind
import summary.VetSummary
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * New prescriptions from the prescriptions tab, signed in as a vet.
 */
@RunWith(RobolectricTestRunner::class)
class NewPrescriptionTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        signInAndOpenTab(activity, server, R.id.prescriptions_graph)
        // Runs snackbarText on every global layout only so that it records any snackbar message in
        // lastMessage; the returned value is dropped.
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener { snackbarText() }
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aPetPickedForTheClientOpensItsNewPrescriptionList() {
        openPetSelection("olivia.park@example.com", "C1")
        // The pet selection's root scopes the lookup because other screens in the tab also use the
        // id recycler.
        val list = screen(R.id.email_conf_banner).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("Olivia's pets") { petRow(list, "Mochi") != null }
        // Olivia's shop account is linked already: the card says so and offers no connect.
        assertEquals("Shop account connected: olivia.park@example.com", list.getChildAt(0).findViewById<TextView>(R.id.account_text).text.toString())
        petRow(list, "Mochi")!!.findViewById<View>(R.id.pet_container).performClick()
        // Waits until the list screen's pet_name shows the picked pet.
        waitUntil("the new-prescription list") { summaryPetName() == "Mochi" }
    }

    @Test
    fun aNewPrescriptionSentToAVetIsAmongThePendingRequests() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        writePrescription("METH-5-30", "Methimazole Tablets, 5 mg, 30 ct")
        // Sends the prescription to a vet instead of approving it now, so no PIN screen comes
        // next.
        chooseApprover(sendToVet = true, vet = "Victor Nash")
        waitUntil("the overview") { activity.findViewById<View>(R.id.pay_later_card_container)?.isShown == true }
        // The pay-later card must be picked before continue submits.
        activity.findViewById<View>(R.id.pay_later_card_container).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.continue_button).performClick()

        waitUntil("the prescriptions tab") { activity.tabDestination() == R.id.prescriptionsFragment }
        // The pending list is looked up under pending_prescriptions_view because the tab holds
        // more than one list.
        val recycler = activity.findViewById<View>(R.id.pending_prescriptions_view).findViewById<RecyclerView>(R.id.recycler_pending_prescription)
        waitUntil("the new request") { rowTexts(recycler, R.id.pet_name).contains("Pet: Mochi (Cat)") }
        // rowTexts for pet_name and assigned_vet must yield one text per row in the same order;
        // the vet check reads the index found here.
        val row = rowTexts(recycler, R.id.pet_name).indexOf("Pet: Mochi (Cat)")
        assertEquals("Vet: Dr. Victor Nash", rowTexts(recycler, R.id.assigned_vet)[row])
    }

    @Test
    fun theReviewShowsTheExpiryOfEachNewPrescription() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        // A given date also sets the builder's next positional value to false; the review shows
        // 06/30/2027 as Jun 30, 2027.
        writePrescription("METH-5-30", "Methimazole Tablets, 5 mg, 30 ct", expirationDate = "06/30/2027")
        // The container's first child is the card for the only line on the draft.
        val card = activity.findViewById<ViewGroup>(R.id.new_pending_approvals_container).getChildAt(0)
        assertEquals("Expires: Jun 30, 2027", card.findViewById<TextView>(R.id.expiration_date).text.toString())
    }

    @Test
    fun payLaterSendsTheNewPrescriptionToTheVetAndChargesNothing() {
        // The order count before submitting; it must be unchanged at the end.
        val orders = server.orderCount()
        pickPet("olivia.park@example.com", "C1", "Mochi")
        // The line editor saves a prescription onto the draft, and the review stores the vet it
        // is sent to; both are other screens of the flow.
        val shop = activity.getActivityComponent().getNotificationManager().orderRepository
        // The draft receives both the line and the vet here, so the navigation below can skip the
        // line editor and the review.
        shop.addDraftPrescription(prescription("METH-5-30", "Methimazole Tablets, 5 mg, 30 ct")).blockingGet()
        shop.setDraftVet(VetSummary("U1", "Avery Reed")).blockingGet()
        // Jumps straight to the overview through the nav controller that owns the list screen,
        // passing pinConfirmed as false because no PIN was entered.
        Navigation.findNavController(activity.findViewById<View>(R.id.active_prescriptions))
            .navigate(R.id.garreTorFragment, Bundle().apply { putBoolean("pinConfirmed", false) })
        waitUntil("the overview") { activity.findViewById<View>(R.id.pay_later_card_container)?.isShown == true }

        val submit = activity.findViewById<BigButtonView>(R.id.continue_button)
        // Submit stays hidden until a payment option is picked.
        assertEquals(View.GONE, submit.visibility)
        activity.findViewById<View>(R.id.pay_later_card_container).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()

        waitUntil("the prescriptions tab") { activity.tabDestination() == R.id.prescriptionsFragment }
        // lastMessage keeps the message even if the snackbar times out within the same idle that
        // shows it.
        waitUntil("the message") { snackbarText() != null }
        assertEquals("Prescriptions submitted for approval", snackbarText())
        // Nothing was ordered, so nothing is charged.
        assertEquals(orders, server.orderCount())
    }

    @Test
    fun prescriptionsApprovedNowWithTheVetsPinAreInTheHistory() {
        pickPet("olivia.park@example.com", "C1", "Biscuit")
        writePrescription("CARP-25-60", "Carprofen Chewable Tablets, 25 mg, 60 ct")
        chooseApprover(sendToVet = false, vet = "Vera Hale")
        // Approving now leads to the PIN screen instead of the overview.
        waitUntil("the PIN screen") { activity.findViewById<View>(R.id.pin_input)?.isShown == true }

        val authenticate = activity.findViewById<Button>(R.id.authenticate_button)
        // After the partial PIN the authenticate button is still off; after the full PIN it turns
        // on.
        activity.type(R.id.pin_input, "12")
        assertFalse(authenticate.isEnabled)
        activity.type(R.id.pin_input, "1234")
        assertTrue(authenticate.isEnabled)
        authenticate.performClick()

        waitUntil("the overview") { activity.findViewById<View>(R.id.pay_later_card_container)?.isShown == true }
        activity.findViewById<View>(R.id.pay_later_card_container).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.continue_button).performClick()
        // The snackbar confirms that the PIN was accepted and the prescriptions were approved.
        waitUntil("the message") { snackbarText() != null }
        assertEquals("PIN confirmed. The prescriptions were approved.", snackbarText())

        // The TabLayout's first child is its tab strip, and that strip's second child is the
        // second tab, which holds the history.
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // The history list is scoped under prescription_history_view because the pending list uses
        // another view in the same tab.
        val history = activity.findViewById<View>(R.id.prescription_history_view).findViewById<RecyclerView>(R.id.recycler)
        // The list was loaded before; the user pulls it to refresh.
        val pull = activity.findViewById<View>(R.id.prescription_history_view).findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list must reach exactly six rows with an approval status; the first row is then
        // taken to be the new approval.
        waitUntil("the approved prescription") { rowTexts(history, R.id.approval_status).size == 6 }
        assertEquals("Pet: Biscuit (Dog)", rowTexts(history, R.id.pet_name).first())
        assertEquals("Approved", rowTexts(history, R.id.approval_status).first())
    }

    @Test
    fun aStandardLineWrittenInTheV2EditorIsOnTheNewPrescriptionList() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        // The line goes through the v2 editor rather than straight into the draft, so the checks
        // below test what the editor saved.
        writeStandardLine()
        // single() fails unless the draft holds exactly one line.
        val line = activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst()
            .prescriptions.single()
        assertEquals("METH-5-30", line.partNumber)
        assertEquals(ProductKind.STANDARD, line.prescriptionType)
        assertEquals("One tablet twice daily", line.usageInstructions)
        // writeStandardLine never sets a quantity, so this 1 is the value the editor starts with.
        assertEquals(1, line.quantity)
    }

    @Test
    fun aLineTappedOnTheListIsEditedInPlaceOnTheDraft() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        writeStandardLine()
        val list = (activity.findViewById<View>(R.id.active_prescriptions).parent as View).findViewById<RecyclerView>(R.id.recycler)
        // The list must show exactly this one product before its row is tapped.
        waitUntil("the card") { rowTexts(list, R.id.product_name) == listOf("Methimazole Tablets, 5 mg, 30 ct") }
        // Tapping the row opens that line in the v2 editor.
        list.getChildAt(0).performClick()
        waitUntil("the line editor") { activity.tabDestination() == R.id.editScriptFragment2 }
        ShadowLooper.idleMainLooper()
        // The editor opens on the line's kind, product and values.
        val form = activity.findViewById<View>(R.id.standard_prescription_view)
        val instructions = form.findViewById<EditText>(R.id.usage_instructions)
        // The editor fills the form after it opens, so the test waits for the saved instructions
        // before it reads any field.
        waitUntil("the line's values") { instructions.text.toString() == "One tablet twice daily" }
        assertTrue(form.isShown)
        assertEquals("Methimazole Tablets, 5 mg, 30 ct", (activity.findViewById<View>(R.id.product_card).findViewById<TextView>(R.id.name)).text.toString())
        assertEquals("1", form.findViewById<EditText>(R.id.quantity_text).text.toString())
        // Only the instructions change; the product and quantity stay as loaded.
        instructions.setText("Half a tablet twice daily")
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.save_button).performClick()

        waitUntil("the new-prescription list") { activity.tabDestination() == R.id.rxSummaryFragment }
        // Exactly one line with the new instructions means the save replaced the line instead of
        // adding a second one.
        val line = activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst()
            .prescriptions.single()
        assertEquals("METH-5-30", line.partNumber)
        assertEquals("Half a tablet twice daily", line.usageInstructions)
    }

    /** Methimazole 5 mg, 30 ct, written in the v2 editor and saved onto the pet's list. */
    private fun writeStandardLine() {
        openEditor(ProductKind.STANDARD, "Methimazole Tablets")
        val form = activity.findViewById<View>(R.id.standard_prescription_view)
        // Methimazole has two attribute pickers, filled in order by index below.
        waitUntil("the product's attributes") { attributePickers(form).size == 2 }
        pickAttribute(form, 0, "5 mg")
        pickAttribute(form, 1, "30 ct")
        form.findViewById<EditText>(R.id.usage_instructions).setText("One tablet twice daily")
        // Runs pending main-looper work from the text change before save is tapped.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the new-prescription list") { activity.tabDestination() == R.id.rxSummaryFragment }
        val summary = activity.findViewById<View>(R.id.active_prescriptions).parent as View
        // Continue turns on once the saved line is on the list, which marks the end of this step.
        waitUntil("the line in the list") { summary.findViewById<View>(R.id.continue_button).isEnabled }
    }

    @Test
    fun aCompoundLineNeedsAReasonForCompounding() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        // A compound line opens compound_prescription_view instead of the standard form.
        openEditor(ProductKind.COMPOUND, "Gabapentin Oral Suspension")
        val form = activity.findViewById<View>(R.id.compound_prescription_view)
        waitUntil("the compound form") { form.isShown }
        form.findViewById<EditText>(R.id.usage_instructions).setText("0.5 ml twice daily")
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.save_button).performClick()
        // Lets the failed save mark the reasons card before the checks below.
        ShadowLooper.idleMainLooper()

        // The reasons card is marked and the line stays in the editor, off the draft.
        assertEquals(R.drawable.card_border_error_background,
            shadowOf(form.findViewById<View>(R.id.compounded_reasons).background).createdFromResId)
        // The editor is still the destination, so the save did not leave the screen.
        assertEquals(R.id.editScriptFragment2, activity.tabDestination())
        // The draft stays empty because the line without a reason was not saved.
        assertTrue(activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst().prescriptions.isEmpty())

        // With a reason picked on the reasons screen, the same line is saved.
        form.findViewById<View>(R.id.compounded_reasons).performClick()
        // Tapping the reasons card opens a screen of reason chips.
        waitUntil("the reasons") { activity.findViewById<View>(R.id.compound_reason_chips)?.isShown == true }
        val chips = activity.findViewById<ChipGroup>(R.id.compound_reason_chips)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Flavor" }.performClick()
        ShadowLooper.idleMainLooper()
        // Apply returns to the editor with the picked reason.
        activity.findViewById<View>(R.id.apply_button).performClick()
        waitUntil("the line editor") { activity.tabDestination() == R.id.editScriptFragment2 }
        // The reasons text is looked up again from the activity after returning from the reasons
        // screen.
        val reasons = activity.findViewById<View>(R.id.compound_prescription_view).findViewById<TextView>(R.id.reasons)
        waitUntil("the reason on the card") { reasons.text.toString() == "Flavor" }
        activity.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the new-prescription list") { activity.tabDestination() == R.id.rxSummaryFragment }
        val line = activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst().prescriptions.single()
        // The compound product has no attribute pickers, so its part number comes from the product
        // picked in the search.
        assertEquals("GABA-50-30", line.partNumber)
        // The Flavor chip is stored on the line as RejectionReason.FLAVOR.
        assertEquals(listOf(RejectionReason.FLAVOR), line.compoundReasons)
    }

    @Test
    fun aVetDietLineWithNoExpiryAndUnlimitedRefillsIsOnTheDraft() {
        pickPet("olivia.park@example.com", "C1", "Mochi")
        openEditor(ProductKind.VET_DIET, "Renal Support Dry Cat Food")
        val form = activity.findViewById<View>(R.id.vet_diet_auth_view)
        // This product has one attribute picker, and it starts with 8 lb already chosen;
        // singleOrNull gives null unless there is exactly one picker.
        waitUntil("the one value chosen") { attributePickers(form).singleOrNull()?.findViewById<TextView>(R.id.display_text)?.text?.toString() == "8 lb" }
        // A new vet-diet line starts with no expiry and unlimited refills checked.
        assertTrue(form.findViewById<android.widget.CheckBox>(R.id.no_expiration_checkbox).isChecked)
        assertTrue(form.findViewById<android.widget.CheckBox>(R.id.unlimited_refills_checkbox).isChecked)
        // The quantity is the only value the test enters.
        form.findViewById<EditText>(R.id.quantity_text).setText("2")
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the new-prescription list") { activity.tabDestination() == R.id.rxSummaryFragment }
        val line = activity.getActivityComponent().getNotificationManager().getDraftPrescriptions().blockingFirst().prescriptions.single()
        // The part number comes from the one variant that was chosen in advance.
        assertEquals("RNLC-8", line.partNumber)
        assertEquals(2, line.quantity)
        // The default checkbox values reach the draft unchanged.
        assertTrue(line.noExpiration)
        assertTrue(line.unlimitedRefills)
    }

    /**
     * From the pet's new-prescription list: Add, the kind of prescription, the product search and
     * the product's row, which opens the v2 line editor.
     */
    private fun openEditor(kind: ProductKind, product: String) {
        val summary = activity.findViewById<View>(R.id.active_prescriptions).parent as View
        summary.findViewById<View>(R.id.add_prescription_button).performClick()
        // Idling shows the kind dialog; the item clicked next is at kind.ordinal, so the dialog
        // must list kinds in ProductKind's declaration order.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, kind.ordinal, 0) }
        waitUntil("the product search") { activity.tabDestination() == R.id.searchVariantsFragment }
        ShadowLooper.idleMainLooper()
        // Only the first word is searched; for example, "Methimazole Tablets" is searched as
        // "Methimazole".
        activity.findViewById<EditText>(R.id.search).setText(product.substringBefore(' '))
        val results = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits until a result row carries the full product name, and then taps that row's card.
        waitUntil("the product") { rowTexts(results, R.id.name).contains(product) }
        (0 until results.childCount).map { results.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name)?.text?.toString() == product }.findViewById<View>(R.id.card).performClick()
        waitUntil("the line editor") { activity.tabDestination() == R.id.editScriptFragment2 }
        // Runs the editor's posted setup before the caller reads its form.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The attribute pickers in their on-screen order; pickAttribute's index refers to this order.
     */
    private fun attributePickers(form: View): List<View> {
        val container = form.findViewById<ViewGroup>(R.id.attributes_container)
        return (0 until container.childCount).map { container.getChildAt(it) }
    }

    /** The picker's list of values, and the value tapped. */
    private fun pickAttribute(form: View, index: Int, value: String) {
        // Opens the picker's dialog of values.
        attributePickers(form)[index].findViewById<View>(R.id.click_container).performClick()
        ShadowLooper.idleMainLooper()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // The dialog's RecyclerView is laid out on every poll so that its rows exist; every row is
        // cast to TextView, so a row of any other type throws.
        waitUntil("the values") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).any { (list.getChildAt(it) as TextView).text.toString() == value }
        }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.toString() == value }.performClick()
        ShadowLooper.idleMainLooper()
        // Waits until the picker shows the tapped value.
        waitUntil("the value shown") { attributePickers(form)[index].findViewById<TextView>(R.id.display_text).text.toString() == value }
    }

    /** The line editor (another screen of the flow) saves a prescription onto the draft. */
    private fun writePrescription(sku: String, name: String, expirationDate: String? = null) {
        activity.getActivityComponent().getNotificationManager().orderRepository
            .addDraftPrescription(prescription(sku, name, expirationDate)).blockingGet()
        // Continue on the list turns on once the added line is shown.
        val summary = activity.findViewById<View>(R.id.active_prescriptions).parent as View
        waitUntil("the prescription in the list") { summary.findViewById<View>(R.id.continue_button).isEnabled }
        summary.findViewById<View>(R.id.continue_button).performClick()
        // The review is recognised by its send-to-vet option.
        waitUntil("the review") { activity.findViewById<View>(R.id.send_to_vet_radio_container) != null }
    }

    /** On the review: approve now or send to a vet, the vet picked from the vet search, continue. */
    private fun chooseApprover(sendToVet: Boolean, vet: String) {
        // The id names are built at runtime from this prefix, for example approve_radio_container
        // or send_to_vet_selected_vet.
        val option = if (sendToVet) "send_to_vet" else "approve"
        activity.findViewById<View>(id("${option}_radio_container")).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<RadioButton>(id("${option}_radio_button")).isChecked)
        // Continue stays off until a vet is picked.
        assertFalse(activity.findViewById<View>(R.id.continue_button).isEnabled)
        activity.findViewById<View>(id("${option}_select_vet_container_click")).performClick()
        waitUntil("the vet search") { activity.findViewById<View>(R.id.search_field) != null }
        // The vets list is scoped under the search field's parent because other screens in the tab
        // also use the id recycler.
        val vets = (activity.findViewById<View>(R.id.search_field).parent as View).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the vets") { rowTexts(vets, R.id.name).contains(vet) }
        (0 until vets.childCount).map { vets.getChildAt(it).findViewById<View>(R.id.name) }
            .first { (it as TextView).text.toString() == vet }.performClick()
        // Waits until the review shows the chosen vet before continuing.
        waitUntil("the vet on the review") { activity.findViewById<TextView>(id("${option}_selected_vet"))?.text?.toString() == vet }
        activity.findViewById<View>(R.id.continue_button).performClick()
    }

    /**
     * Looks an id up by name; getIdentifier gives 0 for an unknown name.
     */
    private fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    /**
     * The snackbar message on screen, else the last one laid out: one idle of the main looper runs
     * whole animations and moves the clock on, so a message can time out in the idle that shows it.
     */
    private fun snackbarText(): String? = activity.window.decorView
        .let { generateSequence(listOf(it)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
        .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }
        ?.let { (it as TextView).text.toString() }
        ?.also { lastMessage = it } ?: lastMessage

    /**
     * Holds the text of the last snackbar_text view that snackbarText found in its level-by-level
     * walk of the decor view; it is returned when no such view exists. Once any message has been
     * seen, a later wait for a non-null message passes at once; each test starts with a new
     * instance, so it starts as null.
     */
    private var lastMessage: String? = null

    /**
     * A given date sets the next positional value to false; without a date that value is true.
     */
    private fun prescription(sku: String, name: String, expirationDate: String? = null) = PrescriptionItem(
        sku, sku, name, null, ProductKind.STANDARD, ProductVariantSummary(sku, name, true, null, null, null), null,
        2, expirationDate, expirationDate == null, 1, false, "One tablet daily", null, null, null
    )

    private fun pickPet(email: String, clientId: String, pet: String) {
        // The clientId argument goes to openPetSelection, which picks the client from the email
        // search alone.
        openPetSelection(email, clientId)
        val list = screen(R.id.email_conf_banner).findViewById<RecyclerView>(R.id.recycler)
        // Waits until the pet's row has been laid out.
        waitUntil("the client's pets") { petRow(list, pet) != null }
        petRow(list, pet)!!.findViewById<View>(R.id.pet_container).performClick()
        // Waits until the list screen names the picked pet.
        waitUntil("the new-prescription list") { summaryPetName() == pet }
    }

    /** The pet the new-prescription list is for (the pet cards' names share the id). */
    private fun summaryPetName(): String? = activity.findViewById<View>(R.id.active_prescriptions)
        ?.let { (it.parent as View).findViewById<TextView>(R.id.pet_name).text.toString() }

    /** The client search opens the pet selection this way for the client it found. */
    /** From the tab's new-prescription button through the client search, as a user starts it. */
    private fun openPetSelection(email: String, clientId: String) {
        waitUntil("the new-prescription button") { activity.findViewById<View>(R.id.new_rx_fab)?.isShown == true }
        activity.findViewById<View>(R.id.new_rx_fab).performClick()
        waitUntil("the client search") { activity.tabDestination() == R.id.rxSelectClientFragment }
        // Typing the email starts the client search.
        activity.findViewById<android.widget.EditText>(R.id.search).setText(email)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // Exactly one client row must remain, so the tap below picks the client the email matched.
        waitUntil("the client alone in the results") { rowTexts(recycler, R.id.client_name).size == 1 }
        // Taps the first child that has a client_name.
        tap((0 until recycler.childCount).map { recycler.getChildAt(it) }.first { it.findViewById<TextView>(R.id.client_name) != null })
        // The email banner appears only on the pet selection screen.
        waitUntil("the pet selection") { activity.findViewById<View>(R.id.email_conf_banner) != null }
    }

    /** The pet selection's root (ids such as recycler recur in the tab's other screens). */
    private fun screen(viewId: Int): View = activity.findViewById<View>(viewId).parent as View

    /**
     * Lays the list out at a fixed size so its rows exist, then returns the row showing the name,
     * or null while no row does.
     */
    private fun petRow(list: RecyclerView, name: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.pet_name)?.text?.toString() == name }
    }
}
