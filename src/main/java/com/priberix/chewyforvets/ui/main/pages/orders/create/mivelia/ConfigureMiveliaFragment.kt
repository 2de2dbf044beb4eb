/*
 * Drives the screen where Mivelia is switched on or off for an order, a frequency is picked, and
 * the order is saved either as a draft or to continue to payment. onCreateView inflates the
 * layout, builds the view binding by hand and routes toolbar menu and frequency-field clicks into
 * subjects or the picker. onViewCreated fills the injected dependencies and gets a presenter keyed
 * by order id, and onResume attaches it and subscribes to its state stream, while onPause detaches
 * it. User actions leave through observeState as one merged intent stream, and view states come
 * back to drive views, analytics and navigation. The binding only exists between onCreateView and
 * onDestroyView, so every `binding!!` read depends on running inside that window.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.mivelia

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import base.Injector
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import databinding.ConfigureAutoshipFragmentBinding
import extensions.collapse
import extensions.expand
import extensions.scrolledFromTop
import extensions.setupNavigation
import extensions.trackScreenView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import mvi.MviIntent
import mvi.MviView
import navigation.withDefaultAnimations
import picker.FrequencyPickerBottomSheet
import th.c

/**
 * Serves as both the MVI view the presenter attaches to and the host of every subscription that
 * renders its state.
 */
class ConfigureMiveliaFragment : BaseFragment(), MviView<ConfigureMiveliaViewState> {

    /**
     * Assigned in onViewCreated from the activity's presenter store, so it must not be read before
     * then.
     */
    lateinit var presenter: ConfigureMiveliaFragmentPresenter
    /**
     * Set only once every required view is found in onCreateView and cleared in onDestroyView; any
     * `binding!!` use outside that span throws.
     */
    var binding: ConfigureAutoshipFragmentBinding? = null

    lateinit var frequencyPickerBottomSheet: FrequencyPickerBottomSheet

    /**
     * Loaded from R.array.mivelia_frequencies in onCreateView; picker positions index into it, so
     * each selected position must be below its length.
     */
    lateinit var miveliaFrequencies: IntArray
    /**
     * Stays null until the first global layout, when it holds the body's measured height; expand
     * uses it to reopen the body to that height after it has been set GONE.
     */
    var bodyHeight: Int? = null

    /**
     * Toolbar menu clicks arrive through a listener rather than a stream, so they are pushed here;
     * a later subscription in onResume also reuses them for analytics.
     */
    val saveAsDraftEvents = PublishSubject.create<ConfigureMiveliaIntent.Save>()
    val cancelOrderEvents = PublishSubject.create<ConfigureMiveliaIntent.CancelOrder>()
    /**
     * As a BehaviorSubject it replays the last NavigatedAway to any later subscriber, so a
     * presenter that attaches after navigation still receives it.
     */
    val backEvents = BehaviorSubject.create<ConfigureMiveliaIntent.NavigatedAway>()

    /**
     * Reads binding, frequencyPickerBottomSheet and miveliaFrequencies, so it may only be called
     * after onViewCreated and before onDestroyView.
     */
    override fun observeState(): Observable<MviIntent> = Observable.mergeArray<MviIntent>(
        backEvents,
        saveAsDraftEvents,

        // Picker positions are mapped to the frequency values from resources
        th.b_2(th.c_2(frequencyPickerBottomSheet.selections), oh.c_2 { selection: Pair<Int, Any?> ->
            ConfigureMiveliaIntent.FrequencySelected(
                Pair(
                    miveliaFrequencies[selection.first],
                    selection.second
                )
            )
        }),

        commonIntents,

        cancelOrderEvents,

        binding!!.showMore.clicks().c().map { ConfigureMiveliaIntent.ShowMoreClicked },

        binding!!.miveliaSwitch.clicks().c().map {
            // The switch has already toggled itself when the click is delivered, so isChecked is
            // the new value; the state subscription later sets it again from isMiveliaOn.
            ConfigureMiveliaIntent.UserMiveliaToggled(binding!!.miveliaSwitch.isChecked)
        },

        binding!!.saveAndContinueButton.clicks().c().map { ConfigureMiveliaIntent.Save() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            R.layout.configure_mivelia_fragment,
            container,
            false
        )

        // Holds the id of the first required view that could not be found
        var missingId = R.id.mivelia_body
        // Each lookup exits this labeled block on null, leaving missingId on the view that failed;
        // for example, a missing switch leaves R.id.mivelia_switch. Success returns from
        // onCreateView inside the block.
        run bind@{
            val miveliaBody = ViewBindings.findChildViewById<TextView>(view, R.id.mivelia_body) ?: return@bind
            missingId = R.id.mivelia_features
            val miveliaFeatures = ViewBindings.findChildViewById<TextView>(view, R.id.mivelia_features) ?: return@bind
            missingId = R.id.mivelia_header
            // Looked up only to require that it exists; the result is not passed to the binding,
            // and the same holds for the other unassigned lookups.
            ViewBindings.findChildViewById<TextView>(view, R.id.mivelia_header) ?: return@bind
            missingId = R.id.mivelia_switch
            val miveliaSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.mivelia_switch) ?: return@bind
            missingId = R.id.mivelia_top
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mivelia_top) ?: return@bind
            missingId = R.id.card_view
            ViewBindings.findChildViewById<CardView>(view, R.id.card_view) ?: return@bind
            missingId = R.id.container
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.container) ?: return@bind
            missingId = R.id.frequency_click_container
            val frequencyClickContainer =
                ViewBindings.findChildViewById<View>(view, R.id.frequency_click_container) ?: return@bind
            missingId = R.id.frequency_container
            val frequencyContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.frequency_container) ?: return@bind
            missingId = R.id.frequency_input
            val frequencyInput =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.frequency_input) ?: return@bind
            missingId = R.id.progress
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: return@bind
            missingId = R.id.progress_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.progress_container) ?: return@bind
            missingId = R.id.progress_title
            ViewBindings.findChildViewById<TextView>(view, R.id.progress_title) ?: return@bind
            missingId = R.id.save_and_continue_button
            val saveAndContinueButton =
                ViewBindings.findChildViewById<BigButtonView>(view, R.id.save_and_continue_button) ?: return@bind
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: return@bind
            missingId = R.id.show_more
            val showMore = ViewBindings.findChildViewById<TextView>(view, R.id.show_more) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind
            missingId = R.id.toolbar_container
            val toolbarContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_container) ?: return@bind

            // The layout root is cast to ConstraintLayout, so any other root type fails here with
            // a ClassCastException.
            val binding = ConfigureAutoshipFragmentBinding(
                view as ConstraintLayout,
                miveliaBody,
                miveliaFeatures,
                miveliaSwitch,
                frequencyClickContainer,
                frequencyContainer,
                frequencyInput,
                saveAndContinueButton,
                scrollView,
                showMore,
                toolbar,
                toolbarContainer
            )

            // Stored before the listeners are wired because the global layout callback reads the
            // view through this field, not through the local.
            this.binding = binding

            toolbar.setupNavigation(2, onNavigationClick = {
                navigateBack()
            })

            // Every item returns true, so the click counts as handled even when its id matches
            // neither branch.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    // Save(true) is the draft variant, as opposed to the plain Save() emitted by
                    // the save-and-continue button.
                    R.id.save_as_draft -> saveAsDraftEvents.onNext(ConfigureMiveliaIntent.Save(true))

                    R.id.cancel_order -> cancelOrderEvents.onNext(ConfigureMiveliaIntent.CancelOrder)
                }

                true
            }

            binding.frequencyClickContainer.setOnClickListener {
                // The picker's selections then reach the presenter through the picker branch of
                // observeState.
                frequencyPickerBottomSheet.dialog.show()
            }

            // The full body height is measured once so it can be expanded to later, then the body starts collapsed
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Measured while the body is still visible, so the value is its full height
                    // before it is collapsed.
                    bodyHeight = this@ConfigureMiveliaFragment.binding!!.miveliaBody.measuredHeight

                    // A height of zero leaves the body visible, and bodyHeight stays 0 for later
                    // expands.
                    if ((bodyHeight ?: 0) > 0) {
                        this@ConfigureMiveliaFragment.binding!!.miveliaBody.visibility = View.GONE
                    }
                    // Removed after the first pass so later layouts, including those caused by
                    // expanding, do not measure again and hide the body.
                    this@ConfigureMiveliaFragment.binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })

            // Loaded only on the success path, right before the root is returned.
            miveliaFrequencies = requireContext().resources.getIntArray(R.array.mivelia_frequencies)

            return binding.root
        }

        // Reached only when a lookup failed, and reports the resource name of the view that was
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; anything still subscribed that reads binding!! would throw after
        // this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Attached before the subscriptions below, and detached in onPause, so this pairing
        // repeats on every resume.
        presenter.attach(this)

        binding!!.scrollView.scrolledFromTop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The toolbar container is marked selected while the scroll view is away from the
                // top.
                binding!!.toolbarContainer.isSelected = it
            }
            .let(disposables::add)

        // take(1) makes the done state trigger navigation only once per subscription.
        presenter
            .state
            .filter { it.isDone }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                with(navController()) {
                    // The refresh flag is written into the orders entry before popping, so that
                    // screen can read it when it returns to the top.
                    getBackStackEntry(R.id.ordersFragment)
                        .savedStateHandle
                        .set(getString(R.string.refresh), true)

                    popBackStack(R.id.ordersFragment, false)
                }
            }
            .let(disposables::add)

        // distinctUntilChanged keeps the expand and collapse calls from re-running on every state
        // emission that leaves the flag unchanged.
        presenter
            .state
            .map { it.isMiveliaOn }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { miveliaIsOn ->
                binding!!.miveliaSwitch.isChecked = miveliaIsOn

                if (miveliaIsOn) {
                    binding!!.miveliaSwitch.text = getString(R.string.mivelia_is_on)

                    binding!!.frequencyContainer.expand()

                    binding!!.miveliaFeatures.expand()
                } else {
                    binding!!.miveliaSwitch.text = getString(R.string.mivelia_is_off)

                    binding!!.frequencyContainer.collapse()

                    binding!!.miveliaFeatures.collapse()
                }
            }
            .let(disposables::add)

        presenter
            .state
            .map { it.isShowingMore }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showMore ->
                if (showMore) {
                    // Passing the measured bodyHeight lets a GONE body expand to its full size;
                    // before the first layout this is null.
                    binding!!.miveliaBody.expand(height = bodyHeight)

                    binding!!.showMore.text = getString(R.string.show_less)
                } else {
                    binding!!.miveliaBody.collapse()

                    binding!!.showMore.text = getString(R.string.show_more)
                }
            }
            .let(disposables::add)

        // Blank labels are skipped, so the field keeps its last text, and repeated labels do not
        // reset it.
        presenter
            .state
            .filter { it.frequency.second.isNotBlank() }
            .map { it.frequency.second }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.frequencyInput.setText(it)
            }
            .let(disposables::add)

        presenter
            .state
            .map { it.isLoading }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                with(!isLoading) {
                    setBackEnabled(this)

                    binding!!.showMore.isEnabled = this

                    binding!!.miveliaSwitch.isEnabled = this

                    binding!!.frequencyClickContainer.isEnabled = this

                    with(binding!!.toolbar) {
                        // Clearing the menu while loading blocks save-as-draft and cancel, and the
                        // menu is inflated again only when empty so items are never added twice.
                        if (isLoading) {
                            menu.clear()
                        } else if (menu.size() == 0) {
                            inflateMenu(R.menu.create_order_menu)
                        }
                    }

                    binding!!.saveAndContinueButton.setInProgress(isLoading)
                }
            }
            .let(disposables::add)

        // Comparing states by error shows each distinct error once; the same error emitted again
        // is suppressed until it changes, for example to null and back.
        presenter
            .state
            .distinctUntilChanged { it.error }
            .filter { it.error != null }
            .map { it.error!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showError(it)
            }
            .let(disposables::add)

        // take(1) handles one submission per subscription: a draft pops back to the orders screen
        // with the order id and a refresh flag, and anything else opens payment with the order id
        // argument.
        presenter
            .state
            .filter { it.orderId != null && it.isSubmitted }
            .map { Pair(it.orderId!!, it.isSavedAsDraft) }
            .take(1)
            .doAfterNext {
                // Pushed into backEvents once the submitted result has passed downstream, so the
                // presenter is told this screen has been left.
                backEvents.onNext(ConfigureMiveliaIntent.NavigatedAway)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val orderId = it.first

                if (it.second) {
                    val savedStateHandle = navController()
                        .getBackStackEntry(R.id.ordersFragment)
                        .savedStateHandle
                    savedStateHandle.set(getString(R.string.refreshOrderId), orderId)
                    savedStateHandle.set(getString(R.string.refresh), true)

                    navController().popBackStack(R.id.ordersFragment, false)
                } else {
                    with(navController()) {
                        navigate(
                            R.id.takePaymentFragment,
                            Bundle().apply {
                                putString(
                                    getString(R.string.orderId),
                                    orderId
                                )
                            },
                            NavOptions.Builder().withDefaultAnimations()
                        )
                    }
                }
            }
            .let(disposables::add)

        // withLatestFrom pairs each draft save with the newest state, and saves made before the
        // first state or before the order has loaded are not tracked.
        saveAsDraftEvents
            .withLatestFrom(
                presenter
                    .state,
                BiFunction { _: ConfigureMiveliaIntent.Save, state: ConfigureMiveliaViewState -> state }
            )
            .filter { it.orderDetails?.order != null }
            .map { it.orderDetails!!.order!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                analytics().track(
                    AnalyticsEvent.OrderSavedAsDraft(
                        it.id,

                        it.status.name,

                        it.customerId
                    )
                )
            }
            .let(disposables::add)

        // Tracks cancellations the same way, using the order loaded in the latest state.
        cancelOrderEvents
            .withLatestFrom(
                presenter
                    .state,
                BiFunction { _: ConfigureMiveliaIntent.CancelOrder, state: ConfigureMiveliaViewState -> state }
            )
            .filter { it.orderDetails?.order != null }
            .map { it.orderDetails!!.order!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                analytics().track(
                    AnalyticsEvent.OrderCancelled(
                        it.id,

                        it.status.name,

                        it.customerId
                    )
                )
            }
            .let(disposables::add)
    }

    override fun onPause() {
        super.onPause()
        // Detaching here pairs with the attach in onResume.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order id argument is required; a missing one throws here.
        val orderId = requireArguments().getString(getString(R.string.orderId))!!

        // Fills the fragment's dependency fields from the component before the presenter is looked
        // up.
        with(Injector.component(requireContext())) {

            ordersRepository = ordersRepository()
            accountRepository = accountRepository()
            clinicRepository = clinicRepository()
            sessionManager = sessionManager()
            preferences = preferences()
            analyticsTracker = analyticsTracker()

            // Because the key includes the order id, each order gets its own presenter in the
            // activity's store.
            presenter = mainActivity().getPresenter(
                "ConfigureMiveliaFragmentPresenter$orderId",
                ConfigureMiveliaFragmentPresenterFactory(ordersRepository())
            ) as ConfigureMiveliaFragmentPresenter
        }

        // Created after onCreateView wired its click listener; that listener reads the field only
        // when clicked, by which point it is set.
        frequencyPickerBottomSheet = FrequencyPickerBottomSheet(requireContext())

        // The screen view is tracked only on a fresh start, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            trackScreenView(
                "Draft: Mivelia",
                analytics()
            )
        }
    }
}
