/*
 * Renders the review step of creating a prescription, where the user picks pay now or pay later,
 * and forwards their taps to a presenter. onViewCreated fetches the dependencies and the
 * presenter, onStart attaches the presenter and subscribes to its stateSubject, and onStop
 * detaches it, so the lateinit presenter must be set before onStart. State drives the radio
 * checks, the continue button, a progress lock and navigation, while observeState merges clicks
 * into UiEvents for the presenter. Observable here is RxJava's Flowable imported under that alias.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import app.base.CancelFlowFragment
import base.rootComponent
import com.priberix.chewyforvets.R
import com.jakewharton.rxbinding4.view.clicks
import databinding.RxOverviewFragmentBinding
import extensions.applyScrollState
import extensions.logScreen
import extensions.scrollObservable
import extensions.setVisible
import extensions.setup
import io.reactivex.rxjava3.core.Flowable as Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ei.*
import app.garretor.GarreTorEvent
import presenter.PresenterView
import presenter.UiEvent
import utils.defaultNavOptions

class GarreTorFragment : CancelFlowFragment(), PresenterView<GarreTorState> {
    /**
     * Set in onCreateView; every later access uses !!, so the getters below and observeState need
     * the view to exist.
     */
    private var binding: RxOverviewFragmentBinding? = null

    lateinit var presenter: GarreTorFragmentPresenter

    /**
     * Clicks on the radio's click target or on its card both emit a request for the opposite of
     * the radio's current check, e.g. unchecked gives PayNowRadioClickedEvent(true); the radio
     * itself only changes later, from state.
     */
    private val payNowRadio: Observable<UiEvent>
        get() {
            return Observable.merge(
                    binding!!.payNowRadioButtonClick.clicks().c(),
                    binding!!.payNowCardContainer.clicks().c()
            ).map {
                val newValue = !binding!!.payNowRadioButton.isChecked
                GarreTorEvent.PayNowRadioClickedEvent(newValue)
            }
        }
    /**
     * Same toggle logic as payNowRadio, for the pay later radio and card.
     */
    private val payLaterRadio: Observable<UiEvent>
        get() {
            return Observable.merge(
                    binding!!.payLaterRadioButtonClick.clicks().c(),
                    binding!!.payLaterCardContainer.clicks().c()
            ).map {
                val newValue = !binding!!.payLaterRadioButton.isChecked
                GarreTorEvent.PayLaterRadioClickedEvent(newValue)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.rx_overview_fragment, container, false)
        binding = RxOverviewFragmentBinding.bind(view)
        // Back goes to navigateBack, the cancel item opens the cancel dialog, and every item click
        // is reported as handled.
        binding!!.toolbar.setup(
                2,
                onBackClicked = {
                    navigateBack()
                },
                onToolbarItemClicked = {
                    when (it) {
                        R.id.cancel_rx -> {
                            showCancelDialog()
                        }
                    }
                    true
                }
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        disposables.add(binding!!.scrollView.scrollObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.toolbar.applyScrollState(it)
                })

        // distinctUntilChanged keeps repeated states from resetting the radio when its flag has
        // not changed.
        disposables.add(presenter.stateSubject.map { it.payLaterChecked }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding!!.payLaterRadioButton.isChecked = it })

        disposables.add(presenter.stateSubject.map { it.payNowChecked }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding!!.payNowRadioButton.isChecked = it })

        // The button is shown when either option is checked and set to GONE when neither is.
        disposables.add(presenter.stateSubject.map(ActionEnabledMapper).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.continueButton.setVisible(it, View.GONE)
                })

        disposables.add(presenter.stateSubject.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Pay now takes priority: with both flags true the label is continue; with
                    // neither it is empty, while the mapper above hides the button.
                    binding!!.continueButton.bigButtonText = when {
                        it.payNowChecked -> {
                            getString(R.string.continue_button)
                        }
                        it.payLaterChecked -> {
                            getString(R.string.submit)
                        }
                        else -> {
                            ""
                        }
                    }
                })

        // While a request runs, back is turned off and the toolbar menu with cancel is removed.
        // The menu is inflated again only when empty, so items are never added twice.
        disposables.add(presenter.stateSubject.map(InProgressMapper).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.continueButton.inProgress = it
                    val toolbar = binding!!.toolbar
                    setBackEnabled(!it)
                    if (it) {
                        toolbar.menu.clear()
                    }
                    else {
                        if (toolbar.menu.size() == 0) {
                            toolbar.inflateMenu(R.menu.create_rx_menu)
                        }
                    }
                })

        // Advance flow
        disposables.add(ni.m0_2(presenter.stateSubject.filter(ProgressFilter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openPage("GarreTorFragmentPresenter")
                    // Undoes the back lock set while the request was in progress.
                    setBackEnabled(true)
                    // Pay later ends the flow here: the prescriptions entry gets a pinConfirmed
                    // flag, true only when a draft exists and has a pin, and the stack pops back
                    // to that destination while keeping it. Pay now moves on to the payment page.
                    if (it.payLaterChecked) {
                        navController()
                                .getBackStackEntry(R.id.prescriptionsFragment)
                                .savedStateHandle
                                .set(
                                        getString(R.string.pinConfirmed),
                                        it.draftPrescription?.pin != null
                                )
                        navController().popBackStack(R.id.prescriptionsFragment, false)
                    }
                    else {
                        navController().navigate(R.id.takePaymentFragment, null, NavOptions.Builder().defaultNavOptions())
                    }
                })

        // Only states that carry an error reach showError, and distinctUntilChanged skips an equal
        // Throwable repeated across later states.
        disposables.add(presenter.stateSubject.filter(ErrorFilter).map(ErrorMapper).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showError(it)
                })

        disposables.add(observeMainEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openPage("GarreTorFragmentPresenter")
                })

        disposables.add(ni.m0_2(cancelSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Cancelling logs the analytics event and returns to the prescriptions list,
                    // keeping it on the stack.
                    analyticsManager.logEvent(AnalyticsEvent.NewRxCanceledEvent)
                    openPage("GarreTorFragmentPresenter")
                    navController().popBackStack(R.id.prescriptionsFragment, false)
                })
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    /**
     * Events for the presenter are both radio toggles, the continue button as a RefreshEvent
     * through ResultMapper, and the base class's events; this reads binding, so it is only valid
     * after onCreateView.
     */
    override fun observeState(): Observable<UiEvent> {
        return Observable.merge(
                payLaterRadio,
                payNowRadio,
                binding!!.continueButton.clicks().c().map(ResultMapper),
                baseUiEvents
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = requireContext().rootComponent
        // Dependencies are pulled from the root component into inherited fields.
        orderManager = component.orderFacade
        preferencesManager = component.preferences
        sessionManager = component.sessionManager
        userManager = component.accountRepository
        practiceManager = component.practiceUseCase
        analyticsManager = component.eventDispatcher
        // The presenter is fetched from the main activity under the same key that openPage
        // receives, with a provider around the order facade, and cast to
        // GarreTorFragmentPresenter.
        presenter = component.mainActivity.getOrCreatePresenter(
                "GarreTorFragmentPresenter",
                GarreTorViewModelProvider(component.orderFacade)
        ) as GarreTorFragmentPresenter
        // The screen view is logged only on first creation, not when the fragment is recreated
        // from saved state.
        if (savedInstanceState == null) {
            "New Rx: Viewed Review".logScreen(analyticsManager)
        }
    }
}
