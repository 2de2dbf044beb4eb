/*
 * Hosts the prescriptions screen: a pending list and a history list, switched by two tabs that
 * slide one view in and the other out. onCreateView builds the view binding and onDestroyView
 * drops it. onViewCreated takes collaborators from the activity component and gets the shared
 * presenter, which onResume attaches and onPause detaches. Tab changes reach the presenter as
 * events through observeState, and presenter state comes back to pick the tab, show the new-Rx
 * button and set the vet filter. On each resume the fragment also reads one-shot flags from the
 * current back stack entry's saved state to refresh the lists and show snackbars.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription

import app.analytics.AnalyticsEvent.EnteredNewRxFlowEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import app.mapper3.ModelMappers
import app.zip.DateFormatter
import androidx.navigation.NavOptions
import app.base.BaseFragment
import base.getActivityComponent
import app.di3.accountRepository
import app.di3.mainActivity
import app.di3.orderFacade
import app.di3.practiceUseCase
import app.di3.preferenceSettings
import app.di3.sessionManager
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView
import com.priberix.domain.user.dto.details.StaffDetails
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import databinding.PrescriptionsFragmentBinding
import extensions.setVisible
import app.prescription.history.PrescriptionHistoryEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import presenter.PresenterView
import presenter.UiEvent
import prescriptions.pending.PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent
import prescriptions2.PendingPrescriptionsHideListener
import prescriptions2.PrescriptionHistoryHideListener
import prescriptions2.PrescriptionsEvent
import prescriptions2.PrescriptionsViewModel
import prescriptions2.PrescriptionsFragmentViewModel
import prescriptions2.PrescriptionsViewModelFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ei.*

class PrescriptionsFragment : BaseFragment(), PresenterView<PrescriptionsFragmentViewModel> {

    companion object {
        /**
         * Index 0 is the pending tab, because onCreateView adds the pending tab before the history
         * tab.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    // Assigned in onViewCreated, which runs before onResume, so attach in onResume finds it
    // already set.
    private lateinit var presenter: PrescriptionsViewModel
    private var _binding: PrescriptionsFragmentBinding? = null
    // Valid only between onCreateView and onDestroyView; any access outside that window throws on
    // the null backing field.
    private val binding get() = _binding!!
    // A PublishProcessor hands an event only to subscribers present at that moment, so a tab event
    // sent before anyone listens is lost; onResume re-sends the default tab for this reason.
    private val tabSelectedSubject = PublishProcessor.create<PrescriptionsEvent.RxSelectedTabChangedEvent>()

    // Fed by the home icon and exposed through homeClicks.
    private val newRxClickSubject = PublishProcessor.create<Unit>()

    // Backs openedFromHome and is consumed once, in onViewCreated.
    private var pendingNewRxNavigation = false
    // Backs showPending and is consumed once, in onResume.
    private var pendingInitialTabSelect = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionsFragmentBinding.inflate(inflater, container, false)
        binding.homeIcon.setOnClickListener {
            newRxClickSubject.onNext(Unit)
        }

        binding.tabLayout.run {
            // Tab order fixes the positions the selection listener switches on: 0 is pending and 1
            // is history.
            addTab(newTab().apply { setText(R.string.pending) })
            addTab(newTab().apply { setText(R.string.history) })
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                hideKeyboard()
                tab?.let {

                    // Any position other than 0 or 1 throws, so adding a third tab requires a new
                    // branch here.
                    val index = it.position
                    when (index) {
                        0 -> {
                            binding.pendingPrescriptionsView.run {
                                // The incoming view is made visible before it animates in from
                                // off-screen.
                                visibility = View.VISIBLE

                                // Pending slides in from the left: with a width of 400 it moves
                                // from x -400 to 0.
                                with(
                                    TranslateAnimation(
                                        binding.pendingPrescriptionsView.width * -1F,
                                        0f,
                                        0f,
                                        0f) ) {
                                    duration = resources.getInteger(R.integer.tab_animation_duration).toLong()
                                    startAnimation(this)
                                }

                                // At the same time history slides out to the right, from 0 to its
                                // own width, and its hide listener runs when that animation ends.
                                with(
                                    TranslateAnimation(
                                        0f,
                                        binding.prescriptionHistoryView.width.toFloat(),
                                        0f,
                                        0f) ) {
                                    duration = binding.prescriptionHistoryView.resources.getInteger(R.integer.tab_animation_duration).toLong()
                                    setAnimationListener(PrescriptionHistoryHideListener(binding.prescriptionHistoryView))
                                    binding.prescriptionHistoryView.startAnimation(this)
                                }
                            }
                        }
                        1 -> {
                            binding.prescriptionHistoryView.run {
                                visibility = View.VISIBLE

                                // Mirror of the pending case: history comes in from the right
                                // edge, from its width down to 0.
                                with(
                                    TranslateAnimation(
                                        binding.prescriptionHistoryView.width.toFloat(),
                                        0f,
                                        0f,
                                        0f) ) {
                                    duration = resources.getInteger(R.integer.tab_animation_duration).toLong()
                                    startAnimation(this)
                                }

                                // Pending leaves to the left, from 0 to minus its width, with its
                                // hide listener attached.
                                with(
                                    TranslateAnimation(
                                        0f,
                                        binding.pendingPrescriptionsView.width * -1F,
                                        0f,
                                        0f)) {
                                    duration = binding.pendingPrescriptionsView.resources.getInteger(R.integer.tab_animation_duration).toLong()
                                    setAnimationListener(PendingPrescriptionsHideListener(binding.pendingPrescriptionsView))
                                    binding.pendingPrescriptionsView.startAnimation(this)
                                }
                            }
                        }
                        else -> throw Exception("Unknown tab for Rx Requests")
                    }

                    //This is where tab item click events live.

                    tabSelectedSubject.onNext(
                        PrescriptionsEvent.RxSelectedTabChangedEvent(index)
                    )
                }
            }
        })

        // The listener holds the binding and the fragment, so it refers to the views of this view
        // instance.
        binding.pendingPrescriptionsView.onPrescriptionClickListener =
        PendingPrescriptionClickListener(binding,this)

        binding.pendingPrescriptionsView.filterByVetListener = object : PendingPrescriptionsView.FilterByVetListener {
            override fun onFilterByVet() {
                // Opens the vet picker with isFiltering set to true.
                navController.navigate(
                    R.id.telvoVikFragment,
                    Bundle().apply {
                        putBoolean(getString(R.string.isFiltering), true)
                    },
                    ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3) )
            }
        }

        // Either list can grow or shrink the shared new-Rx button, for example as its content
        // scrolls.
        binding.pendingPrescriptionsView.extendedButtonCallback = object : ExtendedButtonCallback {
            override fun extend() {
                binding.newRxFab.extend()
            }

            override fun shrink() {
                binding.newRxFab.shrink()
            }
        }

        binding.prescriptionHistoryView.onRxHistoricRequestClickListener =
            PrescriptionHistoryClickListener(binding,this)

        binding.prescriptionHistoryView.extendedButtonCallback = object :
            ExtendedButtonCallback {
            override fun extend() {

                binding.newRxFab.extend()
            }

            override fun shrink() {
                binding.newRxFab.shrink()
            }

        }

        // The button stays hidden until presenter state reports that the user may create
        // prescriptions.
        binding.newRxFab.setVisible(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)

        // Sent only after attach, so the presenter can receive the default-tab event.
        if (pendingInitialTabSelect) {
            // We want to then replicate initial tab selection
            pendingInitialTabSelect = false
            tabSelectedSubject.onNext(
                    PrescriptionsEvent.RxSelectedTabChangedEvent(
                            DEFAULT_TAB_INDEX))
        }

        // refresh, refreshOrder and orderCreated default to false when absent; pinConfirmed and
        // prescriptionDeclined stay nullable because their presence, not their value, triggers the
        // snackbar.
        val refresh = navController.currentBackStackEntry
                ?.savedStateHandle?.get<Boolean>(getString(R.string.refresh)) ?: false
        val refreshOrder = navController.currentBackStackEntry
                ?.savedStateHandle?.get<Boolean>(getString(R.string.refreshOrder)) ?: false
        val pinConfirmed = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(getString(R.string.pinConfirmed))
        val orderCreated = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(getString(R.string.orderCreated)) ?: false
        val prescriptionDeclined = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(getString(R.string.prescriptionDeclined))


        // Either refresh flag reloads both lists.
        if (refresh || refreshOrder) {
            with(navController) {
                // Called for the refresh, refreshOrder and pinConfirmed keys; pinConfirmed was
                // already read above, so its snackbar branch below still runs.
                app.mapper2.ModelMappers.removeCurrentBackStackEntry(this, getString(R.string.refresh))
                app.mapper2.ModelMappers.removeCurrentBackStackEntry(this, getString(R.string.refreshOrder))
                app.mapper2.ModelMappers.removeCurrentBackStackEntry(this, getString(R.string.pinConfirmed))
            }

            // RefreshEvent travels on the history view's itemClickProcessor, the processor of its
            // type (as its pull-to-refresh sends it).
            binding.prescriptionHistoryView.itemClickProcessor.onNext(PrescriptionHistoryEvent.RefreshEvent)
            // Pending reloads through its own refresh call, while history reloads through the
            // event above.
            binding.pendingPrescriptionsView.refresh()
        }

        // The Boolean picks the message: true shows the pin-confirmed title, false shows
        // submitted-for-approval.
        if (pinConfirmed != null) {
            Snackbar.make(binding.root,
                          getString(if (pinConfirmed) R.string.pin_confirmed_title else R.string.prescriptions_submitted_for_approval),
                          Snackbar.LENGTH_LONG)
                    .show()

            binding.pendingPrescriptionsView.refresh()
            // The key is removed so the snackbar does not appear again on the next resume; the
            // declined and order-created branches do the same.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.pinConfirmed))
        }

        if (prescriptionDeclined!= null) {
            Snackbar.make(binding.root,
                getString(R.string.prescription_declined_title),
                Snackbar.LENGTH_LONG)
                .show()

            binding.pendingPrescriptionsView.refresh()
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.prescriptionDeclined))
        }

        if (orderCreated) {
            Snackbar.make(binding.root, getString(R.string.order_created_success_message), Snackbar.LENGTH_LONG).show()
            binding.pendingPrescriptionsView.refresh()
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.orderCreated))
        }

        // New subscriptions are built on each resume. Users not yet loaded are skipped, and
        // distinctUntilChanged toggles the button only when the permission changes.
        disposables.add(

            presenter.stateSubject
                .filter { it.user != null }
                .map {  it.user!!.canCreatePrescription()}
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNewRxButton)
        )

        // LATEST keeps only the newest click under backpressure. switchMap drops an unfinished
        // draft clear when the button is clicked again, and onErrorComplete turns a failed clear
        // into completion, so navigation still happens and the stream stays alive.
        disposables.add(

            binding.newRxFab.clicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { orderManager.orderRepository.clearDraftPrescription().onErrorComplete().toSingleDefault(Unit).toFlowable() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Records entry into the new-Rx flow with a fixed source label before the page
                    // is opened.
                    analyticsManager.track(EnteredNewRxFlowEvent("Petscriptions"))
                    openPage("RxReviewFragmentPresenter")
                    navigateToRxSelectClient()
                }
        )

        // Skips states whose tab already matches the selected tab. selectTab fires the tab
        // listener, which sends a new tab event to the presenter, and this check stops that from
        // repeating without end.
        disposables.add(

            presenter.stateSubject
                .filter { binding.tabLayout.selectedTabPosition != it.selectedTab }
                .map {  it.selectedTab }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.tabLayout.selectTab(binding.tabLayout.getTabAt(it), true) }
        )

        disposables.add(

            presenter.stateSubject
                .map {  it.vetFilter }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.pendingPrescriptionsView.setVetFiltering(
                if (it == StaffDetails.NULL) null else it) }
        )

    }

    private fun navigateToRxSelectClient(){
        requireActivity()
        navController.navigate(
            R.id.rxSelectClientFragment,
            Bundle().apply {
                // Marks the client picker as started for creating a prescription.
                putBoolean(getString(R.string.isRxCreateFlow), true)
            },
            ModelMappers.buildFadeUpOptions(NavOptions.Builder()) )
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the attach in onResume, so the presenter is attached only while the fragment
        // is resumed.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every manager is read from the activity component each time the view is created.
        with(getActivityComponent(requireContext())) {

            orderManager = orderFacade

            preferencesManager = preferenceSettings
            this@PrescriptionsFragment.sessionManager = sessionManager
            userManager = accountRepository
            practiceManager = practiceUseCase

            analyticsManager = getPreferences()

            // The presenter is fetched from the main activity under a fixed key, and the factory
            // is used only when no presenter exists under that key yet.
            presenter = mainActivity
                .getOrCreatePresenter("PrescriptionsFragmentModule",
                                      PrescriptionsViewModelFactory(accountRepository,
                                                                    orderFacade)) as PrescriptionsViewModel
        }

        hideKeyboard()

        // Honors a home-screen request: the order session is cleared before the new-Rx flow opens,
        // and the flag is reset so this runs only once.
        if (pendingNewRxNavigation) {
            pendingNewRxNavigation = false
            orderManager.orderRepository.clearSession()
            navigateToRxSelectClient()
        }
    }

    // Tab selections are the only events sent to the presenter; map widens each one to UiEvent.
    override fun observeState(): Flowable<UiEvent> {
            return Flowable.mergeArray(
                tabSelectedSubject.map<UiEvent> { it }
            )
    }

    override fun isLoginScreen(): Boolean {
        return true
    }

    private fun showNewRxButton(enabled: Boolean) {
        binding.newRxFab.setVisible(enabled)
    }

    // A pending item click marks it selected in the pending list and sends a null selection to
    // history, then opens the prescription details.
    class PendingPrescriptionClickListener(private val binding: PrescriptionsFragmentBinding,
                                    private val fragment: PrescriptionsFragment)
        : PendingPrescriptionsView.OnPrescriptionClickListener {

        override fun onPrescriptionClick(id: String) {
            val arguments= Bundle().apply {
                putString(fragment.getString(R.string.prescriptionId),
                          id)
            }

            binding.pendingPrescriptionsView.selectedPrescriptionChangedProcessor
                .onNext(SelectedPrescriptionChangedEvent(id))
            binding.prescriptionHistoryView.selectedPrescriptionChangedProcessor.onNext(PrescriptionHistoryEvent.SelectedPrescriptionChangedEvent(null))

            fragment.navController.run {

                // On a tablet the current destination is popped first and navigation uses no
                // options; on a phone the details screen slides in with the default slide options.
                if (DateFormatter.isTablet(fragment.requireContext())) {
                    popBackStack()
                }

                val args = if (!DateFormatter.isTablet(fragment.requireContext())) {
                    ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
                } else {
                    null
                }
                navigate(R.id.prescriptionDetailsFragment, arguments, args)
            }
        }
    }

    // Mirror of the pending click listener: the history item is selected, the pending selection is
    // cleared, and the same tablet and phone navigation follows.
    class PrescriptionHistoryClickListener(private val binding: PrescriptionsFragmentBinding,
                                           private val fragment: PrescriptionsFragment)
        : PrescriptionHistoryView.OnRxHistoricRequestClickListener {
        override fun onClick(id: String) {
            val arguments= Bundle().apply {
                putString(fragment.getString(R.string.prescriptionId),
                          id)
            }
            binding.prescriptionHistoryView.selectedPrescriptionChangedProcessor
                .onNext(PrescriptionHistoryEvent.SelectedPrescriptionChangedEvent(id))
            binding.pendingPrescriptionsView.selectedPrescriptionChangedProcessor.onNext(SelectedPrescriptionChangedEvent(null))

            fragment.navController.run {

                if (DateFormatter.isTablet(fragment.requireContext())) {
                    popBackStack()
                }

                val args = if (!DateFormatter.isTablet(fragment.requireContext())) {
                    ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
                } else {
                    null
                }
                navigate(R.id.prescriptionDetailsFragment, arguments, args)
            }
        }
    }

    // Lets either child list drive the extended or shrunk state of the new-Rx button.
    interface ExtendedButtonCallback {

        fun extend()

        fun shrink()
    }

    /**
     * The home-icon clicks, which MainFragment answers by selecting the home tab.
     */
    val homeClicks: PublishProcessor<Unit>
        get() = newRxClickSubject

    /**
     * Set by MainFragment before it selects this tab from home's create-Rx button: the next
     * onViewCreated resets the order session and opens the new-Rx flow.
     */
    var openedFromHome: Boolean
        get() = pendingNewRxNavigation
        set(value) {
            pendingNewRxNavigation = value
        }

    /**
     * Set by MainFragment before it selects this tab from home's pending-requests row: the next
     * onResume selects the pending tab.
     */
    var showPending: Boolean
        get() = pendingInitialTabSelect
        set(value) {
            pendingInitialTabSelect = value
        }
}
