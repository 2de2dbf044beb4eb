/*
 * Lets the user approve a prescription by typing a four-digit PIN, then leaves the screen once the
 * approval succeeds. Arguments are read in onCreateView, the presenter is fetched from the
 * activity in onViewCreated, and onStart attaches it and subscribes to its state stream, so that
 * order must hold. The state feeds four independent pipelines: PIN dots, loading visibility, a
 * one-time exit on success, and error alerts. User input travels back as events through
 * observeState, which merges the PIN text changes with actionRelay. onStop detaches the presenter,
 * so no state is rendered while the fragment is stopped.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import app.obvitro.ApproveEvent
import app.obvitro.ApproveFragmentAction
import app.obvitro.ApproveParams
import app.obvitro.ApproveState
import app.obvitro.ApproveViewModelFactory
import app.obvitro.DismissListener
import app.base.BaseFragment
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.textChanges
import databinding.ApprovePrescriptionBinding
import extensions.setVisibleOrHidden
import extensions.setupToolbar
import extensions.showKeyboard
import io.reactivex.rxjava3.core.Flowable as Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxjava3.processors.PublishProcessor as PublishSubject
import presenter.PresenterView
import presenter.UiEvent

class ApprovePrescriptionFragment : BaseFragment(), PresenterView<ApproveState> {

    private lateinit var presenter: ApprovePrescriptionFragmentPresenter
    private var binding: ApprovePrescriptionBinding? = null

    /**
     * Missing string arguments fall back to an empty string, while rxNumber and orderNumber stay
     * nullable and reach the analytics event as null.
     */
    private var approverId = ""
    private var etag = ""
    private var rxId = ""
    private var rxNumber: String? = null
    private var orderId = ""
    private var orderNumber: String? = null
    private var clientId = ""
    private var isWelriTo = false

    /**
     * Emits the submit event once the PIN reaches four characters; it reaches the presenter
     * through the merge in observeState.
     */
    private val actionRelay: PublishSubject<ApproveEvent.EmptyEvent> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = ApprovePrescriptionBinding.inflate(inflater, container, false)

        this.binding = binding

        // The argument keys are string resources, so the caller must put values under the same
        // resource strings.
        approverId = requireArguments().getString(getString(R.string.approverId)) ?: ""
        etag = requireArguments().getString(getString(R.string.etag)) ?: ""
        rxId = requireArguments().getString(getString(R.string.rxId)) ?: ""
        rxNumber = requireArguments().getString(getString(R.string.rxNumber))
        orderId = requireArguments().getString(getString(R.string.orderId)) ?: ""
        orderNumber = requireArguments().getString(getString(R.string.orderNumber))
        clientId = requireArguments().getString(getString(R.string.clientId)) ?: ""
        // A missing flag reads as false, which selects the regular prescription subtitle and
        // disclosure below.
        isWelriTo = requireArguments().getBoolean(getString(R.string.is_vet_diet))

        binding.toolbar.setupToolbar(
            displayState = 2,
            onBackClicked = { navigateBack() }
        )
        binding.title.text = getString(R.string.pin_approval_title)
        // Tapping anywhere in the dots area refocuses the hidden input, since the dots themselves
        // do not take text.
        binding.pinContainer.setOnClickListener {
            this.binding!!.pinInput.showKeyboard()
        }

        binding.subtitle.text = getString(if (isWelriTo) R.string.password_vet_diet_approval_subtitle else R.string.password_approval_subtitle)
        binding.disclosure.text = getString(if (isWelriTo) R.string.vet_diet_approval_disclosure else R.string.rx_approval_disclosure)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // survives on the back stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        with(presenter) {
            attach(this@ApprovePrescriptionFragment)

            // Only changes in PIN length reach the UI, so a length that stays at 4 does not submit
            // twice. For example, a length of 2 shows pin0 and pin1 and keeps pin2 and pin3
            // invisible, so their space is kept.
            stateSubject
                .map(PinLengthMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pinLength ->
                    binding!!.pin0.setVisibleOrHidden(pinLength > 0, View.INVISIBLE)
                    binding!!.pin1.setVisibleOrHidden(pinLength > 1, View.INVISIBLE)
                    binding!!.pin2.setVisibleOrHidden(pinLength > 2, View.INVISIBLE)
                    binding!!.pin3.setVisibleOrHidden(pinLength == 4, View.INVISIBLE)

                    // A length of 0 from the presenter clears the field, so the input text and the
                    // dots stay in step.
                    if (pinLength == 0) {
                        binding!!.pinInput.setText("")
                    } else if (pinLength == 4) {
                        actionRelay.onNext(ApproveEvent.EmptyEvent)
                    }
                }.addTo(viewDisposables)

            stateSubject
                .map(LoadingStateMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isLoading, loadingComplete) ->
                    isBackEnabled = !isLoading
                    // Back is blocked and the keyboard hidden for as long as the request runs.
                    if (isLoading) {
                        hideKeyboard()
                    }
                    // The form shows only when the screen is idle, and the spinner only while
                    // loading; after success both stay hidden until navigation.
                    binding!!.container.setVisibleOrHidden(!isLoading && !loadingComplete, View.GONE)
                    binding!!.progressBar.setVisibleOrHidden(isLoading && !loadingComplete, View.GONE)
                }.addTo(viewDisposables)

            // Leave the screen once, after the approval has gone through
            stateSubject
                .filter(IsLoadingFilter)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideKeyboard()

                    analyticsManager.logEvent(
                        AnalyticsEvent.ApprovedPrescriptionEvent(
                            rxId,
                            rxNumber,
                            orderId,
                            orderNumber,
                            clientId,
                            approverId
                        )
                    )

                    // Where the screen returns depends on which navigation graph hosts it, and
                    // each branch hands back a different result flag.
                    when {
                        // The flag is put in the prescriptions entry's saved state before popping,
                        // so that screen can read pinConfirmed on return.
                        navController.graph.id == R.id.prescriptions_graph -> {
                            navController.getBackStackEntry(R.id.prescriptionsFragment).savedStateHandle
                                .set(getString(R.string.pinConfirmed), true)
                            navController.popBackStack(R.id.prescriptionsFragment, false)
                        }
                        // The empty-state screen gets pinConfirmed as an argument, and popping up
                        // to its existing entry keeps a single copy on the stack.
                        navController.graph.id == R.id.prescriptions_graph_details -> {
                            navController.navigate(
                                R.id.emptyStateFragment,
                                Bundle().apply { putBoolean(getString(R.string.pinConfirmed), true) },
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.emptyStateFragment, false)
                                    .build()
                            )
                        }
                        else -> {
                            // Any other graph is assumed to have orderDetailsFragment on the back
                            // stack; getBackStackEntry throws if it is absent.
                            navController.getBackStackEntry(R.id.orderDetailsFragment).savedStateHandle
                                .set(getString(R.string.refreshOrder), true)
                            navController.popBackStack(R.id.orderDetailsFragment, false)
                        }
                    }
                }.addTo(viewDisposables)

            // Comparing only the error field keeps the same message from being shown again when
            // other parts of the state change.
            stateSubject
                .distinctUntilChanged(ErrorSelector)
                .filter(HasErrorFilter)
                .map<String>(ErrorMessageMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    if (error.contains("Rx request details do not match. Please update your local information.", false)) {
                        // A case-sensitive match on this server text turns the error into a
                        // stale-data dialog instead of a plain alert.
                        val action = ApproveFragmentAction(this@ApprovePrescriptionFragment)
                        val builder = MaterialAlertDialogBuilder(requireContext())
                        // The follow-up runs on dismiss, so it happens however the dialog is
                        // closed; the button has no listener of its own.
                        builder.setOnDismissListener(DismissListener(action))
                        builder.setPositiveButton(R.string.view_record, null)
                        builder.setTitle(getString(R.string.rx_stale_data_title))
                        builder.setMessage(getString(R.string.rx_stale_data_message))
                        builder.show()
                    } else {
                        showAlert(error, null)
                    }
                }.addTo(viewDisposables)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inject the dependencies and get the presenter kept by the activity
        val component = getActivityComponent(requireContext())
        // The presenter tag joins approverId, etag and rxId, so reopening for the same
        // prescription and version reuses its presenter.
        val params = ApproveParams(
            approverId,
            etag,
            rxId
        )
        repository = component.repository()
        sessionManager = component.sessionManager()
        preferences = component.preferences()
        errorHandler = component.errorHandler()
        featureFlags = component.featureFlags()
        analyticsManager = component.analyticsManager()
        val activity = component.mainActivity()
        val presenterRepository = component.repository()
        presenter = activity.getOrCreatePresenter(
            tag = "ApproveRxFragmentPresenter" + params.approverId + "+" + params.etag + "+" + params.rxId,
            factory = ApproveViewModelFactory(params, presenterRepository)
        ) as ApprovePrescriptionFragmentPresenter

        // The keyboard opens right away so the user can start typing the PIN without tapping.
        binding!!.pinInput.showKeyboard()
    }

    override fun observeState(): Observable<UiEvent> {
        // skipInitialValue drops the text already in the field when subscribing, so only real
        // edits become PinChanged events.
        return Observable.merge(
            dismissEvents,
            actionRelay,
            binding!!.pinInput.textChanges().skipInitialValue()
                .map(PinInputMapper)
        )
    }
}
