/*
 * Shows a client's contact details and shipping address as a step in creating an order, and turns
 * the user's taps into events for a presenter. onViewCreated gets the managers and a presenter
 * keyed by client id. onStart attaches the presenter and subscribes to its state subject, which
 * drives visibility, enabled states, dialogs and navigation for as long as the fragment is
 * started. Subjects held as fields carry clicks and results from other screens, and observeState
 * merges them into this view's UiEvent stream. onStop detaches the presenter and removes the
 * results other destinations left in the saved state handle, so each result is read only once.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.details

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import app.base.BaseFragment
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import app.clientdetails.ClientDetailsEvent.AddressChangedEvent
import app.clientdetails.ClientDetailsEvent.CancelDraftOrderEvent
import app.clientdetails.ClientDetailsEvent.CancelOrderClickedEvent
import app.clientdetails.ClientDetailsEvent.ConfirmClickedEvent
import app.clientdetails.ClientDetailsEvent.DismissClickedEvent
import app.clientdetails.ClientDetailsEvent.RefreshUserClickedEvent
import app.clientdetails.ClientDetailsEvent.ReloadRequestedEvent
import app.clientdetails.ClientDetailsEvent.SaveAndContinueClickedEvent
import app.clientdetails.ClientDetailsEvent.SetAdvanceEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import app.user.PimErrorKind
import databinding.ClientDetailsFragmentBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.di3.*
import java.util.Locale
import presenter.PresenterView
import presenter.UiEvent

class ClientDetailsFragment : BaseFragment(), PresenterView<ClientDetailsState> {

    /**
     * A BehaviorSubject keeps the latest address and replays it to a subscriber that arrives after
     * it was emitted. The PublishSubjects below drop anything emitted while nothing is subscribed.
     */
    private val clientAddressSubject = BehaviorSubject.create<AddressChangedEvent>()
    private val refreshSubject = PublishSubject.create<ReloadRequestedEvent>()
    private val actionSubject = PublishSubject.create<DismissClickedEvent>()
    private val dismissSubject = PublishSubject.create<SetAdvanceEvent>()
    private val proceedSubject = PublishSubject.create<SaveAndContinueClickedEvent>()
    private val continueSubject = PublishSubject.create<ConfirmClickedEvent>()
    private val cancelSubject = PublishSubject.create<CancelOrderClickedEvent>()
    private val orderIdSubject = PublishSubject.create<CancelDraftOrderEvent>()

    /**
     * Set only between onCreateView and onDestroyView. Reading binding outside that window throws,
     * because of the !! in the getter.
     */
    private var _binding: ClientDetailsFragmentBinding? = null
    private val binding get() = _binding!!

    private lateinit var presenter: ClientDetailsFragmentPresenter

    /**
     * Built by the pimControlled subscription in onStart and shown from the Save and Continue
     * handler.
     */
    private lateinit var noPetsDialog: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        _binding = ClientDetailsFragmentBinding.inflate(inflater, container, false)

        setupToolbar(binding.toolbar, 2, onNavigationClick = { navigateBack() })

        // The listener returns true for every item, so each menu click counts as consumed,
        // although only cancel_order has an action.
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.cancel_order -> {
                    cancelSubject.onNext(CancelOrderClickedEvent)
                }
            }
            true
        }

        // Pull-to-refresh only requests a reload. The spinner then follows the refreshing flag in
        // the state.
        binding.swipeRefresh.setOnRefreshListener { refreshSubject.onNext(ReloadRequestedEvent) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to release the destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)

        // Read once per onStart from this entry's saved state, and false when no destination has
        // set it. onStop removes the key, so a value set by another screen counts only for the
        // first start after it was written.
        val petWasAdded: Boolean =
            navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(
                getString(R.string.petAdded)
            ) ?: false
        val newClientAddress: ClientAddress? =
            navController.currentBackStackEntry?.savedStateHandle?.get<ClientAddress>(
                getString(R.string.order_shipping_address)
            )

        // An address returned from the address screen is passed on as an event. The
        // BehaviorSubject holds it until the presenter's subscription receives it.
        newClientAddress?.let {
            clientAddressSubject.onNext(AddressChangedEvent(it))
        }

        // The dialog is rebuilt each time pimControlled changes. When pimControlled is true, its
        // positive button requests a reload. Otherwise it emits ConfirmClickedEvent, which the
        // continueSubject subscription turns into navigation to pet creation.
        disposables.add(
            presenter.stateSubject
                .map(ClientDetailsState::pimControlled)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pimControlled ->
                    noPetsDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.no_pets_title)
                        setNegativeButton(R.string.cancel, null)
                        if (pimControlled) {
                            setMessage(R.string.no_pets_check_pims_message)
                            setPositiveButton(R.string.refresh) { _, _ ->
                                refreshSubject.onNext(
                                    ReloadRequestedEvent
                                )
                            }
                        } else {
                            setMessage(R.string.no_pets_message)
                            setPositiveButton(R.string.add_pet) { _, _ ->
                                continueSubject.onNext(ConfirmClickedEvent)
                            }
                        }
                    }.create()
                })

        // A null isSelected counts as false, which selects the step title without mivelia.
        disposables.add(
            presenter.stateSubject
                .map { it.isSelected == true }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.progressTitle.text =
                        if (it) getString(R.string.create_order_step1)
                        else getString(R.string.create_order_step1_no_mivelia)
                })

        // The toolbar container's selected state follows each value emitted by the scroll view's
        // scrollChanges.
        disposables.add(binding.scrollView.scrollChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.toolbarContainer.isSelected = it
            })

        // If the state has an order id, a draft cancel is sent to the presenter, and its result
        // arrives later as orderCancelled. With no order id there is nothing to cancel, so the
        // screen pops straight back to the orders list. withLatestFrom drops cancel clicks that
        // come before the first state.
        disposables.add(
            cancelSubject.hide()
                .withLatestFrom(presenter.stateSubject) { _, latestState ->
                    latestState
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.orderId != null) orderIdSubject.onNext(CancelDraftOrderEvent(it.orderId))
                    else navController.popBackStack(R.id.ordersFragment, false)
                }
        )

        // Returns to the orders list and asks it to refresh
        disposables.add(
            presenter.stateSubject
                .filter { it.orderCancelled }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // take(1) above makes this run once, even if later states still have
                    // orderCancelled set. The flag is stored on the orders entry before popping,
                    // so that screen can read it when it resumes.
                    navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle
                        .set(getString(R.string.refresh), true)
                    navController.popBackStack(R.id.ordersFragment, false)
                }
        )

        disposables.add(
            presenter.stateSubject
                .map(ClientDetailsState::refreshing)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The distinctUntilChanged above means the refresh indicator is touched only
                    // when the flag actually flips.
                    binding.swipeRefresh.isRefreshing = it
                })

        // Details are shown once the user and the draft order are loaded
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { state: ClientDetailsState ->
                    Triple(state.userDetails, state.updatedShippingAddress, state.loading)
                }
                .filter { it.userDetails != null && !it.loading && it.draftOrder != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The filter guarantees both values are non-null. The distinct key covers
                    // userDetails, updatedShippingAddress and loading, but not draftOrder, so a
                    // new draft with the same three values is not redrawn.
                    val user = it.userDetails!!
                    val draftOrder = it.draftOrder!!
                    val shippingAddress = it.updatedShippingAddress
                    binding.run {
                        // The PIMS error panel and the refresh-user button are shown together, and
                        // only when the user has PIMS exceptions.
                        if (user.pimExceptions.isNullOrEmpty()) {
                            pimsErrors.setVisible(false, GONE)
                            refreshUserButton.visibility = GONE
                        } else {
                            pimsErrors.setVisible(true, GONE)
                            pimsErrors.showErrors(user)
                            refreshUserButton.visibility = VISIBLE
                        }
                        // Once details are shown, swipe refresh stays hidden. Only the error
                        // handler shows it again, and only while the details card is hidden.
                        swipeRefresh.visibility = GONE
                        progressBar.visibility = GONE
                        clientName.text = user.fullName
                        clientEmail.text = user.email
                        clientPhoneNumberTitle.setVisible(user.defaultShipmentAddress?.phone != null, GONE)
                        // PhoneNumberUtils.formatNumber formats for the US region. It can return
                        // null for a number it cannot format, which leaves the field empty.
                        user.defaultShipmentAddress?.phone?.let { phone ->
                            clientPhoneNumber.text =
                                PhoneNumberUtils.formatNumber(phone, Locale.US.country)
                        }

                        clientPhoneNumber.setShown(user.defaultShipmentAddress?.phone != null)

                        // The address shown is, in order of priority: the one chosen on the
                        // address screen, then the draft's, then the user's default. For example,
                        // with no chosen address and a draft address present, the draft's address
                        // is shown even when the user has a default.
                        if (shippingAddress != null) {
                            clientShippingAddressTitle.visibility = VISIBLE
                            clientShippingAddress.text = shippingAddress.formatAddress()
                            clientShippingAddress.visibility = VISIBLE
                        } else if (draftOrder.shippingAddress != null) {
                            clientShippingAddressTitle.visibility = VISIBLE
                            clientShippingAddress.text = draftOrder.shippingAddress!!.formatAddress()
                            clientShippingAddress.visibility = VISIBLE
                        } else {
                            clientShippingAddressTitle.setVisible(user.defaultShipmentAddress != null, GONE)
                            clientShippingAddress.text = user.defaultShipmentAddress?.formatAddress()
                            clientShippingAddress.setVisible(user.defaultShipmentAddress != null, GONE)
                        }

                        scrollView.visibility = VISIBLE
                        clientDetailsCard.visibility = VISIBLE
                        saveAndContinueButton.visibility = VISIBLE
                    }
                })

        // The address follows the same priority as the display. isDefault compares ids, so if no
        // address resolves and the user has no default, null == null makes it true. Blank client
        // ids are filtered out. distinctUntilChanged drops a repeat click that yields the same
        // triple, until that triple changes or onStart subscribes again.
        disposables.add(
            binding.changeShippingAddressButton.clicks()
                .withLatestFrom(presenter.stateSubject) { _, state ->
                    val address = state.updatedShippingAddress
                        ?: state.draftOrder?.shippingAddress
                        ?: state.userDetails?.defaultShipmentAddress
                    Triple(
                        state.clientId,
                        address,
                        address?.id == state.userDetails?.defaultShipmentAddress?.id
                    )
                }
                .filter { !it.first.isBlank() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (clientId, address, isDefault) ->
                    navController.navigate(
                        R.id.clientAddressFragment, Bundle().apply {
                            // The keys come from string resources, so the address screen must read
                            // its arguments with the same resource strings.
                            putString(getString(R.string.client_id_extra), clientId)
                            putBoolean(getString(R.string.create_order_flow), true)
                            putParcelable(
                                getString(R.string.selected_shipping_address),
                                address?.let { ClientAddress.fromAddress(it, isDefault) }
                            )
                        },
                        null
                    )
                }
        )

        disposables.add(
            presenter.stateSubject
                .filter(ClientDetailsState::loading)
                .observeOn(AndroidSchedulers.mainThread())
                // A loading state handed over while the loaded client was on its way reaches the
                // main thread after the details are shown (each subscription drains on its own):
                // it hides them only while the screen is still loading.
                .filter { presenter.stateSubject.value?.loading == true }
                .subscribe {
                    // While loading, the progress bar replaces the content and the refresh-user
                    // button is hidden.
                    binding.run {
                        progressBar.visibility = VISIBLE
                        scrollView.visibility = GONE
                        clientDetailsCard.visibility = GONE
                        saveAndContinueButton.visibility = GONE
                        refreshUserButton.visibility = GONE
                    }
                }
        )

        // Clicks made before the state has userDetails are dropped. hasNoActivePets is true when
        // getActivePets returns null or an empty list. The dialog is skipped when petWasAdded was
        // read as true at onStart.
        disposables.add(
            binding.saveAndContinueButton.clicks()
                .withLatestFrom(presenter.stateSubject.filter { it.userDetails != null }) { _, state ->
                    state.userDetails!!.getActivePets().isNullOrEmpty()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hasNoActivePets ->
                    if (hasNoActivePets && !petWasAdded) {
                        noPetsDialog.show()
                    } else {
                        proceedSubject.onNext(SaveAndContinueClickedEvent())
                    }
                }
        )

        // This runs when the no-pets dialog's positive button fires. createOrderFlow is true only
        // when a draft order is loaded. The client is passed as a User built from the full name
        // and customer id.
        disposables.add(
            continueSubject.hide()
                .withLatestFrom(presenter.stateSubject) { _, latestState -> latestState }
                .filter { it.userDetails != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navController.navigate(
                        R.id.createPetFragment,
                        Bundle().apply {
                            putBoolean(getString(R.string.createOrderFlow), it.draftOrder != null)
                            putParcelable(
                                getString(R.string.client),
                                it.userDetails?.let { user -> User(user.fullName, user.chewyCustomerId) }!!
                            )
                        },
                        NavOptions.Builder().withDefaultAnimations()
                    )
                }
        )

        // Saving needs a shipping address and no PIMS errors
        disposables.add(
            presenter.stateSubject
                .map {
                    // The draft's address counts only where Continue keeps the draft
                    // (ShippingAddressMatchCheck); a new draft takes the default address.
                    (it.updatedShippingAddress
                        ?: (if (it.orderId != null && it.deleteDraftOrderId == null) it.draftOrder?.shippingAddress else null)
                        ?: it.userDetails?.defaultShipmentAddress) != null
                            && it.userDetails?.pimExceptions.isNullOrEmpty()
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enabled -> binding.saveAndContinueButton.isEnabled = enabled })

        // While work is in progress, back navigation, the address button and the toolbar menu are
        // all disabled or cleared. The menu is inflated again only if it is empty, so repeated
        // false values do not add duplicate items. save_as_draft is hidden after each inflation.
        disposables.add(
            presenter.stateSubject
                .map(ClientDetailsState::inProgress)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    setBackEnabled(!inProgress)
                    binding.changeShippingAddressButton.isEnabled = !inProgress
                    val toolbar = binding.toolbar
                    if (inProgress) {
                        toolbar.menu.clear()
                    } else if (toolbar.menu.size() == 0) {
                        toolbar.inflateMenu(R.menu.create_order_menu)
                        toolbar.menu.findItem(R.id.save_as_draft)?.isVisible = false
                    }
                    binding.saveAndContinueButton.setInProgress(inProgress)
                })

        // Navigates to pet selection once per onStart, when user, order id and advance are all
        // present. doAfterNext sends SetAdvanceEvent(false) on the emitting thread right after the
        // item passes, before the navigation runs on the main thread.
        disposables.add(
            presenter.stateSubject
                .filter { it.userDetails != null && it.orderId != null && it.advance }
                .take(1)
                .doAfterNext {
                    dismissSubject.onNext(SetAdvanceEvent(false))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navController.navigate(
                        R.id.selectPetFragment,
                        Bundle().apply {
                            putString(getString(R.string.orderId), it.orderId!!)
                            putString(getString(R.string.clientId), it.userDetails!!.chewyCustomerId)
                            putString(getString(R.string.clientEmail), it.userDetails.email)
                            putString(getString(R.string.clientFullName), it.userDetails.fullName)
                        },
                        NavOptions.Builder().withDefaultAnimations()
                    )
                }
        )

        // The distinct key is the message itself, so "A", null, "A" shows the alert twice: null
        // passes the distinct check and the filter then removes it. A repeated "A", "A" shows it
        // once.
        disposables.add(
            presenter.stateSubject
                .distinctUntilChanged { state: ClientDetailsState -> state.errorMessage }
                .filter { it.errorMessage != null }
                .map { Pair(it.errorMessage!!, it.userDetails?.pimExceptions) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (errorMessage, pimExceptions) ->
                    binding.progressBar.visibility = GONE
                    // If the details were never shown, the scroll view and swipe refresh are
                    // revealed so the user can pull to retry.
                    if (binding.clientDetailsCard.visibility == GONE) {
                        binding.scrollView.visibility = VISIBLE
                        binding.swipeRefresh.visibility = VISIBLE
                    }
                    // The extra text is added only when an OTHER-kind PIMS exception's message
                    // starts with that phrase. The match is case-sensitive because ignoreCase is
                    // false.
                    val showError =
                        pimExceptions?.any { pim ->
                            pim.kind == PimErrorKind.OTHER && pim.message.startsWith(
                                "Multiple Records were found", false
                            )
                        }
                    showAlert(
                        errorMessage,
                        if (showError == true) getString(R.string.multiple_clients_found) else null
                    )
                }
        )

        // This second subscription to cancelSubject fires on the same click as the one above and
        // only records analytics. It does so only for drafts that carry an order, and orderState
        // is empty when the status is null.
        disposables.add(
            cancelSubject
                .withLatestFrom(presenter.stateSubject) { _, latestState -> latestState }
                .filter { it.draftOrder?.order != null }
                .map { it.draftOrder!!.order!! }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { order ->
                    analyticsManager.track(
                        AnalyticsEvent.DraftOrderCancelled(
                            clientId = order.clientId,
                            orderState = order.status?.name.orEmpty(),
                            orderId = order.orderId
                        )
                    )
                }
        )

        // Each emission from observeMainEvents opens the page named by this string.
        disposables.add(
            observeMainEvents()
                .subscribe {
                    openPage("SelectAttrsFragmentPresenter")
                }
        )
    }

    /**
     * The presenter is detached first. Removing the two keys stops a later onStart from reading
     * the same pet-added flag or address again.
     */
    override fun onStop() {
        super.onStop()
        presenter.detach()
        navController.currentBackStackEntry?.savedStateHandle?.run {
            remove<Boolean>(
                getString(R.string.petAdded)
            )
            remove<ClientAddress>(
                getString(R.string.order_shipping_address)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // When the argument is missing, the client id falls back to an empty string. The presenter
        // key includes the client id, and the cast requires the returned object to be a
        // ClientDetailsFragmentPresenter.
        val clientId = requireArguments().getString(getString(R.string.user_id_extra)) ?: ""
        val activityComponent = requireContext().getActivityComponent()
        orderManager = activityComponent.orderFacade
        preferencesManager = activityComponent.preferenceSettings
        sessionManager = activityComponent.sessionManager
        userManager = activityComponent.userManager
        practiceManager = activityComponent.practiceManager
        analyticsManager = activityComponent.analyticsManager

        val mainActivity = activityComponent.mainActivity

        presenter = mainActivity.getOrCreatePresenter(
            "ClientDetailsFragmentPresenter$clientId",
            ClientDetailsViewModelProvider(
                activityComponent.userManager,
                activityComponent.orderFacade,
                activityComponent.practiceManager
            )
        ) as ClientDetailsFragmentPresenter

        // A screen view is tracked on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstance == null) {
            trackScreenView("Draft: Client Detail", analyticsManager)
        }
    }

    /**
     * This reads binding for the refresh-user clicks, so it is valid only while the view exists.
     * The hidden clientAddressSubject still replays its latest address to each new subscriber.
     */
    override fun observeState(): Observable<UiEvent> {
        return Observable.mergeArray<UiEvent>(
            clientAddressSubject.hide(),
            refreshSubject,
            actionSubject,
            dismissEvents.toObservable(),
            dismissSubject,
            proceedSubject,
            orderIdSubject,
            binding.refreshUserButton.clicks().map { RefreshUserClickedEvent }
        )
    }
}
