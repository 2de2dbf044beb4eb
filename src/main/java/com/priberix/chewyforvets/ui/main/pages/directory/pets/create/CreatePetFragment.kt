/*
 * A form screen for creating a new pet or editing an existing one, which feeds user input to
 * CreatePetFragmentPresenter and renders the states it publishes. onCreate reads the arguments and
 * derives uniqueId. onCreateView inflates the binding and wires the picker and date clicks.
 * onViewCreated injects the presenter through a Dagger component built from uniqueId, editPetId
 * and client, then creates the four pickers. onStart attaches the presenter and subscribes each
 * view to presenter.states, while observeState merges every input source into one UiEvent
 * Flowable. onStop detaches the presenter and disposes all subscriptions, and the next onStart
 * rebuilds them, so the start/stop calls must stay paired.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import allergy.Allergy
import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import base.AppInjector
import app.base.BaseFragment
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.CreatePetFragmentBinding
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.AttributeType
import conditions.Condition
import createpet.CreatePetEvent
import createpet.CreatePetFragmentPresenter
import createpet.CreatePetModule
import app.pet5.CreatePetViewModel
import createpet.DaggerCreatePetComponent
import app.pet5.PetDetailPickerView
import extensions.scrolledChanges
import extensions.setShadowVisible
import extensions.setupToolbar
import extensions.textChanges
import medications.Medication
import presenter.PresenterView
import presenter.UiEvent
import validation.PetFormField
import java.util.Calendar
import javax.inject.Inject
import createpet.SelectedClientChangedEvent
import com.jakewharton.rxbinding4.view.clicks
import extensions.lambdaSubscriber
import extensions.setInProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

class CreatePetFragment : BaseFragment(), PresenterView<CreatePetViewModel> {
    // Injected in onViewCreated, so it is first usable from onStart. Its detach in onStop must
    // balance the attach in onStart.
    @Inject
    lateinit var presenter: CreatePetFragmentPresenter
    // These are assigned in setUpBottomSheets during onViewCreated. The click listeners and
    // observeState that read them only run after that point.
    private lateinit var selectPetTypeBottomSheet: PetDetailPickerView
    private lateinit var selectPetBreedBottomSheet: PetDetailPickerView
    private lateinit var selectPetGenderBottomSheet: PetDetailPickerView
    private lateinit var selectPetAlteredBottomSheet: PetDetailPickerView

    // These are event sources that callbacks push into with .c(...), from the date dialog, the
    // saved-state observers and the weight text check. observeState merges each of them into the
    // UiEvent stream.
    private val clientSelections = xi.c<CreatePetEvent.SelectedClientChangedEvent>()
    private val medicationsSelections = xi.c<CreatePetEvent.SelectedMedicationsChangedEvent>()
    private val conditionsSelections = xi.c<CreatePetEvent.SelectedConditionsChangedEvent>()
    private val allergiesSelections = xi.c<CreatePetEvent.SelectedAllergiesChangedEvent>()
    private val birthdaySelections = xi.c<CreatePetEvent.SelectedPetBirthdayChangedEvent>()
    private val weightChanges = xi.c<CreatePetEvent.PetWeightChangedEvent>()

    // A non-null value means edit mode. It selects the toolbar title, the hint-animation rule, the
    // update or create save event, and the petUpdated or petAdded result key.
    private var editPetId: String? = null

    // This is non-null only between onCreateView and onDestroyView. Every binding!! access assumes
    // it runs inside that window.
    private var binding: CreatePetFragmentBinding? = null
    private var client: User? = null
    private var createOrderFlow: Boolean = false
    private var createRxFlow: Boolean = false
    // Set in onCreate, then passed to CreatePetModule. It also goes into the attribute picker
    // bundle and is part of the presenter name released on save or back.
    private var uniqueId = ""
    // Holds the view lifecycle owner that already registered the attribute result observers, so a
    // second onStart on the same view does not register duplicates.
    private var attributeObserversOwner: LifecycleOwner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreatePetFragmentBinding.inflate(inflater, container, false)

        // The title depends on editPetId, which onCreate has already read from the arguments.
        val toolbar = binding!!.toolbarContainer
        toolbar.setupToolbar(
                2,
                if (editPetId != null) getString(R.string.edit_pet_title) else getString(R.string.add_new_pet),
                onNavigationClick = { getNavController().popBackStack() }
        )

        // Each picker opens on click
        binding!!.petTypeClickContainer.setOnClickListener {
            // Hiding the keyboard and clearing focus keeps a text field from staying focused
            // behind the picker.
            hideKeyboard()
            binding!!.contentLayout.clearFocus()
            selectPetTypeBottomSheet.show()
        }

        binding!!.petBreedClickContainer.setOnClickListener {
            hideKeyboard()
            binding!!.contentLayout.clearFocus()
            selectPetBreedBottomSheet.show()
        }

        binding!!.petGenderClickContainer.setOnClickListener {
            hideKeyboard()
            binding!!.contentLayout.clearFocus()
            selectPetGenderBottomSheet.show()
        }

        binding!!.petAlteredClickContainer.setOnClickListener {
            hideKeyboard()
            binding!!.contentLayout.clearFocus()
            selectPetAlteredBottomSheet.show()
        }

        binding!!.petBirthdayClickContainer.setOnClickListener {
            hideKeyboard()
            binding!!.contentLayout.clearFocus()
            // The dialog opens on today's date.
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val dateListener = DatePickerDialog.OnDateSetListener { _, ye, mo, da ->
                val date = run {
                    val c = Calendar.getInstance()
                    // Only year, month and day are replaced, so the Date keeps the current time of
                    // day. The month is zero-based, so picking 3 March arrives as mo = 2.
                    c.set(ye, mo, da)
                    c.time
                }
                // The chosen Date goes to the presenter. The text shown in the field comes back
                // later as the state's birthday string.
                birthdaySelections.c(CreatePetEvent.SelectedPetBirthdayChangedEvent(date))
            }
            val dialog = DatePickerDialog(requireContext(), dateListener, year, month, day)
            dialog.datePicker.apply {
                // Capping at the current time blocks future birthdays.
                maxDate = System.currentTimeMillis()
            }
            dialog.show()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start, because onStop detaches.
        presenter.attach(this)

        // Toolbar shadow follows the scroll position
        val toolbarShadows = ti.c<Boolean> { isScrolled ->
            binding!!.toolbarContainer.setShadowVisible(isScrolled)
        }
        // Every subscriber created in onStart is added to disposables so onStop can drop it.
        binding!!.scrollView.scrolledChanges().C(di.b.a()).H(toolbarShadows)
        disposables.c(toolbarShadows)

        // Pet Name
        val petNames = ti.c<String> { petName ->
            val petNameInputContainer = binding!!.petNameInputContainer
            // In edit mode the hint animates only while the field is focused. Values filled in
            // from the loaded pet therefore appear without a hint animation. In create mode the
            // animation stays on.
            petNameInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petNameInput.hasFocus()
            } else {
                true
            }
            // Name typing flows back into state through observeState. Writing the state back into
            // a focused field would overwrite the text under the user's cursor.
            if (!binding!!.petNameInput.isFocused) {
                binding!!.petNameInput.setText(petName)
            }
        }
        // The first lambda checks that petName is non-null, and the !! in the second lambda
        // depends on that check. The same pairing is used for the other optional fields below.
        ni.y(ni.n(presenter.states) { it.petName != null }) { it.petName!! }
                .n()
                .C(di.b.a())
                .H(petNames)
        disposables.c(petNames)

        // Type
        val petTypes = ti.c<List<String>> { petTypes ->
            selectPetTypeBottomSheet.setItems(petTypes)
        }
        ni.y(ni.n(presenter.states) { it.petTypes != null }) { it.petTypes!! }
                .n()
                .C(di.b.a())
                .H(petTypes)
        disposables.c(petTypes)

        // Type, breed, gender, altered and birthday are always written, because those fields are
        // filled only by pickers and never typed into directly.
        val petType = ti.c<String> { type ->
            binding!!.petTypeInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petTypeInput.hasFocus()
            } else {
                true
            }
            binding!!.petTypeInput.setText(type)
        }
        ni.y(ni.n(presenter.states) { it.petType != null }) { it.petType!! }
                .n()
                .C(di.b.a())
                .H(petType)
        disposables.c(petType)

        // Breed
        val petBreeds = ti.c<List<String>> { petBreeds ->
            selectPetBreedBottomSheet.setItems(petBreeds)
        }
        ni.y(ni.n(presenter.states) { it.petBreeds != null }) { it.petBreeds!! }
                .n()
                .C(di.b.a())
                .H(petBreeds)
        disposables.c(petBreeds)

        val petBreed = ti.c<String> { breed ->
            binding!!.petBreedInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petBreedInput.hasFocus()
            } else {
                true
            }
            binding!!.petBreedInput.setText(breed)
        }
        ni.y(ni.n(presenter.states) { it.petBreed != null }) { it.petBreed!! }
                .n()
                .C(di.b.a())
                .H(petBreed)
        disposables.c(petBreed)

        // Gender
        val petGenders = ti.c<List<String>> { petGenders ->
            selectPetGenderBottomSheet.setItems(petGenders)
        }
        // Gender options are read from the state with no null check, unlike type and breed.
        ni.y(presenter.states) { it.petGenders }
                .n()
                .C(di.b.a())
                .H(petGenders)
        disposables.c(petGenders)

        val petGender = ti.c<String> { gender ->
            binding!!.petGenderInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petGenderInput.hasFocus()
            } else {
                true
            }
            binding!!.petGenderInput.setText(gender)
        }
        ni.y(ni.n(presenter.states) { it.petGender != null }) { it.petGender!! }
                .n()
                .C(di.b.a())
                .H(petGender)
        disposables.c(petGender)

        // Weight
        val petWeight = ti.c<String> { weight ->
            binding!!.petWeightInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petWeightInput.hasFocus()
            } else {
                true
            }
            // Weight follows the same rule as the name, because typed weight also returns through
            // state.
            if (!binding!!.petWeightInput.isFocused) {
                binding!!.petWeightInput.setText(weight)
            }
        }
        ni.y(ni.n(presenter.states) { it.petWeight != null }) { it.petWeight!! }
                .n()
                .C(di.b.a())
                .H(petWeight)
        disposables.c(petWeight)

        // Altered
        val alteredResponses = ti.c<List<String>> { petAlteredResponses ->
            selectPetAlteredBottomSheet.setItems(petAlteredResponses)
        }
        ni.y(presenter.states) { it.alteredResponses }
                .n()
                .C(di.b.a())
                .H(alteredResponses)
        disposables.c(alteredResponses)

        val altered = ti.c<String> { status ->
            binding!!.petAlteredInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petAlteredInput.hasFocus()
            } else {
                true
            }
            binding!!.petAlteredInput.setText(status)
        }
        ni.y(ni.n(presenter.states) { it.altered != null }) { it.altered!! }
                .n()
                .C(di.b.a())
                .H(altered)
        disposables.c(altered)

        // Birthday
        val birthday = ti.c<String> { date ->
            binding!!.petBirthdayInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petBirthdayInput.hasFocus()
            } else {
                true
            }
            binding!!.petBirthdayInput.setText(date)
        }
        ni.y(ni.n(presenter.states) { it.birthday != null }) { it.birthday!! }
                .n()
                .C(di.b.a())
                .H(birthday)
        disposables.c(birthday)

        // Attribute pickers
        val medicationClicks = ti.c<List<Medication>> { medications ->
            hideKeyboard()
            val attributeType = AttributeType.CurrentMedications
            // Each current medication becomes an Attribute, using its id or 0 when the id is null.
            // The picker therefore opens with the present selection already marked.
            val attributes = medications.map { Attribute(it.name, it.id ?: 0, true) }.toTypedArray()
            val navController = getNavController()
            val bundle = Bundle()
            // The picker receives uniqueId, the attribute type and the current selection. Its
            // result is read back from this back-stack entry's saved state under the attribute
            // type's name, further down in onStart.
            bundle.putString(getString(R.string.uniqueId), uniqueId)
            bundle.putParcelable(getString(R.string.attributeType), attributeType)
            bundle.putParcelableArray(getString(R.string.selectedAttributes), attributes)
            navController.navigate(
                    R.id.selectAttrsFragment,
                    bundle,
                    NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_in_left)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_right)
                            .setPopExitAnim(R.anim.slide_out_right)
                            .build()
            )
        }
        // Each click on the container is paired with the latest state's medications, so the
        // navigation carries the current list.
        fh.a(binding!!.petMedicationsClickContainer).c()
                .M(presenter.states) { _, state -> state.medications }
                .n()
                .C(di.b.a())
                .H(medicationClicks)
        disposables.c(medicationClicks)

        val conditionClicks = ti.c<List<Condition>> { conditions ->
            hideKeyboard()
            val attributeType = AttributeType.PreExistingConditions
            val attributes = conditions.map { Attribute(it.name, it.id ?: 0, true) }.toTypedArray()
            val navController = getNavController()
            val bundle = Bundle()
            bundle.putString(getString(R.string.uniqueId), uniqueId)
            bundle.putParcelable(getString(R.string.attributeType), attributeType)
            bundle.putParcelableArray(getString(R.string.selectedAttributes), attributes)
            navController.navigate(
                    R.id.selectAttrsFragment,
                    bundle,
                    NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_in_left)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_right)
                            .setPopExitAnim(R.anim.slide_out_right)
                            .build()
            )
        }
        fh.a(binding!!.petConditionsClickContainer).c()
                .M(presenter.states) { _, state -> state.conditions }
                .n()
                .C(di.b.a())
                .H(conditionClicks)
        disposables.c(conditionClicks)

        // Allergies follow the same path as medications and conditions; only the AttributeType and
        // the source list differ.
        val allergyClicks = ti.c<List<Allergy>> { allergies ->
            hideKeyboard()
            val attributeType = AttributeType.Allergies
            val attributes = allergies.map { Attribute(it.name, it.id ?: 0, true) }.toTypedArray()
            val navController = getNavController()
            val bundle = Bundle()
            bundle.putString(getString(R.string.uniqueId), uniqueId)
            bundle.putParcelable(getString(R.string.attributeType), attributeType)
            bundle.putParcelableArray(getString(R.string.selectedAttributes), attributes)
            navController.navigate(
                    R.id.selectAttrsFragment,
                    bundle,
                    NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_in_left)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_right)
                            .setPopExitAnim(R.anim.slide_out_right)
                            .build()
            )
        }
        fh.a(binding!!.petAllergiesClickContainer).c()
                .M(presenter.states) { _, state -> state.allergies }
                .n()
                .C(di.b.a())
                .H(allergyClicks)
        disposables.c(allergyClicks)

        // Results coming back from the attribute picker
        val selectedAttributes = ti.c<Triple<List<Medication>, List<Condition>, List<Allergy>>> { (medications, conditions, allergies) ->
            attributeObserversOwner = viewLifecycleOwner
            val medicationsKey = AttributeType.CurrentMedications.toString()
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(medicationsKey, medications.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        medicationsSelections.c(CreatePetEvent.SelectedMedicationsChangedEvent(attributes))
                    })

            val conditionsKey = AttributeType.PreExistingConditions.toString()
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(conditionsKey, conditions.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        conditionsSelections.c(CreatePetEvent.SelectedConditionsChangedEvent(attributes))
                    })

            val allergiesKey = AttributeType.Allergies.toString()
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(allergiesKey, allergies.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        allergiesSelections.c(CreatePetEvent.SelectedAllergiesChangedEvent(attributes))
                    })
        }
        // Registration runs once per view. After the first start, the owner matches and later
        // starts skip this step. A recreated view has a new owner, so it registers again. If no
        // state arrives before stop, the next start tries again.
        if (attributeObserversOwner !== viewLifecycleOwner) {
            // The seed waits for a state that is either in create mode or has the edited pet
            // loaded. The lists then come from the loaded pet rather than from empty defaults, and
            // take(1) uses only that first match.
            presenter.states.filter { it.editPetId == null || it.pet != null }.map {
                Triple(it.medications, it.conditions, it.allergies)
            }.take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selectedAttributes)
        }
        // Kept with the other subscribers so that onStop disposes it if it is still waiting.
        disposables.add(selectedAttributes)

        val medicationNames = ti.c<List<Medication>> { medications ->
            val builder = StringBuilder()
            // Builds a comma-separated list: [A, B, C] becomes "A, B, C", one item has no comma,
            // and an empty list clears the field.
            medications.forEachIndexed { index, medication ->
                builder.append(medication.name)
                if (medications.size - 1 != index) {
                    builder.append(", ")
                }
            }
            binding!!.petMedicationsInput.setText(builder)
        }
        ni.y(presenter.states) { it.medications }
                .n()
                .C(di.b.a())
                .H(medicationNames)
        disposables.c(medicationNames)

        val conditionNames = ti.c<List<Condition>> { conditions ->
            val builder = StringBuilder()
            conditions.forEachIndexed { index, condition ->
                builder.append(condition.name)
                if (conditions.size - 1 != index) {
                    builder.append(", ")
                }
            }
            binding!!.petConditionsInput.setText(builder)
        }
        ni.y(presenter.states) { it.conditions }
                .n()
                .C(di.b.a())
                .H(conditionNames)
        disposables.c(conditionNames)

        val allergyNames = ti.c<List<Allergy>> { allergies ->
            val builder = StringBuilder()
            allergies.forEachIndexed { index, allergy ->
                builder.append(allergy.name)
                if (allergies.size - 1 != index) {
                    builder.append(", ")
                }
            }
            binding!!.petAllergiesInput.setText(builder)
        }
        ni.y(presenter.states) { it.allergies }
                .n()
                .C(di.b.a())
                .H(allergyNames)
        disposables.c(allergyNames)

        // Loading the pet being edited
        val fetchingPet = ti.c<CreatePetViewModel> {
            // While the pet is being fetched, the loader is shown and both the form and the empty
            // state are hidden.
            binding!!.scrollView.visibility = View.GONE
            binding!!.fetchPetContainer.visibility = View.VISIBLE
            binding!!.emptyState.visibility = View.GONE
        }
        ni.i(ni.n(presenter.states) { it.fetchingPet }) { it.fetchingPet }
                .C(di.b.a())
                .H(fetchingPet)
        disposables.c(fetchingPet)

        val petFetched = ti.c<CreatePetViewModel> {
            binding!!.fetchPetContainer.visibility = View.GONE
            binding!!.scrollView.visibility = View.VISIBLE
        }
        // Once a pet is present, the loader is swapped for the form.
        ni.i(ni.n(presenter.states) { it.pet != null }) { it.pet }
                .C(di.b.a())
                .H(petFetched)
        disposables.c(petFetched)

        // While a save is in progress, the keyboard is hidden and every input and navigation are
        // disabled. The same values turn them back on afterwards.
        val progress = ti.c<Boolean> { inProgress ->
            if (inProgress) {
                hideKeyboard()
            }
            binding!!.saveButton.setInProgress(inProgress)
            val enabled = !inProgress
            binding!!.petNameInput.isEnabled = enabled
            binding!!.petTypeClickContainer.isEnabled = enabled
            binding!!.petBreedClickContainer.isEnabled = enabled
            binding!!.petGenderClickContainer.isEnabled = enabled
            binding!!.petWeightInput.isEnabled = enabled
            binding!!.petAlteredClickContainer.isEnabled = enabled
            binding!!.petBirthdayClickContainer.isEnabled = enabled
            binding!!.petMedicationsClickContainer.isEnabled = enabled
            binding!!.petConditionsClickContainer.isEnabled = enabled
            binding!!.petAllergiesClickContainer.isEnabled = enabled
            setNavigationEnabled(!inProgress)
        }
        ni.y(presenter.states) { it.inProgress }
                .n()
                .C(di.b.a())
                .H(progress)
        disposables.c(progress)

        // Pet saved: report back to the previous screen and close
        val petSaved = ti.c<String> { petId ->
            releasePresenter("CreatePetFragmentPresenter$uniqueId")
            val navController = getNavController()
            if (editPetId != null) {
                navController.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.petUpdated), true)
                navController.popBackStack()
            } else {
                navController.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.petAdded), true)
                navController.popBackStack()
            }
        }
        ni.m0(ni.y(ni.n(presenter.states) { it.savedPetId != null }) { it.savedPetId!! })
                .C(di.b.a())
                .H(petSaved)
        disposables.c(petSaved)

        // Whether the save button is enabled follows the state's saveEnabled value directly.
        val saveEnabled = ti.c<Boolean> { enabled ->
            binding!!.saveButton.isEnabled = enabled
        }
        ni.y(presenter.states) { it.saveEnabled }
                .n()
                .C(di.b.a())
                .H(saveEnabled)
        disposables.c(saveEnabled)

        val fieldErrors = ti.c<List<PetFormField>> { fields ->
            for (field in fields) {
                // The mapping depends on PetFormField's declaration order: 0 is name, 1 type, 2
                // breed, 3 gender, 4 weight. Any other ordinal marks the birthday field, so
                // ordinal 2 sets the error on breed.
                val view = when (field.ordinal) {
                    0 -> binding!!.petNameInputContainer
                    1 -> binding!!.petTypeInputContainer
                    2 -> binding!!.petBreedInputContainer
                    3 -> binding!!.petGenderInputContainer
                    4 -> binding!!.petWeightInputContainer
                    else -> binding!!.petBirthdayInputContainer
                }
                // Every listed field gets the same required-field message.
                view.error = getString(R.string.field_required_message)
            }
        }
        ni.y(ni.n(presenter.states) { it.fieldErrors.isNotEmpty() }) { it.fieldErrors }
                .n()
                .C(di.b.a())
                .H(fieldErrors)
        disposables.c(fieldErrors)

        // Back press opens the client profile unless this screen is part of an order or Rx flow
        val backToClient = ti.c<String> { clientId ->
            if (!createOrderFlow && !createRxFlow) {
                val navController = getNavController()
                val bundle = Bundle()
                bundle.putString(getString(R.string.client_id_extra), clientId)
                // popUpTo directoryFragment without inclusive keeps the directory under the opened
                // client profile.
                navController.navigate(
                        R.id.clientProfileFragment,
                        bundle,
                        NavOptions.Builder()
                                .setPopUpTo(R.id.directoryFragment, false)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_right)
                                .setPopEnterAnim(R.anim.slide_in_right)
                                .setPopExitAnim(R.anim.slide_out_right)
                                .build()
                )
            }
        }
        // Each back press is paired with the latest state that has a clientId. The !! depends on
        // that check.
        ni.m0(backPresses().M(ni.n(presenter.states) { it.clientId != null }) { _, state -> state.clientId!! })
                .C(di.b.a())
                .H(backToClient)
        disposables.c(backToClient)

        // Clear errors once a field changes
        val petNameChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petNameInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.petName }
                .n()
                .C(di.b.a())
                .H(petNameChanged)
        disposables.c(petNameChanged)

        val petTypeChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petTypeInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        // The same reset applies to type, breed, gender, altered, weight and birthday, each keyed
        // to its own state field.
        ni.i(presenter.states) { it.petType }
                .C(di.b.a())
                .H(petTypeChanged)
        disposables.c(petTypeChanged)

        val petBreedChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petBreedInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.petBreed }
                .C(di.b.a())
                .H(petBreedChanged)
        disposables.c(petBreedChanged)

        val petGenderChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petGenderInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.petGender }
                .C(di.b.a())
                .H(petGenderChanged)
        disposables.c(petGenderChanged)

        val alteredChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petAlteredInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.altered }
                .C(di.b.a())
                .H(alteredChanged)
        disposables.c(alteredChanged)

        val petWeightChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petWeightInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.petWeight }
                .C(di.b.a())
                .H(petWeightChanged)
        disposables.c(petWeightChanged)

        val birthdayChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petBirthdayInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        ni.i(presenter.states) { it.birthday }
                .C(di.b.a())
                .H(birthdayChanged)
        disposables.c(birthdayChanged)

        // Errors
        val errors = ti.c<CreatePetViewModel> { state ->
            val error = state.error!!
            showErrorMessage(error.throwable.message)
            val pet = state.pet
            // In edit mode with no pet loaded, the fetch spinner is replaced by the empty state
            // instead of leaving the loader up.
            if (editPetId != null && pet == null) {
                binding!!.fetchPetProgress.visibility = View.GONE
                binding!!.emptyState.visibility = View.VISIBLE
            }
        }
        ni.i(ni.n(presenter.states) { it.error != null }) { it.error }
                .C(di.b.a())
                .H(errors)
        disposables.c(errors)

        // A lone "." or "0" is not a valid start for a weight
        val weightTexts = ti.c<CharSequence> { text ->
            if (text.length == 1 && (text.toString() == "." || text.toString() == "0")) {
                binding!!.petWeightInput.setText("")
            } else {
                weightChanges.c(CreatePetEvent.PetWeightChangedEvent(text.toString()))
            }
        }
        ni.j0(binding!!.petWeightInput.textChanges())
                .C(di.b.a())
                .H(weightTexts)
        disposables.c(weightTexts)

        // Every back press releases the presenter named with uniqueId.
        val backPressed = ti.c<Any> {
            releasePresenter("CreatePetFragmentPresenter$uniqueId")
        }
        backPresses()
                .C(di.b.a())
                .H(backPressed)
        disposables.c(backPressed)
    }

    override fun onStop() {
        super.onStop()
        // Detaches the presenter and disposes every subscriber from onStart.
        presenter.detach()
        // onStart subscribes again on the next start.
        disposables.d()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The component is built each time the view is created, and the injection happens here so
        // the presenter exists before onStart.
        DaggerCreatePetComponent.builder()
                .appComponent(AppInjector.component(requireContext()))
                .createPetModule(CreatePetModule(uniqueId, editPetId, client))
                .build()
                .inject(this)

        // A null bundle means a first creation rather than a restore, so the view is tracked once
        // per visit and only in the Rx flow.
        if (bundle == null && createRxFlow) {
            analyticsManager.track("New Rx: Viewed Pet Details")
        }

        // The pickers must exist before onStart and observeState call selections() on them.
        setUpBottomSheets(view)
    }


    // Reads binding and the pickers, so it is valid only while the view exists and after
    // setUpBottomSheets has run.
    override fun observeState(): Flowable<UiEvent> {
        return Flowable.mergeArray<UiEvent>(
                // Client Selection
                clientSelections,

                // Pet Name
                ni.y(ni.j0(binding!!.petNameInput.textChanges())) {
                    CreatePetEvent.PetNameChangedEvent(it.toString())
                },

                // Type
                ni.y(selectPetTypeBottomSheet.selections()) {
                    CreatePetEvent.PetTypeSelectedEvent(it)
                },

                // Breed
                ni.y(selectPetBreedBottomSheet.selections()) {
                    CreatePetEvent.PetBreedSelectedEvent(it)
                },

                // Gender
                ni.y(selectPetGenderBottomSheet.selections()) {
                    CreatePetEvent.PetGenderSelectedEvent(it)
                },

                // Weight
                weightChanges,

                // Altered
                ni.y(selectPetAlteredBottomSheet.selections()) { status ->
                    CreatePetEvent.AlteredStatusSelected(status == getString(R.string.yes), status)
                },

                //birthday selections
                birthdaySelections,
                medicationsSelections,
                conditionsSelections,
                allergiesSelections,
                baseEvents,

                // Save
                binding!!.saveButton.clicks().toFlowable(BackpressureStrategy.LATEST).map {
                    if (editPetId != null) {
                        CreatePetEvent.UpdatePetRequestedEvent
                    } else {
                        CreatePetEvent.CreatePetRequestedEvent
                    }
                }
        )
    }

    // Creates the four pickers and listens on this back-stack entry's saved state for a client
    // chosen on another screen.
    private fun setUpBottomSheets(parent: View) {
        // Pet Type
        selectPetTypeBottomSheet = PetDetailPickerView(parent.context)

        // Pet Breed
        selectPetBreedBottomSheet = PetDetailPickerView(parent.context)

        // Pet Gender
        selectPetGenderBottomSheet = PetDetailPickerView(parent.context)

        // Pet Altered
        selectPetAlteredBottomSheet = PetDetailPickerView(parent.context)

        val backStackEntry = getNavController().currentBackStackEntry

        backStackEntry?.apply {

            val savedStateHandle = this.savedStateHandle

            // The default ("", "") keeps the first emission from counting as a selection.
            savedStateHandle
                ?.getLiveData(
                    getString(R.string.client),
                    Pair<String, String>("", "")
            )?.observe(
                    viewLifecycleOwner,
                    Observer<Pair<String, String>> { clientSelection ->
                        val clientId = clientSelection.first
                        val clientFullName = clientSelection.second

                        // A client is sent only when both the id and the full name are non-blank,
                        // which drops the default and any partial pair.
                        if (!clientId.isBlank() && !clientFullName.isBlank()) {
                            clientSelections.c(
                                    CreatePetEvent.SelectedClientChangedEvent(
                                            clientId = clientId,
                                            clientFullName = clientFullName
                                    )
                            )
                        }
                    }
            )
        }
    }

    // Arguments are read before any view exists, because onCreateView and onViewCreated depend on
    // editPetId, client and the flow flags.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            editPetId = args.getString(getString(R.string.editPetId))
            client = args.getParcelable<Parcelable>(getString(R.string.client)) as? User
        }
        // The fallback order is editPetId, then the client's id, then the current time in
        // milliseconds. A new pet for a client with id "42" gets "42", and no arguments gives a
        // timestamp string.
        uniqueId = editPetId ?: client?.id ?: "${System.currentTimeMillis()}"

        arguments?.let {
            it.getBoolean(getString(R.string.addingPet))
            // Bundle.getBoolean returns false for absent keys, so both flow flags default to off.
            createOrderFlow = it.getBoolean(getString(R.string.createOrderFlow))
            createRxFlow = it.getBoolean(getString(R.string.create_rx_flow))
        }
    }

}
