/*
 * Tests the pet form in the running app against the stub server. Setup signs in, switches to the
 * directory tab and calls openForm, which navigates from the clients view with a client parcel the
 * way the new-client flow does. Fields backed by pickers go through pick or tickAttribute, which
 * lay out a RecyclerView until the wanted row exists and then click it. A save is checked by
 * reading the stored pet back with server.pet and by the form leaving the screen.
 */
package com.priberix.chewyforvets

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Adding a pet: from the app's start, sign in, open the directory and start adding a pet for
 * a seed client (as the new-client flow does), fill the form and save.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePetTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        activity = startApp()
        activity.signInToMain(server, "vet@example.com", "password1")
        activity.tapTab(R.id.directory_graph)
        waitUntil("the directory") { activity.findViewById<View>(R.id.clients_view) != null }
        openForm()
    }

    /** The new-client flow opens the form with the client it has just created. */
    private fun openForm() {
        // The controller is found from the clients view, so the form is pushed onto the directory
        // tab; the client id C2 is what the saved pets must carry as ownerId.
        Navigation.findNavController(activity.findViewById(R.id.clients_view)).navigate(R.id.createPetFragment,
            Bundle().apply { putParcelable("client", User("Marcus Bell", "C2")) })
        // The name input is the form's first field; its presence means the form is showing.
        waitUntil("the pet form") { activity.findViewById<View>(R.id.pet_name_input) != null }
    }

    @After
    fun stop() {
        server.stop()
        stopApp()
    }

    @Test
    fun aFilledFormAddsThePetToTheClient() {
        activity.findViewById<EditText>(R.id.pet_name_input).setText("Nova")
        pick(R.id.pet_type_click_container, "Dog")
        pick(R.id.pet_breed_click_container, "Beagle")
        pick(R.id.pet_gender_click_container, "Female")
        activity.findViewById<EditText>(R.id.pet_weight_input).setText("12.5")
        pick(R.id.pet_altered_click_container, "Yes")
        // Opens the date picker; ShadowDialog.getLatestDialog then returns that dialog.
        activity.findViewById<View>(R.id.pet_birthday_click_container).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so 4 is May: the field shows May 17, 2020 and the
        // server receives 2020-05-17.
        datePicker.updateDate(2020, 4, 17)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("May 17, 2020", activity.findViewById<EditText>(R.id.pet_birthday_input).text.toString())

        activity.findViewById<View>(R.id.save_button).performClick()
        // Waits for both the stored pet and the form closing, so the assertions run after the save
        // completes.
        waitUntil("the pet saved") { server.pet("Nova") != null && activity.findViewById<View>(R.id.pet_name_input) == null }
        val pet = server.pet("Nova")!!
        assertEquals("C2", pet["ownerId"])
        assertEquals("2020-05-17", pet["birthday"])
        assertEquals("FEMALE", pet["gender"])
        // The weight is compared as a Number with a tolerance, whatever numeric type the server
        // stores.
        assertEquals(12.5, (pet["weight"] as Number).toDouble(), 0.001)
    }

    @Test
    fun aPetWithoutANameIsNotSaved() {
        // No name and no birthday are given; weight is filled so only the two missing fields
        // should be flagged.
        pick(R.id.pet_type_click_container, "Cat")
        pick(R.id.pet_breed_click_container, "Siamese")
        pick(R.id.pet_gender_click_container, "Male")
        activity.findViewById<EditText>(R.id.pet_weight_input).setText("4")
        activity.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the missing fields") {
            activity.findViewById<TextInputLayout>(R.id.pet_name_input_container).error != null
        }
        assertEquals("This field is required", activity.findViewById<TextInputLayout>(R.id.pet_name_input_container).error)
        assertEquals("This field is required", activity.findViewById<TextInputLayout>(R.id.pet_birthday_input_container).error)
        // A filled field gets no error, so the validation marks only the empty ones.
        assertNull(activity.findViewById<TextInputLayout>(R.id.pet_weight_input_container).error)
    }

    /** The medications ticked in the attribute picker come back to the form and are saved. */
    @Test
    fun medicationsPickedForThePetAreSavedWithIt() {
        fillForm("Juniper", "4.5")

        // The medications picker opens as its own screen with a RecyclerView, not as a dialog.
        activity.findViewById<View>(R.id.pet_medications_click_container).performClick()
        waitUntil("the medications picker") { activity.findViewById<View>(R.id.pet_attribute_recycler) != null }
        tickAttribute("Methimazole")
        tickAttribute("Gabapentin")
        // Going back returns to the form carrying the ticked medications.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the form") { activity.findViewById<View>(R.id.pet_name_input) != null }
        waitUntil("the chosen medications") {
            // The field lists the names alphabetically and comma-joined, even though they were
            // ticked in the other order.
            activity.findViewById<EditText>(R.id.pet_medications_input).text.toString() == "Gabapentin, Methimazole"
        }

        activity.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the pet saved") { server.pet("Juniper") != null }
        // Ids are converted to Int and sorted, so neither their order nor their numeric type
        // affects the check.
        assertEquals(listOf(3, 4), (server.pet("Juniper")!!["medicationIds"] as List<*>).map { (it as Number).toInt() }.sorted())
    }

    /** Adding another pet for the same client opens a new form, not the one of the pet just saved. */
    @Test
    fun aSecondPetForTheSameClientIsAddedToo() {
        // Each pet is fully saved and its form closed before the next step, so the second form
        // cannot reuse the first.
        fun addPet(name: String) {
            fillForm(name, "4")
            ShadowLooper.idleMainLooper()
            activity.findViewById<View>(R.id.save_button).performClick()
            waitUntil("$name saved") { server.pet(name) != null }
            waitUntil("the form closed") { activity.findViewById<View>(R.id.pet_name_input) == null }
        }
        addPet("Nova")
        openForm()
        ShadowLooper.idleMainLooper()
        // The message reports the case where the reopened form closes straight away.
        assertNotNull("the second pet's form closed at once", activity.findViewById<View>(R.id.pet_name_input))
        // An empty name shows the reopened form starts blank, not with the saved pet's fields.
        assertEquals("", activity.findViewById<EditText>(R.id.pet_name_input).text.toString())
        addPet("Pip")
        assertEquals("C2", server.pet("Pip")!!["ownerId"])
    }

    /** Fills the form for a male Siamese cat with the given name and weight, born today. */
    private fun fillForm(name: String, weight: String) {
        activity.findViewById<EditText>(R.id.pet_name_input).setText(name)
        pick(R.id.pet_type_click_container, "Cat")
        pick(R.id.pet_breed_click_container, "Siamese")
        pick(R.id.pet_gender_click_container, "Male")
        activity.findViewById<EditText>(R.id.pet_weight_input).setText(weight)
        // Accepts the date the picker opens with, unchanged.
        activity.findViewById<View>(R.id.pet_birthday_click_container).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun tickAttribute(name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.pet_attribute_recycler)
        waitUntil("$name in the list") {
            // Rows exist as children only after a layout pass; measuring 1080 wide and at most
            // 4000 high inside the wait picks up rows bound after the data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.attribute).text == name }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.attribute).text == name }
            .performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens a picker of the form and taps the item, as the user would. */
    private fun pick(field: Int, item: String) {
        activity.findViewById<View>(field).performClick()
        ShadowLooper.idleMainLooper()
        // The picker is the latest dialog, opened by the click just above.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("$item in the picker") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.pet_detail).text == item }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.pet_detail).text == item }
            .performClick()
        // Runs the work the row click posts, so the picker's choice reaches the form before the
        // next field.
        ShadowLooper.idleMainLooper()
    }
}
