/*
 * Shows one prescription's details from a presenter's state stream, and lets the user edit a
 * pending prescription, assign a vet from a bottom sheet, and approve or decline it. User actions
 * flow out through observeState, which merges relays and view event streams into one Flowable for
 * the presenter. The presenter pushes PrescriptionDetailsViewModel values on stateSubject, and
 * onStart subscribes to many narrow slices of them to update the views. The call order matters:
 * onCreateView inflates and reads prescriptionId, onViewCreated builds or reuses the presenter and
 * the bottom sheet, onStart attaches and subscribes, and onStop detaches. Results from other
 * screens arrive through back stack savedStateHandle values and are turned into relay events.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.analytics.AnalyticsEvent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.DiffUtil
import app.bellalia.AutoCompleteAdapter
import app.base.BaseFragment
import app.base.Event
import base.Injector
import prescription.card.PrescriptionDetailsCard
import app.clients.ClientsDiffCallback
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.PrescriptionDetailsFragmentBinding
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.itemSelections
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.configureAsChild
import extensions.isVisible
import extensions.observeScrolled
import extensions.removeCurrentBackStackValue
import extensions.showElevation
import extensions.showIf
import helpers.buildWithAnimations
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import presenter.PresenterView
import presenter.UiEvent
import stock.ItemType
import app.prescription2.CompoundReasonsClickListener
import app.prescription2.DatePickerClickListener
import app.prescription2.DateSetListener
import app.prescription2.PetCardNavigator
import rxdetails.PrescriptionDetailsFragmentPresenter
import app.prescription2.PrescriptionDetailsViewModel
import app.prescription2.PrescriptionEvent
import app.prescription2.PrescriptionIdClickListener
import rxdetails.PrnClickListener
import prescriptions.ApprovalStatus
import prescriptions.RejectionReason
import utils.isPast
import utils.isTablet
import utils.toFormattedString
import vets.Vet
import telvovik.TelvoVikBottomSheet
import java.util.concurrent.TimeUnit

/**
 * Implements PresenterView so that onStart can pass itself to presenter.attach, with observeState
 * supplying the merged UI events.
 */
class PrescriptionDetailsFragment :
    BaseFragment(),
    PresenterView<PrescriptionDetailsViewModel> {

    /**
     * Managers
     */

    lateinit var presenter: PrescriptionDetailsFragmentPresenter
    /**
     * Holds the vet search list. Its adapter items are diffed against the state's sorted vets, and
     * its search, selection and close streams are merged into observeState.
     */
    private lateinit var telvoVikBottomSheet: TelvoVikBottomSheet

    /**
     * UI
     */

    var binding: PrescriptionDetailsFragmentBinding? = null
    /**
     * Shared by both the usage instructions field and the notes field, so whichever field changed
     * last sets its inputText. It is null while suggestions are disabled, and the text watchers
     * skip it then.
     */
    var suggestionsAdapter: AutoCompleteAdapter? = null
    /**
     * Built in onViewCreated and shown only when navigating up with a changed form. Its leave
     * button drops the stored navigation result and navigates back, and its stay button just
     * dismisses.
     */
    lateinit var unsavedChangesAlertDialog: MaterialAlertDialogBuilder

    /**
     * Inputs
     */

    var prescriptionId = ""
    /**
     * Fed by swipe-to-refresh. It is merged into observeState, so the presenter sees an
     * InitializedEvent for each pull.
     */
    val refreshRelay = PublishSubject.create<PrescriptionEvent.InitializedEvent>()
    /**
     * Emits once per onStart, and only when another screen has left a refresh flag on this back
     * stack entry.
     */
    val ordersRefreshRelay = PublishSubject.create<PrescriptionEvent.ReloadedEvent>()
    /**
     * Fed by the toolbar's up action. Its subscriber combines each tap with the latest state to
     * decide between the unsaved-changes dialog and leaving.
     */
    val navigateUpRelay = PublishSubject.create<Event.ResetEvent>()
    /**
     * Emitted on back press and on navigate up. observeState debounces it, so emissions in one
     * burst count once.
     */
    val exitRelay = PublishSubject.create<PrescriptionEvent.ExitEvent>()
    /**
     * Fed by the no-expiration checkbox listener set in onStart, and that includes the
     * programmatic check done while binding.
     */
    val noExpirationCheckedRelay = PublishSubject.create<PrescriptionEvent.NoExpirationCheckedChangedEvent>()
    val prnCheckedRelay = PublishSubject.create<PrescriptionEvent.PrnCheckedChangedEvent>()
    /**
     * Emitted by updateRefillsSpinner whenever PRN is unchecked, carrying the spinner's current
     * value.
     */
    val refillsChangedRelay = PublishSubject.create<PrescriptionEvent.RefillsChangedEvent>()
    /**
     * Carries the reason list that another screen writes into this entry's savedStateHandle.
     */
    val compoundReasonsRelay = PublishSubject.create<PrescriptionEvent.CompoundReasonsChangedEvent>()
    val expirationDateSelectedRelay = PublishSubject.create<PrescriptionEvent.ExpirationDateSelectedEvent>()
    /**
     * Carries the free text for the other compounding reason, taken from the savedStateHandle.
     */
    val brivaDorCommentRelay = PublishSubject.create<PrescriptionEvent.CompoundingReasonCommentChangedEvent>()
    /**
     * Carries a vet chosen on another screen, taken from the savedStateHandle under vetAssigned.
     */
    val assignedVetRelay = PublishSubject.create<PrescriptionEvent.AssignedVetChangedEvent>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is nullable and is cleared in onDestroyView. Every binding!! access below
        // assumes the view still exists.
        binding = PrescriptionDetailsFragmentBinding.inflate(inflater, container, false)
        arguments?.let {
            // The bundle key is itself a string resource. A missing argument leaves prescriptionId
            // empty. This runs before onViewCreated, which builds the presenter key from
            // prescriptionId.
            prescriptionId = it.getString(getString(R.string.prescriptionId)).orEmpty()
        }
        // Pull-to-refresh reuses the initialization event, so a refresh reloads through the same
        // path as the first load.
        binding!!.swipeRefresh.setOnRefreshListener { refreshRelay.onNext(PrescriptionEvent.InitializedEvent) }
        // Positions 0..999 equal the refill counts they show. The binding code and
        // updateRefillsSpinner rely on position and value being the same.
        binding!!.editDetailsCard.refillsSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, (0..999).toList())
        // Both watchers copy the field's whole text into the suggestions adapter so its filtering
        // matches what is typed. The ?. makes them do nothing while suggestions are disabled.
        binding!!.editDetailsCard.usageInstructions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                suggestionsAdapter?.inputText = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding!!.editDetailsCard.notesToPharmacist.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                suggestionsAdapter?.inputText = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        return binding!!.root
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Observers
     */

    override fun onStart() {
        super.onStart()
        // The presenter is attached before the stateSubject subscriptions below are made.
        presenter.attach(this)
        // Another screen may write this Boolean into the current entry's savedStateHandle. It
        // defaults to false when absent.
        val refresh = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(getString(R.string.refresh)) ?: false
        if (refresh) {
            // Inside the orders graph, the order details entry is also flagged so that it reloads
            // when the user returns to it.
            if (navController.graph.id == R.id.orders_graph) {
                navController.getBackStackEntry(R.id.orderDetailsFragment).savedStateHandle
                    .set(getString(R.string.refreshOrder), true)
            }
            // The presenter reloads the prescription in response to this event.
            ordersRefreshRelay.onNext(PrescriptionEvent.ReloadedEvent)
        }

        // Toolbar elevation follows the scroll state reported by observeScrolled.
        disposables.add(
            binding!!.scrollView.observeScrolled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.toolbar.showElevation(it)
                }
        )

        // The first state that has a practice swaps the loading and empty views for the content.
        // take(1) keeps later states from overriding the visibility that other subscribers manage.
        disposables.add(
            presenter.stateSubject
                .map { it.practice != null }
                .filter { it }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.swipeRefresh.visibility = View.GONE
                    binding!!.scrollView.visibility = View.VISIBLE
                }
        )

        // Only the swipe indicator follows isRefreshing. distinctUntilChanged avoids re-setting it
        // on every state.
        disposables.add(
            presenter.stateSubject
                .map { it.isRefreshing }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    binding!!.swipeRefresh.isRefreshing = inProgress
                }
        )

        // States that are refreshing are skipped, so a pull-to-refresh keeps the content visible
        // instead of swapping it for the full-screen progress bar.
        disposables.add(
            presenter.stateSubject
                .filter { !it.isRefreshing }
                .map { it.isLoading }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    binding!!.progressBar.showIf(inProgress)
                    binding!!.scrollView.showIf(!inProgress)
                }
        )

        // The main binding pass. distinctUntilChanged keyed on the practice rebinds only when the
        // practice value changes, so user edits that leave it unchanged do not reset the form.
        disposables.add(
            presenter.stateSubject
                .filter { it.user != null && it.practice != null }
                .map { Pair(it.user!!, it.practice!!) }
                .distinctUntilChanged { pair -> pair.second }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (_, practice) ->
                    binding!!.toolbar.title = getString(if (practice.itemType == ItemType.RX) R.string.vet_diet else R.string.rx)
                    if (practice.itemType == ItemType.RX) {
                        binding!!.prescriptionItem.text = getString(R.string.authorization_information)
                    }

                    binding!!.approvalStatus.apply {
                        // Picks by enum ordinal: 0 is approved in green, 1 and 3 are pending in
                        // orange, 2 is declined in red. Any other ordinal leaves the chip as it
                        // was. This depends on the declaration order of ApprovalStatus.
                        when (practice.approvalStatus.ordinal) {
                            0 -> {
                                text = getString(R.string.approved)
                                backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_ph_green_1)
                            }
                            1, 3 -> {
                                text = getString(R.string.pending)
                                backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_ph_orange_1)
                            }
                            2 -> {
                                text = getString(R.string.declined)
                                backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_ph_red_1)
                            }
                            else -> {}
                        }
                    }

                    binding!!.date.text = getString(R.string.date_created, practice.createdDate.toFormattedString())
                    binding!!.displayId.text = getString(R.string.display_id, practice.rxNumber)

                    // Only a PENDING prescription gets the editable card. Every other status gets
                    // the read-only PrescriptionDetailsCard.
                    val isPending = practice.approvalStatus == ApprovalStatus.PENDING
                    if (isPending) {
                        binding!!.vetClickableContainer.setOnClickListener(PrescriptionIdClickListener(this, practice))

                        binding!!.editDetailsCard.root.visibility = View.VISIBLE
                        // When itemType is null, the containers and the PRN label keep their
                        // layout defaults.
                        if (practice.itemType != null) {
                            binding!!.editDetailsCard.notesToPharmacistContainer.showIf(practice.itemType != ItemType.RX)
                            binding!!.editDetailsCard.usageInstructionsContainer.showIf(practice.itemType != ItemType.RX)
                            binding!!.editDetailsCard.noExpirationContainer.showIf(practice.itemType == ItemType.RX)
                            binding!!.editDetailsCard.prnText.text = requireContext().getString(if (practice.itemType == ItemType.RX) R.string.unlimited_refills else R.string.prn)
                        }
                        Glide.with(requireContext())
                            .load(practice.imageUrl)
                            .into(binding!!.editDetailsCard.productThumbnail)

                        // The date picker reports the chosen date back to this fragment through
                        // DateSetListener.
                        val listener = DateSetListener(this)
                        binding!!.editDetailsCard.dateClickContainer.setOnClickListener(DatePickerClickListener(this, listener))

                        binding!!.editDetailsCard.productName.text = practice.productName
                        // A null expiration means no expiration. Setting the checkbox here also
                        // fires its change listener, so the presenter gets a
                        // NoExpirationCheckedChangedEvent.
                        binding!!.editDetailsCard.noExpirationCheckbox.isChecked = practice.expiration == null
                        practice.expiration?.let {
                            binding!!.editDetailsCard.expirationDate.setText(it.toFormattedString())
                        }
                        binding!!.editDetailsCard.compoundedReasons.isVisible(practice.compounded)
                        binding!!.editDetailsCard.compoundedReasons.setOnClickListener(CompoundReasonsClickListener(this, practice))

                        // A null reason list gives null text, which hides the reasons line. The
                        // other-text field shows only when OTHER is among the reasons.
                        val compoundReasonsText = practice.compoundReasonsList?.let { formatCompoundReasons(it) }
                        binding!!.editDetailsCard.reasons.text = compoundReasonsText
                        binding!!.editDetailsCard.reasons.showIf(!compoundReasonsText.isNullOrBlank())
                        binding!!.editDetailsCard.otherText.setText(practice.otherReasonText)
                        binding!!.editDetailsCard.otherTextContainer.showIf(practice.compoundReasonsList?.contains(RejectionReason.OTHER) == true)

                        // Options 1..999, so position is quantity minus 1. For example, quantity 5
                        // selects position 4. Quantity 1200 exceeds the count of 999 and selects
                        // the last position, 998, which shows 999.
                        binding!!.editDetailsCard.quantitySpinner.adapter = ArrayAdapter(binding!!.editDetailsCard.quantitySpinner.context, android.R.layout.simple_spinner_dropdown_item, (1..999).toList())
                        binding!!.editDetailsCard.quantitySpinner.setSelection(
                            if (practice.quantity > binding!!.editDetailsCard.quantitySpinner.adapter.count) {
                                binding!!.editDetailsCard.quantitySpinner.adapter.count - 1
                            } else {
                                practice.quantity - 1
                            }
                        )

                        // When expiration is null, this clears the date field.
                        binding!!.editDetailsCard.expirationDate.setText(practice.expiration?.toFormattedString())
                        // Refill values above 999 are capped at the last option, 999, because
                        // position equals value.
                        binding!!.editDetailsCard.refillsSpinner.setSelection(if (practice.refills <= 999) practice.refills else 999)

                        // The click listener only reacts to user taps, so the isChecked assignment
                        // below does not trigger it.
                        binding!!.editDetailsCard.prnCheckbox.apply {
                            setOnClickListener(PrnClickListener(this, this@PrescriptionDetailsFragment, practice))
                            isChecked = practice.prn
                        }

                        // Applies the bound PRN state to the refills row. When PRN is unchecked,
                        // this also pushes the current refills value to the presenter.
                        updateRefillsSpinner(binding!!.editDetailsCard.prnCheckbox.isChecked, practice.itemType == ItemType.RX)

                        binding!!.editDetailsCard.usageInstructions.setText(practice.usageInstructions)
                        binding!!.editDetailsCard.notesToPharmacist.setText(practice.notesToPharmacist)
                    } else {
                        // Clearing first keeps a rebind from stacking a second read-only card.
                        binding!!.prescriptionCard.removeAllViews()
                        binding!!.prescriptionCard.addView(
                            PrescriptionDetailsCard(requireContext()).apply {
                                setPrescriptionDetails(practice)
                            }
                        )
                    }

                    // Approve and decline appear only while pending. The vet section shows the
                    // picker while pending and the assigned vet's name otherwise, but only when a
                    // name exists.
                    binding!!.approveButton.showIf(isPending)
                    binding!!.declineButton.showIf(isPending)
                    binding!!.vetContainer.showIf(practice.assignedVet?.name != null || isPending)
                    binding!!.assignedTo.showIf(practice.assignedVet?.name != null || isPending)
                    binding!!.vetTitle.showIf(practice.assignedVet?.name != null && !isPending)
                    binding!!.assignedVet.showIf(practice.assignedVet?.name != null && !isPending)
                    binding!!.selectedVet.showIf(isPending)
                    binding!!.vetChevron.showIf(false)
                    binding!!.telvoVikIcon.showIf(isPending)

                    // With no pet summary, any pet card from an earlier bind stays in place.
                    practice.petSummary?.let { petSummary ->
                        val petCard = PetCard(requireContext())
                        petCard.bindPetSummary(petSummary, PetCardNavigator(this, practice), null)
                        binding!!.petCard.removeAllViews()
                        binding!!.petCard.addView(petCard)
                    }
                }
        )

        // The adapter is created once, the first time suggestions are enabled, and kept while they
        // stay enabled. Disabling sets it to null, and setAdapter(null) then removes the dropdown
        // from both fields.
        disposables.add(
            presenter.stateSubject
                .filter { it.suggestions != null }
                .map { Pair(it.isSuggestionsEnabled, it.suggestions!!) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isSuggestionsEnabled, suggestions) ->
                    if (!isSuggestionsEnabled) {
                        suggestionsAdapter = null
                    } else if (suggestionsAdapter == null) {
                        suggestionsAdapter = AutoCompleteAdapter(requireContext(), suggestions)
                    }
                    binding!!.editDetailsCard.usageInstructions.run {
                        setAdapter(suggestionsAdapter)
                        // With threshold 1, the dropdown can open after a single typed character.
                        threshold = 1
                    }
                    binding!!.editDetailsCard.notesToPharmacist.run {
                        setAdapter(suggestionsAdapter)
                        threshold = 1
                    }
                }
        )

        // While the form is disabled, back navigation is blocked and the quantity, refills, PRN
        // and text inputs are locked.
        disposables.add(
            presenter.stateSubject
                .filter { it.practice != null }
                .map { it.formEnabled }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { formEnabled ->
                    setBackEnabled(formEnabled)
                    binding!!.editDetailsCard.quantitySpinner.isEnabled = formEnabled
                    binding!!.editDetailsCard.refillsSpinner.isEnabled = formEnabled
                    binding!!.editDetailsCard.prnCheckbox.isEnabled = formEnabled
                    binding!!.editDetailsCard.usageInstructions.isEnabled = formEnabled
                    binding!!.editDetailsCard.notesToPharmacist.isEnabled = formEnabled
                }
        )

        // The bottom sheet's progress indicator follows fetchVetsInProgress.
        disposables.add(
            presenter.stateSubject
                .map { it.fetchVetsInProgress }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchVetsInProgress ->
                    telvoVikBottomSheet.setSearchInProgress(fetchVetsInProgress)
                }
        )

        // Rebuilds the sheet's list only when the vets change. It diffs the adapter's current
        // items against sortedVets so updateVets can apply incremental changes.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { viewModel -> viewModel.vets }
                .observeOn(AndroidSchedulers.mainThread())
                .map { viewModel ->
                    val currentList = telvoVikBottomSheet.adapter.items
                    val newList = viewModel.sortedVets
                    val diff = DiffUtil.calculateDiff(ClientsDiffCallback(currentList, newList))
                    Pair(newList, diff)
                }
                .subscribeOn(Schedulers.computation())
                .subscribe { (items, diff) ->
                    telvoVikBottomSheet.updateVets(items, diff)
                }
        )

        // There is no distinctUntilChanged, so each state carrying a non-null fetchVetsError shows
        // it again.
        disposables.add(
            presenter.stateSubject
                .filter { it.fetchVetsError != null }
                .map { it.fetchVetsError!! }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchVetsError ->
                    telvoVikBottomSheet.showError(fetchVetsError)
                }
        )

        // While pending, the picker shows vetInfo, then the practice's vet, then a placeholder,
        // with an error border when no vetInfo exists. Otherwise it shows the assigned name and,
        // for DENIED prescriptions with reasons, the decline reasons and notes.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { viewModel -> Pair(viewModel.vetInfo, viewModel.practice) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel ->
                    val vet = viewModel.vetInfo
                    val details = viewModel.practice
                    val isPending = details?.approvalStatus == ApprovalStatus.PENDING
                    if (isPending) {
                        binding!!.selectedVet.text =
                            vet?.name ?: details?.vet?.name ?: getString(R.string.veterinarian)

                        binding!!.vetCard.background = ContextCompat.getDrawable(
                            requireContext(),
                            if (vet == null) R.drawable.card_border_error_background
                            else R.drawable.card_border_background
                        )

                        binding!!.vetErrorMessage.showIf(vet == null)
                    } else {
                        binding!!.assignedVet.text = details?.vet?.name

                        binding!!.vetMessageContainer.visibility = View.GONE
                        binding!!.vetErrorMessage.visibility = View.GONE

                        binding!!.vetCard.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.card_border_background)

                        val isDenied =
                            ApprovalStatus.DENIED == details?.approvalStatus && details.reasons != null

                        binding!!.declineReasonHeader.showIf(isDenied)
                        binding!!.declineReasonContainer.showIf(isDenied)
                        if (isDenied) {
                            binding!!.declineReasonHeader.showIf(true)
                            binding!!.declineReasonContainer.showIf(true)

                            binding!!.reasonForDecline.text = details!!.reasons
                            // Blank or null notes are shown as the none string, not as an empty
                            // line.
                            binding!!.declineNotes.text = if (details.additionalNotes.isNullOrBlank()) getString(R.string.none) else details.additionalNotes
                        }
                    }
                    // Runs after both branches, so the vet message shows only while pending.
                    binding!!.vetMessageContainer.showIf(isPending)
                }
        )

        // Shows the success marker while updateVetSuccessful holds. The analytics event is logged
        // each time the value turns true.
        disposables.add(
            presenter.stateSubject
                .map { it.updateVetSuccessful }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateVetSuccessful ->
                    binding!!.vetUpdatedIcon.showIf(updateVetSuccessful)
                    binding!!.vetUpdatedMessage.showIf(updateVetSuccessful)

                    if (updateVetSuccessful) {
                        binding!!.vetErrorMessage.visibility = View.GONE
                        analyticsManager.logEvent(AnalyticsEvent.VetAssignedEvent())
                    }
                }
        )

        disposables.add(
            presenter.stateSubject
                .map { Triple(it.isOtherReasonErrorVisible, it.isCompoundReasonsErrorVisible, it.isUsageInstructionsErrorVisible) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isOtherReasonErrorVisible, isCompoundReasonsErrorVisible, isUsageInstructionsErrorVisible) ->
                    with(binding!!.editDetailsCard) {
                        // A single space is a non-empty error, so the layout enters its error
                        // state without any visible message.
                        usageInstructionsContainer.error = if (isUsageInstructionsErrorVisible) " " else null
                        // Only the outline marks the error; the error text view is hidden
                        if (isUsageInstructionsErrorVisible && usageInstructionsContainer.childCount == 2) {
                            usageInstructionsContainer.getChildAt(1).visibility = View.GONE
                        }

                        // The compound reasons card swaps its border to the error drawable instead
                        // of showing text.
                        compoundedReasons.background = ContextCompat.getDrawable(
                            requireContext(),
                            if (isCompoundReasonsErrorVisible) R.drawable.card_border_error_background else R.drawable.compounded_reason_card_background
                        )

                        otherInputContainer.error = if (isOtherReasonErrorVisible) " " else null
                        if (isOtherReasonErrorVisible && otherInputContainer.childCount == 2) {
                            otherInputContainer.getChildAt(1).visibility = View.GONE
                        }

                        // Only one message fits, so priority runs: other reason, then compound
                        // reasons, then usage instructions, else the unsaved-changes text.
                        unsavedChangesMessage.text = getString(
                            when {
                                isOtherReasonErrorVisible -> R.string.reason_is_required
                                isCompoundReasonsErrorVisible -> R.string.reason_for_compound_required
                                isUsageInstructionsErrorVisible -> R.string.usage_instructions_required
                                else -> R.string.unsaved_changes
                            }
                        )
                    }
                }
        )

        // Save and the message appear once the form has changed, and save is enabled only when the
        // form is complete. This subscriber and the one above both write unsavedChangesMessage, so
        // the one that fires later sets the text.
        disposables.add(
            presenter.stateSubject
                .map { Triple(it.isFormChanged, it.isFormComplete, it.isUnsavedChangesMessageVisible) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isFormChanged, isFormComplete, isUnsavedChangesMessageVisible) ->
                    with(binding!!.editDetailsCard) {
                        if (isUnsavedChangesMessageVisible) {
                            unsavedChangesMessage.setText(R.string.unsaved_changes)
                        }
                        unsavedChangesMessage.isVisible(isFormChanged)
                        saveChangesButton.isVisible(isFormChanged)
                        saveChangesButton.setButtonEnabled(isFormComplete)
                    }
                }
        )

        // While a new vet is being assigned, back is blocked and the save button shows progress.
        // toggleLoading runs on every change of this flag.
        disposables.add(
            presenter.stateSubject
                .map { it.isNewVetAssignInProgress }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    setBackEnabled(!inProgress)
                    toggleLoading()
                    binding!!.editDetailsCard.saveChangesButton.setInProgress(inProgress)
                }
        )

        // withLatestFrom drops taps that come before any state with both approverId and practice
        // has arrived. The bundle passes the eTag and ids the approval screen needs.
        disposables.add(
            binding!!.approveButton.clicks()
                .withLatestFrom(
                    presenter.stateSubject.filter { it.approverId != null && it.practice != null },
                    BiFunction { _: Unit, viewModel: PrescriptionDetailsViewModel ->
                        Pair(viewModel.approverId!!, viewModel.practice!!)
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (approverId, practice) ->
                    removeNavigationResult("RxDetailsFragmentPresenter$prescriptionId")
                    removeNavigationResult("BrivaDorFragmentPresenter")
                    navController.navigate(
                        R.id.approvePrescriptionFragment,
                        bundleOf(
                            getString(R.string.approverId) to approverId,
                            getString(R.string.etag) to practice.eTag,
                            getString(R.string.rxId) to practice.rxId,
                            getString(R.string.rxNumber) to practice.rxNumber,
                            getString(R.string.orderId) to practice.orderId,
                            getString(R.string.orderNumber) to practice.orderNumber,
                            getString(R.string.clientId) to practice.clientId,
                            getString(R.string.is_vet_diet) to (practice.itemType == ItemType.RX)
                        ),
                        NavOptions.Builder().buildWithAnimations()
                    )
                }
        )

        // Approve and decline are enabled or disabled together.
        disposables.add(
            presenter.stateSubject
                .map { it.isEligibleToApprove }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enabled ->
                    binding!!.approveButton.setButtonEnabled(enabled)
                    binding!!.declineButton.setButtonEnabled(enabled)
                }
        )

        // distinctUntilChanged on the orEmpty value runs before the null filter. A repeated
        // identical message is not shown again until errorMessage changes, for example to null and
        // back.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { viewModel -> viewModel.errorMessage.orEmpty() }
                .filter { it.errorMessage != null }
                .map { it.errorMessage!! }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showAlert(it)
                }
        )

        // The empty state shows only the swipe-refresh container, so the user can pull to retry.
        disposables.add(
            presenter.stateSubject
                .filter { it.isEmptyState }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.scrollView.visibility = View.GONE
                    binding!!.swipeRefresh.visibility = View.VISIBLE
                }
        )

        // Up is ignored while a vet assignment is in progress. A changed form asks first in the
        // dialog; otherwise an ExitEvent is sent and the fragment navigates back.
        disposables.add(
            navigateUpRelay
                .withLatestFrom(
                    presenter.stateSubject,
                    BiFunction { _: Event.ResetEvent, viewModel: PrescriptionDetailsViewModel ->
                        Triple(viewModel.isFormChanged, viewModel.updateVetSuccessful, viewModel.isNewVetAssignInProgress)
                    }
                )
                .filter { !it.third }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isFormChanged, updateVetSuccessful, _) ->
                    if (isFormChanged) {
                        unsavedChangesAlertDialog.show()
                    } else if (updateVetSuccessful) {
                        exitRelay.onNext(PrescriptionEvent.ExitEvent)
                        navigateBack()
                    } else {
                        exitRelay.onNext(PrescriptionEvent.ExitEvent)
                        navigateBack()
                    }
                }
        )

        // Decline passes the assigned vet's id, which is null when no vet is assigned.
        disposables.add(
            binding!!.declineButton.clicks()
                .withLatestFrom(
                    presenter.stateSubject.filter { it.practice != null },
                    BiFunction { _: Unit, viewModel: PrescriptionDetailsViewModel ->
                        viewModel.practice!!
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    removeNavigationResult("RxDetailsFragmentPresenter$prescriptionId")
                    removeNavigationResult("BrivaDorFragmentPresenter")
                    navController.navigate(
                        R.id.prescriptionDeclineFragment,
                        bundleOf(
                            getString(R.string.rxId) to it.rxId,
                            getString(R.string.rxNumber) to it.rxNumber,
                            getString(R.string.orderId) to it.orderId,
                            getString(R.string.orderNumber) to it.orderNumber,
                            getString(R.string.clientId) to it.clientId,
                            getString(R.string.vetId) to it.assignedVet?.id
                        ),
                        NavOptions.Builder().buildWithAnimations()
                    )
                }
        )

        // Keeps the reasons line and the other-text field in sync when the reasons or the other
        // text change after the initial bind.
        disposables.add(
            presenter.stateSubject
                .filter { it.compoundReasonsList != null }
                .distinctUntilChanged { viewModel -> Pair(viewModel.compoundReasonsList, viewModel.otherReasonText) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel ->
                    binding!!.editDetailsCard.reasons.text =
                        formatCompoundReasons(viewModel.compoundReasonsList!!)
                    binding!!.editDetailsCard.reasons.showIf(viewModel.compoundReasonsList!!.isNotEmpty())
                    binding!!.editDetailsCard.otherText.setText(viewModel.otherReasonText)
                    binding!!.editDetailsCard.otherTextContainer.showIf(viewModel.compoundReasonsList!!.contains(RejectionReason.OTHER))
                }
        )

        // Fires once per new updated prescription and pet pair. The other input is cleared only
        // when the saved reasons exist and lack OTHER, so a null list leaves it untouched.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { viewModel -> Pair(viewModel.updatedPrescription, viewModel.petId) }
                .filter { it.updatedPrescription != null && it.petId != null }
                .map { Pair(it.updatedPrescription!!, it.petId!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (practice, petId) ->
                    if (practice.compoundReasonsList?.contains(RejectionReason.OTHER) == false) {
                        binding!!.editDetailsCard.otherInput.setText("")
                    }

                    analyticsManager.logEvent(
                        AnalyticsEvent.UpdatedPrescriptionEvent(practice.rxId, practice.rxNumber, practice.orderId, practice.orderNumber, practice.clientId, petId)
                    )
                }
        )

        // The listener is set directly, with no disposable. It fires for both user taps and
        // programmatic checks.
        binding!!.editDetailsCard.noExpirationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            noExpirationCheckedRelay.onNext(PrescriptionEvent.NoExpirationCheckedChangedEvent(isChecked))
        }

        // When no expiration is chosen, a placeholder replaces the date field and date picking is
        // disabled.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { viewModel -> viewModel.isNoExpConditionChecked }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel ->
                    val isNoExpConditionChecked = viewModel.isNoExpConditionChecked
                    binding!!.editDetailsCard.expirationDateContainerDummy.showIf(isNoExpConditionChecked)
                    binding!!.editDetailsCard.expirationDateContainer.showIf(!isNoExpConditionChecked)
                    binding!!.editDetailsCard.dateClickContainer.isEnabled = !isNoExpConditionChecked
                    binding!!.editDetailsCard.expirationDateLayout.isEnabled = !isNoExpConditionChecked
                }
        )

        // Cases: absent means clear the text; present with a null date means keep it; present with
        // a future date means keep it; present with a past date means clear it.
        disposables.add(
            presenter.stateSubject
                .map { it.newExpiration }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { newExpiration ->
                    if (newExpiration.isPresent()) {
                        val date = newExpiration.value
                        if (date == null || !date.isPast()) {
                            return@subscribe
                        }
                    }
                    binding!!.editDetailsCard.expirationDate.setText("")
                }
        )

        // A system back press sends the same ExitEvent as navigate up and clears the stored result
        // under that key.
        disposables.add(
            backPresses()
                .subscribe {
                    exitRelay.onNext(PrescriptionEvent.ExitEvent)
                    removeNavigationResult("BrivaDorFragmentPresenter")
                }
        )
    }

    /**
     * Detaches the presenter and removes the refresh flag from the previous entry so it is not
     * acted on again.
     */
    override fun onStop() {
        super.onStop()
        presenter.detach()
        navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.refresh))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dependencies come from the app component on every view creation. The presenter below is
        // reused when one already exists.
        val component = Injector.component(requireContext())
        sessionManager = component.sessionManager()
        practiceRepository = component.practiceRepository()
        ordersRepository = component.ordersRepository()
        prescriptionsRepository = component.prescriptionsRepository()
        petsRepository = component.petsRepository()
        analyticsManager = component.analyticsManager()
        val activity = component.mainActivity()
        val presenterSessionManager = component.ordersRepository()
        val presenterPrescriptionsRepository = component.prescriptionsRepository()
        val presenterPracticeRepository = component.practiceRepository()
        val vetsRepository = component.vetsRepository()
        // The key includes prescriptionId, so each prescription keeps its own presenter in the
        // activity's store across view re-creation. The navigation-result removals elsewhere use
        // the same key.
        val presenterKey = "RxDetailsFragmentPresenter$prescriptionId"
        val presenterStore = activity.presenterStore
        // A new presenter is created and stored only when the store has none under this key.
        val storedPresenter = presenterStore.presenters[presenterKey]
            ?: PrescriptionDetailsFragmentPresenter(
                prescriptionId,
                presenterSessionManager,
                presenterPrescriptionsRepository,
                presenterPracticeRepository,
                vetsRepository
            ).also {
                presenterStore.presenters[presenterKey] = it
            }
        presenter = storedPresenter as PrescriptionDetailsFragmentPresenter

        // Other screens return results by writing into this entry's savedStateHandle. Each result
        // is turned into a relay event for the presenter.
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<List<RejectionReason>>(getString(R.string.compound_reasons)).observe(
                viewLifecycleOwner,
            ) { compoundReasons ->
                compoundReasonsRelay.onNext(PrescriptionEvent.CompoundReasonsChangedEvent(compoundReasons))
            }
            savedStateHandle.getLiveData<String>(getString(R.string.compound_reason_other_text)).observe(
                viewLifecycleOwner,
            ) { otherText ->
                brivaDorCommentRelay.onNext(PrescriptionEvent.CompoundingReasonCommentChangedEvent(otherText))
            }
            // The vet value is removed after it is handled, so returning to this screen does not
            // assign the same vet again.
            savedStateHandle.getLiveData<Vet>(getString(R.string.vetAssigned)).observe(
                viewLifecycleOwner,
            ) { vet ->
                assignedVetRelay.onNext(PrescriptionEvent.AssignedVetChangedEvent(vet))
                navController.removeCurrentBackStackValue(getString(R.string.vetAssigned))
            }
        }

        // A tablet inside prescriptions_graph_details passes 3 to configureAsChild. Every other
        // case passes 2.
        val navigationIcon = if (requireContext().isTablet()) {
            if (navController.graph.id == R.id.prescriptions_graph_details) 3 else 2
        } else {
            2
        }
        binding!!.toolbar.configureAsChild(navigationIcon, navigateUp = { navigateUpRelay.onNext(Event.ResetEvent) })
        unsavedChangesAlertDialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.unsaved_changes_title)
            setMessage(R.string.unsaved_changes_message)
            // Leaving removes the stored key, shows loading and navigates back without sending an
            // ExitEvent.
            setPositiveButton(R.string.unsaved_changes_leave) { _, _ ->
                removeNavigationResult("RxDetailsFragmentPresenter$prescriptionId")
                toggleLoading()
                navigateBack()
            }
            setNegativeButton(R.string.unsaved_changes_stay) { _, _ ->

            }
        }
        // observeState and the onStart subscribers read telvoVikBottomSheet, so it must be
        // created here, before onStart.
        telvoVikBottomSheet = TelvoVikBottomSheet(view.context)
    }

    /**
     * The merged Observable becomes a Flowable with BUFFER, so no event is dropped when the
     * presenter consumes more slowly than the view emits.
     */
    override fun observeState(): Flowable<UiEvent> {
        // Every view stream skips its initial value. Streams of fields filled while binding skip
        // one more emission, so the first value written into such a field after subscribing is not
        // sent to the presenter as a user edit. That
        // first value is the spinner selection or text set while binding the practice. exitRelay
        // goes through a zero-length debounce, so ExitEvents pushed back to back in one burst
        // reach the presenter as a single event.
        return Observable.mergeArray(
            mainEvents,
            refreshRelay,
            ordersRefreshRelay,
            exitRelay.debounce(0L, TimeUnit.SECONDS),
            telvoVikBottomSheet.searchQueries,
            telvoVikBottomSheet.vetSelections,
            telvoVikBottomSheet.closeClicks,
            noExpirationCheckedRelay,
            prnCheckedRelay,
            compoundReasonsRelay,
            expirationDateSelectedRelay,
            brivaDorCommentRelay,
            assignedVetRelay,
            binding!!.editDetailsCard.otherInput.textChanges().skipInitialValue()
                .map { PrescriptionEvent.OtherReasonTextChangedEvent(it.toString()) },
            refillsChangedRelay,
            binding!!.editDetailsCard.quantitySpinner.itemSelections().skipInitialValue().skip(1).map { position ->
                PrescriptionEvent.QuantityChangedEvent(binding!!.editDetailsCard.quantitySpinner.adapter.getItem(position).toString())
            },
            binding!!.editDetailsCard.expirationDate.textChanges().skipInitialValue().skip(1)
                .map { PrescriptionEvent.ExpirationDateTextChangedEvent(it.toString()) },
            binding!!.editDetailsCard.refillsSpinner.itemSelections().skipInitialValue().skip(1).map { position ->
                PrescriptionEvent.RefillsChangedEvent(binding!!.editDetailsCard.refillsSpinner.adapter.getItem(position).toString())
            },
            binding!!.editDetailsCard.usageInstructions.textChanges().skipInitialValue().skip(1)
                .map { PrescriptionEvent.UsageInstructionsChangedEvent(it.toString()) },
            binding!!.editDetailsCard.notesToPharmacist.textChanges().skipInitialValue().skip(1)
                .map { PrescriptionEvent.NotesToPharmacistChangedEvent(it.toString()) },
            binding!!.editDetailsCard.saveChangesButton.clicks()
                .map { PrescriptionEvent.SaveChangesClickedEvent },
        ).toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Checked with isWelriTo shows the unlimited label, checked alone shows the PRN label, and
     * unchecked shows a blank label with a dropdown icon. When unchecked, the current selection is
     * sent as a refills event, so re-enabling restores the spinner's value in the presenter.
     */
    fun updateRefillsSpinner(isChecked: Boolean, isWelriTo: Boolean) {
        binding!!.editDetailsCard.refillsSpinner.run {
            if (!isChecked) refillsChangedRelay.onNext(PrescriptionEvent.RefillsChangedEvent(adapter.getItem(selectedItemPosition).toString()))
            showIf(!isChecked)
        }
        binding!!.editDetailsCard.refillsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isChecked) 0 else R.drawable.ic_dropdown, 0)
        binding!!.editDetailsCard.refillsText.text =
            if (isWelriTo && isChecked) getString(R.string.unlimited)
            else if (isChecked) getString(R.string.prn_selected)
            else " "
    }

    /**
     * Lists the first three reasons, then how many more are selected.
     */
    fun formatCompoundReasons(compoundReasonsList: List<RejectionReason>): String {
        // For five reasons, the loop appends three names, then on index 3 appends a separator and
        // more_selected_template with 5 - 3 = 2, then stops.
        val formattedReasons = StringBuilder()

        for (i in compoundReasonsList.indices) {
            // The separator depends on existing text, so an ordinal with no label appends nothing
            // and adds no stray comma.
            if (formattedReasons.isNotBlank()) {
                formattedReasons.append(", ")
            }
            if (i == 3) {
                formattedReasons.append(getString(R.string.more_selected_template, compoundReasonsList.size - 3))
                break
            }
            // Labels are chosen by enum ordinal 0 to 6, so this depends on the declaration order
            // of RejectionReason. Ordinals above 6 are skipped.
            when (compoundReasonsList[i].ordinal) {
                0 -> formattedReasons.append(getString(R.string.allergy_intolerance))
                1 -> formattedReasons.append(getString(R.string.product_shortage))
                2 -> formattedReasons.append(getString(R.string.dosage_form))
                3 -> formattedReasons.append(getString(R.string.flavor))
                4 -> formattedReasons.append(getString(R.string.no_approved_products))
                5 -> formattedReasons.append(getString(R.string.other))
                6 -> formattedReasons.append(getString(R.string.strength))
                else -> {}
            }
        }

        return formattedReasons.toString()
    }
}
