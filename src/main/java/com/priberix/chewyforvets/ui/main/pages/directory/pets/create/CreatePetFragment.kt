package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import allergy.Allergy
import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

/**
 * Form for adding a pet or editing one. State comes from the presenter, and user input goes back
 * as CreatePetEvent values.
 */
class CreatePetFragment : BaseFragment(), PresenterView<CreatePetViewModel> {
    @Inject
    lateinit var presenter: CreatePetFragmentPresenter
    private lateinit var selectPetTypeBottomSheet: PetDetailPickerView
    private lateinit var selectPetBreedBottomSheet: PetDetailPickerView
    private lateinit var selectPetGenderBottomSheet: PetDetailPickerView
    private lateinit var selectPetAlteredBottomSheet: PetDetailPickerView

    /**
     * These are fed from callbacks rather than view streams: client choice, date picker, attribute
     * results and filtered weight. events() merges them.
     */
    private val clientSelections = xi.c<CreatePetEvent.SelectedClientChangedEvent>()
    private val medicationsSelections = xi.c<CreatePetEvent.SelectedMedicationsChangedEvent>()
    private val conditionsSelections = xi.c<CreatePetEvent.SelectedConditionsChangedEvent>()
    private val allergiesSelections = xi.c<CreatePetEvent.SelectedAllergiesChangedEvent>()
    private val birthdaySelections = xi.c<CreatePetEvent.SelectedPetBirthdayChangedEvent>()
    private val weightChanges = xi.c<CreatePetEvent.PetWeightChangedEvent>()

    /**
     * Non-null means edit mode. This selects the title, the hint behaviour, the save event and the
     * back-stack flag.
     */
    private var editPetId: String? = null

    private var binding: CreatePetFragmentBinding? = null
    private var client: User? = null
    private var createOrderFlow: Boolean = false
    private var createRxFlow: Boolean = false
    private var uniqueId = ""

    /**
     * editPetId is already read in onCreate, so the toolbar title knows edit or add mode here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreatePetFragmentBinding.inflate(inflater, container, false)

        val toolbar = binding!!.toolbarContainer
        toolbar.setupToolbar(
                2,
                if (editPetId != null) getString(R.string.edit_pet_title) else getString(R.string.add_new_pet),
                onNavigationClick = { getNavController().popBackStack() }
        )

        // Each picker opens on click
        binding!!.petTypeClickContainer.setOnClickListener {
            // Clearing focus matters beyond the keyboard: name and weight accept state updates
            // only while unfocused.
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
            // The dialog opens on today rather than on the current birthday value.
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val dateListener = DatePickerDialog.OnDateSetListener { _, ye, mo, da ->
                val date = run {
                    val c = Calendar.getInstance()
                    // DatePicker months are zero-based like Calendar.MONTH, so they pass straight
                    // through. set(y, m, d) keeps the current time of day from getInstance, so the
                    // Date is not midnight.
                    c.set(ye, mo, da)
                    c.time
                }
                birthdaySelections.onNext(CreatePetEvent.SelectedPetBirthdayChangedEvent(date))
            }
            val dialog = DatePickerDialog(requireContext(), dateListener, year, month, day)
            dialog.datePicker.apply {
                // Upper bound is now, so a future birthday cannot be chosen. No lower bound is
                // set.
                maxDate = System.currentTimeMillis()
            }
            dialog.show()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not outlive the view. Every binding!! after onDestroyView throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached here and detached in onStop, so states drive the view only
        // while it is started.
        presenter.attach(this)

        // Toolbar shadow follows the scroll position
        val toolbarShadows = ti.c<Boolean> { isScrolled ->
            binding!!.toolbarContainer.setShadowVisible(isScrolled)
        }
        binding!!.scrollView.scrolledChanges().observeOn(AndroidSchedulers.mainThread()).subscribe(toolbarShadows)
        disposables.add(toolbarShadows)

        // Pet Name
        val petNames = ti.c<String> { petName ->
            val petNameInputContainer = binding!!.petNameInputContainer
            // In edit mode the hint animates only if the field has focus. A new pet always
            // animates.
            petNameInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petNameInput.hasFocus()
            } else {
                true
            }
            // Writing back while the user types would reset the cursor and re-trigger textChanges,
            // which feeds PetNameChangedEvent in events(). The state value is applied only while
            // the field is unfocused.
            if (!binding!!.petNameInput.isFocused) {
                binding!!.petNameInput.setText(petName)
            }
        }
        presenter.states.filter { it.petName != null }.map { it.petName!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petNames)
        disposables.add(petNames)

        // Type
        val petTypes = ti.c<List<String>> { petTypes ->
            selectPetTypeBottomSheet.setItems(petTypes)
        }
        presenter.states.filter { it.petTypes != null }.map { it.petTypes!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petTypes)
        disposables.add(petTypes)

        val petType = ti.c<String> { type ->
            binding!!.petTypeInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petTypeInput.hasFocus()
            } else {
                true
            }
            binding!!.petTypeInput.setText(type)
        }
        presenter.states.filter { it.petType != null }.map { it.petType!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petType)
        disposables.add(petType)

        // Breed
        val petBreeds = ti.c<List<String>> { petBreeds ->
            selectPetBreedBottomSheet.setItems(petBreeds)
        }
        presenter.states.filter { it.petBreeds != null }.map { it.petBreeds!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petBreeds)
        disposables.add(petBreeds)

        val petBreed = ti.c<String> { breed ->
            binding!!.petBreedInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petBreedInput.hasFocus()
            } else {
                true
            }
            binding!!.petBreedInput.setText(breed)
        }
        presenter.states.filter { it.petBreed != null }.map { it.petBreed!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petBreed)
        disposables.add(petBreed)

        // Gender
        val petGenders = ti.c<List<String>> { petGenders ->
            selectPetGenderBottomSheet.setItems(petGenders)
        }
        presenter.states.map { it.petGenders }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petGenders)
        disposables.add(petGenders)

        val petGender = ti.c<String> { gender ->
            binding!!.petGenderInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petGenderInput.hasFocus()
            } else {
                true
            }
            binding!!.petGenderInput.setText(gender)
        }
        presenter.states.filter { it.petGender != null }.map { it.petGender!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petGender)
        disposables.add(petGender)

        // Weight
        val petWeight = ti.c<String> { weight ->
            binding!!.petWeightInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petWeightInput.hasFocus()
            } else {
                true
            }
            // Same rule as the name field: typed weight is not overwritten while the field has
            // focus.
            if (!binding!!.petWeightInput.isFocused) {
                binding!!.petWeightInput.setText(weight)
            }
        }
        presenter.states.filter { it.petWeight != null }.map { it.petWeight!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petWeight)
        disposables.add(petWeight)

        // Altered
        val alteredResponses = ti.c<List<String>> { petAlteredResponses ->
            selectPetAlteredBottomSheet.setItems(petAlteredResponses)
        }
        presenter.states.map { it.alteredResponses }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alteredResponses)
        disposables.add(alteredResponses)

        val altered = ti.c<String> { status ->
            binding!!.petAlteredInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petAlteredInput.hasFocus()
            } else {
                true
            }
            binding!!.petAlteredInput.setText(status)
        }
        presenter.states.filter { it.altered != null }.map { it.altered!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(altered)
        disposables.add(altered)

        // Birthday
        val birthday = ti.c<String> { date ->
            binding!!.petBirthdayInputContainer.isHintAnimationEnabled = if (editPetId != null) {
                binding!!.petBirthdayInput.hasFocus()
            } else {
                true
            }
            binding!!.petBirthdayInput.setText(date)
        }
        presenter.states.filter { it.birthday != null }.map { it.birthday!! }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(birthday)
        disposables.add(birthday)

        // Attribute pickers
        val medicationClicks = ti.c<List<Medication>> { medications ->
            hideKeyboard()
            val attributeType = AttributeType.CurrentMedications
            // A missing id becomes 0, so two attributes without ids share id 0.
            val attributes = medications.map { Attribute(it.name, it.id ?: 0, true) }.toTypedArray()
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
        binding!!.petMedicationsClickContainer.clicks().toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(presenter.states) { _, state -> state.medications }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(medicationClicks)
        disposables.add(medicationClicks)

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
        binding!!.petConditionsClickContainer.clicks().toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(presenter.states) { _, state -> state.conditions }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conditionClicks)
        disposables.add(conditionClicks)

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
        binding!!.petAllergiesClickContainer.clicks().toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(presenter.states) { _, state -> state.allergies }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allergyClicks)
        disposables.add(allergyClicks)

        // Results coming back from the attribute picker
        val selectedAttributes = ti.c<Triple<List<Medication>, List<Condition>, List<Allergy>>> { (medications, conditions, allergies) ->
            val medicationsKey = AttributeType.CurrentMedications.toString()
            // The picker hands results back through this entry's saved state, keyed by
            // AttributeType.toString(). getLiveData stores the current list as the initial value
            // when the key is absent. A started observer receives that value at once, so the
            // current selection is re-sent as a change event. Observers are bound to
            // viewLifecycleOwner and go away with the view.
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(medicationsKey, medications.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        medicationsSelections.onNext(CreatePetEvent.SelectedMedicationsChangedEvent(attributes))
                    })

            val conditionsKey = AttributeType.PreExistingConditions.toString()
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(conditionsKey, conditions.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        conditionsSelections.onNext(CreatePetEvent.SelectedConditionsChangedEvent(attributes))
                    })

            val allergiesKey = AttributeType.Allergies.toString()
            getNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData(allergiesKey, allergies.map { Attribute(it.name, it.id ?: 0) })
                    ?.observe(viewLifecycleOwner, Observer { attributes ->
                        allergiesSelections.onNext(CreatePetEvent.SelectedAllergiesChangedEvent(attributes))
                    })
        }
        presenter.states.filter { it.editPetId == null || it.pet != null }.map {
            Triple(it.medications, it.conditions, it.allergies)
        }.take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedAttributes)
        disposables.add(selectedAttributes)

        val medicationNames = ti.c<List<Medication>> { medications ->
            val builder = StringBuilder()
            // A separator is added after every item but the last: ["A", "B", "C"] gives "A, B, C".
            // An empty list writes "" and clears the field.
            medications.forEachIndexed { index, medication ->
                builder.append(medication.name)
                if (medications.size - 1 != index) {
                    builder.append(", ")
                }
            }
            binding!!.petMedicationsInput.setText(builder)
        }
        presenter.states.map { it.medications }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(medicationNames)
        disposables.add(medicationNames)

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
        presenter.states.map { it.conditions }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conditionNames)
        disposables.add(conditionNames)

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
        presenter.states.map { it.allergies }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allergyNames)
        disposables.add(allergyNames)

        // Loading the pet being edited
        val fetchingPet = ti.c<CreatePetViewModel> {
            // While the pet is fetched, the form is hidden and the empty state cleared.
            binding!!.scrollView.visibility = View.GONE
            binding!!.fetchPetContainer.visibility = View.VISIBLE
            binding!!.emptyState.visibility = View.GONE
        }
        presenter.states.filter { it.fetchingPet }.distinctUntilChanged { it.fetchingPet }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetchingPet)
        disposables.add(fetchingPet)

        val petFetched = ti.c<CreatePetViewModel> {
            binding!!.fetchPetContainer.visibility = View.GONE
            binding!!.scrollView.visibility = View.VISIBLE
        }
        presenter.states.filter { it.pet != null }.distinctUntilChanged { it.pet }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petFetched)
        disposables.add(petFetched)

        // While a save runs, the text inputs, the picker containers and navigation are disabled,
        // so the form cannot change or be left mid-request.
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
            setNavigationEnabled(!inProgress)
        }
        presenter.states.map { it.inProgress }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress)
        disposables.add(progress)

        // Pet saved: report back to the previous screen and close
        val petSaved = ti.c<String> { petId ->
            releasePresenter("CreatePetFragmentPresenter" + (editPetId ?: petId))
            val navController = getNavController()
            if (editPetId != null) {
                // The flag must be written before popBackStack, while previousBackStackEntry is
                // still the screen being returned to. That screen reads petUpdated or petAdded
                // from its own saved state.
                navController.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.petUpdated), true)
                navController.popBackStack()
            } else {
                navController.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.petAdded), true)
                navController.popBackStack()
            }
        }
        presenter.states.filter { it.savedPetId != null }.map { it.savedPetId!! }.take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petSaved)
        disposables.add(petSaved)

        val saveEnabled = ti.c<Boolean> { enabled ->
            binding!!.saveButton.isEnabled = enabled
        }
        presenter.states.map { it.saveEnabled }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveEnabled)
        disposables.add(saveEnabled)

        val fieldErrors = ti.c<List<PetFormField>> { fields ->
            for (field in fields) {
                // The mapping follows the declaration order of PetFormField: 0 name, 1 type, 2
                // breed, 3 gender, 4 weight, and every other ordinal lands on birthday. Reordering
                // or inserting enum entries silently moves errors to the wrong field.
                val view = when (field.ordinal) {
                    0 -> binding!!.petNameInputContainer
                    1 -> binding!!.petTypeInputContainer
                    2 -> binding!!.petBreedInputContainer
                    3 -> binding!!.petGenderInputContainer
                    4 -> binding!!.petWeightInputContainer
                    else -> binding!!.petBirthdayInputContainer
                }
                // Errors are set here and removed only by the per-field change handlers below,
                // which turn isErrorEnabled off.
                view.error = getString(R.string.field_required_message)
            }
        }
        presenter.states.filter { it.fieldErrors.isNotEmpty() }.map { it.fieldErrors }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fieldErrors)
        disposables.add(fieldErrors)

        // Back press opens the client profile unless this screen is part of an order or Rx flow
        val backToClient = ti.c<String> { clientId ->
            if (!createOrderFlow && !createRxFlow) {
                val navController = getNavController()
                val bundle = Bundle()
                bundle.putString(getString(R.string.client_id_extra), clientId)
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
        backPresses().withLatestFrom(presenter.states.filter { it.clientId != null }) { _, state -> state.clientId!! }.take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(backToClient)
        disposables.add(backToClient)

        // Clear errors once a field changes
        val petNameChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petNameInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.petName }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petNameChanged)
        disposables.add(petNameChanged)

        val petTypeChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petTypeInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.petType }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petTypeChanged)
        disposables.add(petTypeChanged)

        val petBreedChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petBreedInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.petBreed }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petBreedChanged)
        disposables.add(petBreedChanged)

        val petGenderChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petGenderInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.petGender }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petGenderChanged)
        disposables.add(petGenderChanged)

        val alteredChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petAlteredInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.altered }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alteredChanged)
        disposables.add(alteredChanged)

        val petWeightChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petWeightInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.petWeight }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(petWeightChanged)
        disposables.add(petWeightChanged)

        val birthdayChanged = ti.c<CreatePetViewModel> {
            val container = binding!!.petBirthdayInputContainer
            container.isHintAnimationEnabled = true
            container.isErrorEnabled = false
        }
        presenter.states.distinctUntilChanged { it.birthday }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(birthdayChanged)
        disposables.add(birthdayChanged)

        // Errors
        val errors = ti.c<CreatePetViewModel> { state ->
            val error = state.error!!
            showErrorMessage(error.throwable.message)
            val pet = state.pet
            // A failure in edit mode before any pet arrived means the fetch failed. The form stays
            // hidden and the empty state replaces the progress.
            if (editPetId != null && pet == null) {
                binding!!.fetchPetProgress.visibility = View.GONE
                binding!!.emptyState.visibility = View.VISIBLE
            }
        }
        presenter.states.filter { it.error != null }.distinctUntilChanged { it.error }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errors)
        disposables.add(errors)

        // A lone "." or "0" is not a valid start for a weight
        val weightTexts = ti.c<CharSequence> { text ->
            if (text.length == 1 && (text.toString() == "." || text.toString() == "0")) {
                binding!!.petWeightInput.setText("")
            } else {
                // Weight reaches events() only through here, so rejected input never reaches the
                // presenter.
                weightChanges.onNext(CreatePetEvent.PetWeightChangedEvent(text.toString()))
            }
        }
        binding!!.petWeightInput.textChanges().skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightTexts)
        disposables.add(weightTexts)

        val backPressed = ti.c<Any> {
            // Releases the presenter under the same "CreatePetFragmentPresenter" + uniqueId key
            // that identifies this screen, so leaving by back does not keep it alive.
            releasePresenter("CreatePetFragmentPresenter$uniqueId")
        }
        backPresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(backPressed)
        disposables.add(backPressed)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Injection needs uniqueId, editPetId and client from onCreate. It must finish before
        // onStart, which uses the lateinit presenter.
        DaggerCreatePetComponent.builder()
                .appComponent(AppInjector.component(requireContext()))
                .createPetModule(CreatePetModule(uniqueId, editPetId, client))
                .build()
                .inject(this)

        // A null bundle means the first creation, so the view is tracked once and not again after
        // recreation.
        if (bundle == null && createRxFlow) {
            analyticsManager.track("New Rx: Viewed Pet Details")
        }

        // The four pickers are lateinit and assigned only here. The click listeners from
        // onCreateView dereference them only when clicked, but onStart and events() use them
        // directly.
        setUpBottomSheets(view)
    }


    /**
     * Every user action reaches the presenter through this single merged stream. Pickers and
     * binding must exist before it is built.
     */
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
                    // One button serves both modes. The event is chosen by whether an existing pet
                    // id was passed in.
                    if (editPetId != null) {
                        CreatePetEvent.UpdatePetRequestedEvent
                    } else {
                        CreatePetEvent.CreatePetRequestedEvent
                    }
                }
        )
    }

    /**
     * Listens on this entry's saved state for a client chosen on another screen.
     */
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

            savedStateHandle
                ?.getLiveData(
                    getString(R.string.client),
                    Pair<String, String>("", "")
            )?.observe(
                    viewLifecycleOwner,
                    Observer<Pair<String, String>> { clientSelection ->
                        val clientId = clientSelection.first
                        val clientFullName = clientSelection.second

                        // The saved-state default is ("", ""), so the initial value and any blank
                        // id or name never produce a client change.
                        if (!clientId.isBlank() && !clientFullName.isBlank()) {
                            clientSelections.onNext(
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

    /**
     * Arguments are read before any view exists so the mode, client and key are fixed for the
     * whole lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            editPetId = args.getString(getString(R.string.editPetId))
            // A parcelable of any other type yields null, and uniqueId then falls back to the
            // time.
            client = args.getParcelable<Parcelable>(getString(R.string.client)) as? User
        }
        // Key for this screen's presenter and for the attribute picker: the edited pet's id, else
        // the client's id, else the current time in milliseconds. It is fixed here because
        // onCreate runs before onViewCreated hands it to CreatePetModule.
        uniqueId = editPetId ?: client?.id ?: "${System.currentTimeMillis()}"

        arguments?.let {
            it.getBoolean(getString(R.string.addingPet))
            createOrderFlow = it.getBoolean(getString(R.string.createOrderFlow))
            createRxFlow = it.getBoolean(getString(R.string.create_rx_flow))
        }
    }

}
