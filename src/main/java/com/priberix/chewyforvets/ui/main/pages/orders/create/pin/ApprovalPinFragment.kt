/*
 * Collects a four-character approval pin for a draft order and turns typing, the authenticate
 * button and the keyboard's done action into events for a presenter, then reacts to that
 * presenter's state. The view and listeners are set up in onCreateView, dependencies and the
 * presenter keyed by the order id in onViewCreated, and state subscriptions in onStart while the
 * presenter is attached, which onStop detaches. State decides whether the button is enabled, how
 * many pin dots show, and when to open the review screen. The toolbar menu either deletes or saves
 * the draft and returns to the orders screen.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.pin

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.p0_2
import androidx.navigation.NavOptions
import app.base.BaseFragment
import app.draftorder.approval.DraftOrderEvent
import base.appComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.ApprovalPinFragmentBinding
import nav.slideOptions
import presenter.PresenterView
import presenter.UiEvent
import util.setNavigationText
import util.setVisible
import util.showKeyboard
import util.trackScreen

class ApprovalPinFragment : BaseFragment(), PresenterView<ApprovalPinState> {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! assumes the view
     * currently exists.
     */
    private var binding: ApprovalPinFragmentBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Receives a ResetEvent when the keyboard's done action fires; observeState includes it, so
     * done acts like tapping the authenticate button.
     */
    private val submitEvents =
        xi.c_2<DraftOrderEvent.ResetEvent>()
    /**
     * Receives a CancelEvent just before navigating to the review screen; observeState passes it
     * to the presenter too.
     */
    private val reviewOrderEvents =
        xi.c_2<DraftOrderEvent.CancelEvent>()

    lateinit var presenter: ApprovalPinFragmentPresenter

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // The button is enabled only when the pin has exactly four characters: "123" gives false
        // and "1234" gives true.
        val enabledObserver = ti.c_2<Boolean>(hi.e { binding!!.authenticateButton.isEnabled = it })
        ni.y_2(presenter.stateSubject, hi.f_2<ApprovalPinState, Boolean> { it.pin.length == 4 })
            .n()
            .C(di.b_2.a())
            .H(enabledObserver)
        disposables.c(enabledObserver)
        // With a length of 2, pin0 and pin1 show while pin2 and pin3 become INVISIBLE, which keeps
        // their layout space so the dots do not shift.
        val pinLengthObserver = ti.c_2<Int>(hi.e {
            val viewPin0 = binding!!.pin0
            viewPin0.setVisible(it > 0, View.INVISIBLE)
            binding!!.pin1.setVisible(it > 1, View.INVISIBLE)
            binding!!.pin2.setVisible(it > 2, View.INVISIBLE)
            binding!!.pin3.setVisible(it == 4, View.INVISIBLE)
        })
        ni.y_2(presenter.stateSubject, hi.f_2<ApprovalPinState, Int> { it.pin.length })
            .n()
            .C(di.b_2.a())
            .H(pinLengthObserver)
        disposables.c(pinLengthObserver)
        val reviewOrderObserver = ti.c_2<String>(hi.e {
            hideKeyboard()
            navController.navigate(R.id.reviewOrderFragment,
                Bundle().apply {
                    putString(getString(R.string.orderId), it)
                },
                NavOptions.Builder().slideOptions())
        })
        // Only states with advance set pass the filter lambda, and their orderId is used. For each
        // one, a CancelEvent goes into reviewOrderEvents before the observer hides the keyboard
        // and opens review with that id under the orderId key.
        ni.j_2(
            ni.m0_2(
                ni.y_2(
                    ni.n(presenter.stateSubject, hi.g_2<ApprovalPinState> { it.advance }),
                    hi.f_2<ApprovalPinState, String> { it.orderId }
                )
            ),
            hi.e<String> { reviewOrderEvents.c(DraftOrderEvent.CancelEvent) }
        )
            .C(di.b_2.a())
            .H(reviewOrderObserver)
        disposables.c(reviewOrderObserver)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach in onStart, so the presenter sees this view only while the fragment is
        // started.
        presenter.detach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The variable is named appointmentId but holds the orderId argument, and !! throws if
        // that argument is missing.
        val appointmentId = requireArguments().getString(getString(R.string.orderId))!!
        val injectedModel = requireContext().appComponent
        val queryMapper = DraftOrderQueryMapper(appointmentId)
        // Inject the base dependencies, then take the presenter kept by the activity
        orderDaoFacade = injectedModel.orderDaoFacade()
        userRepository = injectedModel.userRepository()
        clinicRepository = injectedModel.clinicRepository()
        preferences = injectedModel.preferences()
        sessionManager = injectedModel.sessionManager()
        analyticsManager = injectedModel.analyticsManager()
        val mainActivity = injectedModel.mainActivity()
        // The key joins the class name with queryMapper.query, so different orders get different
        // presenters.
        presenter = mainActivity.getOrCreatePresenter(
            "ApprovalPinFragmentPresenter${queryMapper.query}",
            ApprovalPinViewModelFactory(
                queryMapper,
                injectedModel.orderDaoFacade(),
            )
        ) as ApprovalPinFragmentPresenter

        // Tracks the screen only on first creation, not when the state is restored after
        // recreation.
        if (savedInstanceState == null) {
            trackScreen("Draft: Pin", analyticsManager)
        }
        binding!!.pinInput.showKeyboard()
    }

    override fun observeState(): ei.e<UiEvent> {
        val authenticateButton = binding!!.authenticateButton
        // Button clicks become ResetEvent and every text change becomes a PinChangedEvent with the
        // current text; the two local event sources are added.
        return ei.e.B(
            ni.y_2(
                p0_2.c(authenticateButton, "binding.authenticateButton", authenticateButton),
                hi.f_2<Any, UiEvent> { DraftOrderEvent.ResetEvent }
            ),
            ni.y_2(
                gh.e(binding!!.pinInput).c(),
                hi.f_2<CharSequence, UiEvent> { DraftOrderEvent.PinChangedEvent(it.toString()) }
            ),
            reviewOrderEvents,
            submitEvents
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.approval_pin_fragment, container, false)
        binding = ApprovalPinFragmentBinding.bind(root)
        binding!!.toolbar.inflateMenu(R.menu.create_order_menu)
        binding!!.toolbar.setNavigationText(
            2,
            onNavigationClicked = {
                navigateBack()
            }
        )
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Uses the presenter state to log a deletion when draftOrder and its order are
                // non-null, then pops back to the orders screen without removing it.
                R.id.cancel_order -> {
                    val observer = ti.c_2<ApprovalPinState>(hi.e {
                        it.draftOrder?.order?.apply {
                            analyticsManager.track(AnalyticsEvent.DeletedDraftOrderEvent(id, orderStatus.name, number))
                        }
                        navController.popBackStack(R.id.ordersFragment, false)
                    })
                    ni.m0_2<ApprovalPinState>(presenter.stateSubject).C(di.b_2.a())
                        .H(observer)
                    disposables.c(observer)
                }
                R.id.save_as_draft -> {
                    val observer = ti.c_2<ApprovalPinState>(hi.e {
                        it.draftOrder?.order?.apply {
                            analyticsManager.track(
                                AnalyticsEvent.SavedDraftOrderEvent(
                                    id,
                                    orderStatus.name,
                                    number
                                )
                            )
                        }
                        // Unlike cancel, this sets the refresh flag in the orders entry's saved
                        // state before popping, which lets that screen reload.
                        navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle[getString(
                            R.string.refresh)] = true
                        navController.popBackStack(R.id.ordersFragment, false)
                    })
                    ni.m0_2<ApprovalPinState>(presenter.stateSubject).C(di.b_2.a())
                        .H(observer)
                    disposables.c(observer)
                }
            }
            // Reports every item as handled, including ids matched by neither branch.
            true
        }
        binding!!.pinInput.setOnEditorActionListener { view, actionId, _ ->
            var value = when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitEvents.c(DraftOrderEvent.ResetEvent)
                    true
                }
                else -> {
                    false
                }
            }
            value
        }
        // Tapping anywhere on the dot row brings the keyboard back for the pin input.
        binding!!.pinContainer.setOnClickListener { binding!!.pinInput.showKeyboard() }
        return binding!!.root
    }

}
