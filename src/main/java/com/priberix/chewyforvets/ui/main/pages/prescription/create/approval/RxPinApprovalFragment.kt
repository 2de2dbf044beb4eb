/*
 * Runs a four-digit PIN entry screen: user input goes to a presenter as events, and the
 * PinApprovalState it emits is drawn back onto the views. observeState merges text edits, submit
 * taps, the keyboard Done action, clear-pin events and dialog dismissals into one Flowable of
 * UiEvents. onStart subscribes several streams to presenter.stateSubject, and each one maps the
 * state to a single concern: button enablement, progress, PIN dots, navigation or errors. The
 * presenter is fetched in onViewCreated, attached in onStart and detached in onStop, so state is
 * only drawn while the fragment is started.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.approval

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavOptions
import app.base.CancelFlowFragment
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.RxPinApprovalFragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import presenter.PresenterView
import presenter.UiEvent
import prescription.approval.PinApprovalEvent
import util.configureToolbar
import util.hideKeyboard
import util.logScreen
import util.setVisibility
import util.showKeyboard

class RxPinApprovalFragment : CancelFlowFragment(), PresenterView<PinApprovalState> {

    lateinit var presenter: RxPinApprovalFragmentPresenter
    private var _binding: RxPinApprovalFragmentBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so binding-touching subscribers
     * must only run while a view exists.
     */
    private val binding get() = _binding!!
    private var isWelriTo = false
    /**
     * Lets the keyboard Done action submit the PIN through the same path as the authenticate
     * button; observeState merges both streams.
     */
    private val pinSubmitSubject = PublishSubject.create<Unit>()
    /**
     * Carries ClearPinEvent into the event stream returned by observeState once the state reports
     * advance.
     */
    private val approvedSubject = PublishSubject.create<PinApprovalEvent.ClearPinEvent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = RxPinApprovalFragmentBinding.inflate(inflater, container, false)

        binding.toolbar.configureToolbar(2,
                navigationAction = { navigateBack() })
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.cancel_rx -> showCancelDialog()
            }
            true
        }

        // Returning true consumes the Done action; any other action returns false and keeps its
        // default handling.
        binding.pinInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                pinSubmitSubject.onNext(Unit)
                true
            } else {
                false
            }
        }

        binding.pinContainer.setOnClickListener {
            binding.pinInput.showKeyboard()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // presenter is lateinit and assigned in onViewCreated, which runs before onStart, so it is
        // set by this point.
        presenter.attach(this)

        disposables.add(presenter.stateSubject
                .map(PinCompleteMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.authenticateButton.isEnabled = it })

        // While a request is in progress, back navigation, the cancel menu and the PIN container
        // are disabled and the keyboard is hidden.
        disposables.add(presenter.stateSubject
                .map(InProgressMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    setBackEnabled(!inProgress)
                    val toolbar = binding.toolbar
                    if (inProgress) {
                        toolbar.menu.clear()
                    } else if (toolbar.menu.size() == 0) {
                        toolbar.inflateMenu(R.menu.create_rx_menu)
                    }
                    if (inProgress) {
                        binding.pinInput.hideKeyboard()
                    }
                    binding.pinContainer.isEnabled = !inProgress
                    binding.authenticateButton.setInProgress(inProgress)
                })

        // Each dot shows once the PIN reaches its position. A length of 3, for example, shows pin0
        // to pin2 and leaves pin3 INVISIBLE, which keeps the layout space.
        disposables.add(presenter.stateSubject
                .map(PinLengthMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pinLength ->
                    binding.pin0.setVisibility(pinLength > 0, View.INVISIBLE)
                    binding.pin1.setVisibility(pinLength > 1, View.INVISIBLE)
                    binding.pin2.setVisibility(pinLength > 2, View.INVISIBLE)
                    binding.pin3.setVisibility(pinLength == 4, View.INVISIBLE)
                })

        // The doOnNext runs before the hop to the main thread, so ClearPinEvent is pushed into
        // approvedSubject ahead of navigation. Navigation pops back to rxReviewFragment, keeping
        // it, and passes the pinConfirmed flag.
        disposables.add(presenter.stateSubject
                .filter(CompletedFilter)
                .hide()
                .doOnNext { approvedSubject.onNext(PinApprovalEvent.ClearPinEvent) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val bundle = Bundle()
                    bundle.putBoolean(getString(R.string.pinConfirmed), true)
                    navController.navigate(R.id.garreTorFragment, bundle,
                            NavOptions.Builder().setPopUpTo(R.id.rxReviewFragment, false).build())
                })

        // distinctUntilChanged compares Throwables with equals, which is identity unless
        // overridden, so the same error instance is alerted only once. Clearing the text
        // afterwards produces a PinChangedEvent with an empty PIN.
        disposables.add(presenter.stateSubject
                .filter(ErrorPresentFilter)
                .map(ErrorExtractor)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.pinInput.setText("")
                    showAlert(it.message)
                })

        disposables.add(dismissEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.pinInput.showKeyboard() })

        // Confirming cancel tracks the analytics event and pops back to prescriptionsFragment
        // without removing it.
        disposables.add(cancelSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    analyticsManager.track(AnalyticsEvent.NewRxCanceledEvent)
                    navController.popBackStack(R.id.prescriptionsFragment, false)
                })
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = getActivityComponent(requireContext())
        orderManager = appComponent.orderManager
        preferencesManager = appComponent.analytics
        sessionManager = appComponent.appointmentRepository
        userManager = appComponent.orderRepository
        practiceManager = appComponent.cartRepository
        analyticsManager = appComponent.preferences
        // The presenter is requested under a fixed string key, with a PinApprovalProvider built
        // from the order manager. The cast throws ClassCastException if another type comes back.
        presenter = appComponent.mainActivity.getOrCreatePresenter(
                "RxPinApprovalFragmentPresenter",
                PinApprovalProvider(appComponent.orderManager)
        ) as RxPinApprovalFragmentPresenter
        // This boolean argument picks the subtitle and disclosure strings; requireArguments throws
        // if the fragment has no arguments.
        isWelriTo = requireArguments().getBoolean(getString(R.string.is_vet_diet))
        binding.subtitle.text = getString(if (isWelriTo) {
            R.string.password_vet_diet_approval_subtitle
        } else {
            R.string.password_approval_subtitle
        })
        binding.disclosure.text = getString(if (isWelriTo) {
            R.string.vet_diet_approval_disclosure
        } else {
            R.string.rx_approval_disclosure
        })
        // Logging only when there is no saved state keeps a restore after configuration change
        // from counting as a new screen view.
        if (savedInstanceState == null) {
            logScreen("New Rx: Viewed Pin", analyticsManager)
        }
        binding.pinInput.showKeyboard()
    }

    /**
     * skipInitialValue drops the text already present at subscription, so only real edits become
     * PinChangedEvents. Both submit sources map to RefreshEvent, and BUFFER keeps every event when
     * the consumer lags.
     */
    override fun observeState(): io.reactivex.rxjava3.core.Flowable<UiEvent> {
        return Observable.merge(
                binding.pinInput.textChanges().skipInitialValue().map(PinTextMapper),
                Observable.merge(binding.authenticateButton.clicks(), pinSubmitSubject)
                        .map(ConfirmEventMapper),
                approvedSubject,
                dismissEvents.toObservable()).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)
    }

    /**
     * Drives the authenticate button: it is enabled only when the PIN has exactly four characters.
     */
    private object PinCompleteMapper : Function<PinApprovalState, Boolean> {
        override fun apply(t: PinApprovalState): Boolean {
            return t.pin.length == 4
        }
    }

    private object ErrorPresentFilter : Predicate<PinApprovalState> {
        override fun test(it: PinApprovalState): Boolean {
            return it.error != null
        }
    }

    private object ErrorExtractor : Function<PinApprovalState, Throwable> {
        override fun apply(it: PinApprovalState): Throwable {
            // Safe to force-unwrap only because ErrorPresentFilter runs first in the same chain.
            return it.error!!
        }
    }

    private object InProgressMapper : Function<PinApprovalState, Boolean> {
        override fun apply(t: PinApprovalState): Boolean {
            return t.createInProgress
        }
    }

    private object PinLengthMapper : Function<PinApprovalState, Int> {
        override fun apply(t: PinApprovalState): Int {
            return t.pin.length
        }
    }

    /**
     * Passes only states whose advance flag is set, which triggers the clear-pin event and
     * navigation.
     */
    private object CompletedFilter : Predicate<PinApprovalState> {
        override fun test(it: PinApprovalState): Boolean {
            return it.advance
        }
    }

    private object PinTextMapper : Function<CharSequence, PinApprovalEvent.PinChangedEvent> {
        override fun apply(it: CharSequence): PinApprovalEvent.PinChangedEvent {
            return PinApprovalEvent.PinChangedEvent(it.toString())
        }
    }

    /**
     * Ignores its Unit input, so button clicks and Done actions yield the same RefreshEvent
     * singleton.
     */
    private object ConfirmEventMapper : Function<Unit, PinApprovalEvent.RefreshEvent> {
        override fun apply(it: Unit): PinApprovalEvent.RefreshEvent {
            return PinApprovalEvent.RefreshEvent
        }
    }

}
