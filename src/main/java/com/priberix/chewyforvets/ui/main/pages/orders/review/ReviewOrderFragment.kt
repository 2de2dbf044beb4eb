/*
 * Shows a draft order for review and turns the presenter's ReviewOrderState stream into screen
 * updates. observeState merges submit-button clicks, baseEvents and the two PublishSubjects into
 * the ViewEvent stream handed to the presenter. onStart attaches the presenter and subscribes many
 * small pipelines. Each pipeline filters and maps stateSubject with one of the nested Predicate or
 * Function objects and writes one part of the layout on the main thread. onViewCreated must run
 * first, because it fills presenter and the managers those pipelines use; onStop detaches.
 * Completion paths write values into the ordersFragment back stack entry's savedStateHandle and
 * pop back to that screen.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.review

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvent
import mivelia.Mivelia
import app.base.BaseFragment
import base.activityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.ReviewOrderFragmentBinding
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import com.jakewharton.rxbinding4.view.clicks
import app.draft.model.ApprovalMode
import app.draft.model.DraftOrder
import app.draft.model.PaymentInformation
import app.draftorder.PrescriptionDetailsView
import extensions.isNestedScrollingEnabledObservable
import extensions.logScreen
import extensions.setVisible
import extensions.setupNavigation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import data.order.OrderDetails
import payments.displayName
import payments.iconRes
import app.pet2.PetDetails
import presenter.PresenterView
import presenter.ViewEvent
import text.getStringWithDynamicFloatingText
import result.Optional
import app.reviewOrder.ReviewOrderEvent
import app.reviewOrder.ReviewOrderState
import app.reviewOrder.ReviewOrderViewModelProvider

/**
 * Acts as the PresenterView for ReviewOrderState: input flows out through observeState, and state
 * comes back on presenter.stateSubject, which every onStart pipeline reads.
 */
class ReviewOrderFragment: BaseFragment(), PresenterView<ReviewOrderState> {

    /**
     * Set in onViewCreated from the main activity's presenter store under a key that includes the
     * order id, so it is only usable from onViewCreated onwards.
     */
    lateinit var presenter: ReviewOrderFragmentPresenter
    /**
     * Every access uses !!, so it may be read only between onCreateView and onDestroyView;
     * subscribers that fire outside that window would throw.
     */
    var binding: ReviewOrderFragmentBinding? = null
    /**
     * Besides reaching the presenter through observeState, this subject is the trigger for the
     * deletion-logging pipeline at the end of onStart.
     */
    val refreshSignal = PublishSubject.create<ReviewOrderEvent.RefreshRequestedEvent>()
    /**
     * Emits DiscountCodeRequestedEvent on a pull to refresh (the presenter refetches the order for
     * it); the cancel_order menu item emits RefreshRequestedEvent, which deletes the draft and is logged.
     */
    val cancelSignal = PublishSubject.create<ReviewOrderEvent.DiscountCodeRequestedEvent>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.review_order_fragment, container, false)
        binding = ReviewOrderFragmentBinding.bind(view)
        // The toolbar's navigation icon routes through navigateBack rather than popping the back
        // stack directly.
        binding!!.toolbar.setupNavigation(2, onClickListener = { navigateBack() })
        binding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.save_as_draft -> {
                    // take(1) handles a single state and then completes, so each tap adds one
                    // short-lived subscription to disposables instead of a lasting listener.
                    this
                        .presenter
                        .stateSubject
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { state: ReviewOrderState ->
                            val orderDetails = state.draftOrder?.order

                            // Without a loaded order there is nothing to log and no id to hand
                            // back, but the list is still told to refresh and the pop still
                            // happens.
                            if (orderDetails != null) {
                                val data = AnalyticsEvent.SavedDraftOrderEvent(
                                    orderDetails.id,
                                    orderDetails.status.name,
                                    orderDetails.number
                                )
                                analyticsManager.logEvent(data)

                                // The id is written into the savedStateHandle of the
                                // ordersFragment entry so that screen can read it after the pop;
                                // getBackStackEntry throws IllegalArgumentException if that
                                // destination is not on the back stack.
                                navController
                                    .getBackStackEntry(R.id.ordersFragment)
                                    .savedStateHandle
                                    .set(getString(R.string.refreshOrderId), orderDetails.id)
                            }
                            navController
                                .getBackStackEntry(R.id.ordersFragment)
                                .savedStateHandle
                                .set(getString(R.string.refresh), true)
                            // inclusive is false, so ordersFragment stays and every destination
                            // above it, this one included, is removed.
                            navController.popBackStack(R.id.ordersFragment, false)
                        }.let { disposable -> disposables.add(disposable) }
                }
                R.id.cancel_order -> {
                    refreshSignal.onNext(ReviewOrderEvent.RefreshRequestedEvent)
                }
            }
            // Returning true consumes the click for every menu id, including ids that neither
            // branch handles.
            true
        }
        // A pull to refresh emits DiscountCodeRequestedEvent; the spinner is driven by
        // refreshInProgress from the state.
        binding!!.swipeRefresh.setOnRefreshListener {
            cancelSignal.onNext(ReviewOrderEvent.DiscountCodeRequestedEvent)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun observeState(): Observable<ViewEvent> {
        // Submit clicks become FetchDraftOrderEvent. binding!! is dereferenced when this method
        // runs, so it must be called while the view exists.
        return Observable
            .merge(
                binding!!
                    .submitOrderButton
                    .clicks()
                    .map { ReviewOrderEvent.FetchDraftOrderEvent },
                baseEvents,
                refreshSignal,
                cancelSignal
            )
    }

    override fun onStart() {
        super.onStart()
        // Attaching hands this view to the presenter. Every pipeline below then subscribes to
        // stateSubject on its own, with its own filter and distinct check, and is stored in
        // disposables.
        presenter.attach(this)

        // The toolbar's selected state follows the scroll view's nested-scrolling flag, emission
        // by emission.
        binding!!.scrollView
            .isNestedScrollingEnabledObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.toolbar.isSelected = it
            }
            .let { disposables.add(it) }

        // distinctUntilChanged keeps the spinner from being reset on every unrelated state change;
        // only a flip of refreshInProgress reaches the view.
        presenter.stateSubject
            .map(ExtractRefreshing)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.swipeRefresh.isRefreshing = it
            }
            .let { disposables.add(it) }

        // Show Mivelia
        presenter.stateSubject
            .filter(HasOfferMivelia)
            .map(ExtractOfferMivelia)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The filter drops states with a null offerMivelia, so such states leave both
                // containers as they were instead of hiding them.
                binding!!.miveliaHeaderContainer.setVisible(it)
                binding!!.miveliaContainer.setVisible(it)
            }
            .let { disposables.add(it) }

        // Show the progress bar while the order is loading
        presenter
            .stateSubject
            .map(ExtractLoadingState)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // it.first is fetchInProgress, it.second fetchSuccess, and it.third whether
                // draftOrder.order exists. Example: (true, x, y) shows only the progress bar.
                // (false, false, false) hides the progress bar and shows scrollView and
                // swipeRefresh. (false, true, true) shows scrollView and hides swipeRefresh.
                binding!!.scrollView.setVisible(!it.first)
                binding!!.progressBar.setVisible(it.first)
                binding!!.swipeRefresh.setVisible(!it.first && !it.second && !it.third)
            }
            .let { disposables.add(it) }

        // Show things for loaded status
        presenter
            .stateSubject
            .filter(IsReady)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // take(1) makes only the first successful fetch force this layout; later switches
                // come from the loading and error pipelines.
                binding!!.scrollView.isVisible = true
                binding!!.swipeRefresh.isVisible = false
            }
            .let { disposables.add(it) }

        // Show error state
        presenter
            .stateSubject
            .filter(HasError)
            .map(ExtractError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // There is no distinctUntilChanged here, so each emitted state that still carries
                // fetchOrderError shows the alert again. swipeRefresh is shown so a pull can
                // request a refetch.
                binding!!.scrollView.isVisible = false
                binding!!.swipeRefresh.isVisible = true
                showAlert(message = it.message)
            }
            .let { disposables.add(it) }

        // Show submit error
        presenter
            .stateSubject
            .filter(HasSecondaryError)
            .map(ExtractSecondaryError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Submit errors only raise an alert and, unlike fetch errors, leave the loaded
                // layout in place; each state that still holds submitError repeats it.
                showAlert(message = it.message)
            }
            .let { disposables.add(it) }

        // Draft order happy path
        presenter
            .stateSubject
            .filter(IsSubmitting)
            .map(ExtractDraftId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Each of the four approval modes selects its own success text. Any other value
                // yields null, so no message is stored, but the screen still pops.
                val draftOrderStatusText = when (it) {
                    ApprovalMode.PAY_NOW_APPROVE_NOW -> R.string.draft_order_success_pay_now_approve_now
                    ApprovalMode.PAY_NOW_APPROVE_LATER -> R.string.draft_order_success_pay_now_approve_later
                    ApprovalMode.PAY_LATER_APPROVE_NOW -> R.string.draft_order_success_pay_later_approve_now
                    ApprovalMode.PAY_LATER_APPROVE_LATER -> R.string.draft_order_success_pay_later_approve_later
                    else -> null
                }

                if(draftOrderStatusText != null) {
                    // The text, not the resource id, is stored under the
                    // create_order_success_message key so the orders screen can display it after
                    // the pop.
                    navController
                            .getBackStackEntry(R.id.ordersFragment)
                            .savedStateHandle
                            .set(getString(R.string.create_order_success_message), getString(draftOrderStatusText))
                }
                // Because of take(1) above, this pop runs at most once per subscription even if
                // later states still report success.
                navController
                    .popBackStack(R.id.ordersFragment, false)
            }
            .let { disposables.add(it) }

        // Show submitting state
        presenter
            .stateSubject
            .map(ExtractSubmitting)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Turns back off while a submit is in progress.
                setBackEnabled(enabled = !it)

                // Hide the menu while submitting
                binding!!.toolbar.apply {
                    // Clearing the menu blocks save_as_draft and cancel_order during a submit.
                    // inflateMenu appends items, so the size check restores the menu only when it
                    // is empty and never duplicates it.
                    if (it) {
                        menu.clear()
                    } else if (menu.size() == 0) {
                        inflateMenu(R.menu.create_order_menu)
                    }
                }
                // setInProgress receives the same flag as the back lock above, so both turn on and
                // off together.
                binding!!.submitOrderButton.setInProgress(it)
            }
            .let { disposables.add(it) }

        // Show cancelling state
        presenter
            .stateSubject
            .map(ExtractCancelling)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The submitting and cancelling subscribers both drive the button spinner and the
                // back lock, so the most recent emission of either decides.
                binding!!.submitOrderButton.setInProgress(it)

                // Turn back off while in progress
                setBackEnabled(it.not())
            }
            .let { disposables.add(it) }

        // Finish happy path
        presenter
            .stateSubject
            .filter(IsCancelled)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the refresh flag is set here; unlike save_as_draft, no order id is handed
                // back, because the draft has been removed.
                navController
                    .getBackStackEntry(R.id.ordersFragment)
                    .savedStateHandle
                    .set(getString(R.string.refresh), true)
                navController
                    .popBackStack(R.id.ordersFragment, false)
            }
            .let { disposables.add(it) }

        // Add header data subscriber
        this
            .presenter
            .stateSubject
            .filter(HasOrderAndSummary)
            .map(PairOrderAndSummary)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                val orderSummary = pair.first
                // pair.first is the OrderDetails and pair.second the PaymentInformation, both
                // guaranteed by HasOrderAndSummary.
                val paymentInformation = pair.second
                binding!!.clientName.text = orderSummary.user?.fullName
                binding!!.email.text = orderSummary.user?.email
                binding!!.shippingAddressHeader.setVisible(orderSummary.user?.defaultShipmentAddress != null)
                binding!!.shippingAddress.setVisible(orderSummary.user?.defaultShipmentAddress != null)
                // Header and text hide together when there is no default shipment address. The
                // text is assigned only when an address exists, so a hidden view keeps whatever it
                // showed before.
                if (orderSummary.user?.defaultShipmentAddress != null) {
                    binding!!.shippingAddress.text = orderSummary.user?.defaultShipmentAddress!!.formatAddress()
                }

                // Billing visibility follows showBillingAddress alone, while the text below is
                // always assigned.
                binding!!.billingAddressHeader.setVisible(paymentInformation.showBillingAddress)
                binding!!.billingAddress.setVisible(paymentInformation.showBillingAddress)

                // The payment's own address is used only when it differs from shipping and is
                // present. Otherwise the order's billing address is used, then the
                // same_as_shipping text. Example: billingAddressSameAsShipping = true with a
                // billingAddress set still falls through to orderSummary.billingAddress.
                binding!!.billingAddress.text = if (!paymentInformation.billingAddressSameAsShipping &&
                    paymentInformation.billingAddress != null
                ) {
                    paymentInformation.billingAddress?.format()
                } else {
                    orderSummary.billingAddress?.formatAddress() ?: getString(R.string.same_as_shipping)
                }

                // Sub total
                val subTotal = orderSummary.subtotal
                // Each money row below follows one rule: a null amount hides its whole container;
                // otherwise the container is shown with the formatted value.
                if (subTotal != null) {
                    binding!!.subtotalContainer.setVisible(true)
                    binding!!.subtotalText.text = subTotal.format()
                } else {
                    binding!!.subtotalContainer.setVisible(false)
                }

                // Shipping
                val shipping = orderSummary.shippingPrice
                if (shipping != null) {
                    binding!!.shippingContainer.setVisible(true)
                    binding!!.shippingText.text = shipping.format()
                } else {
                    binding!!.shippingContainer.setVisible(false)
                }

                // Taxes
                val taxes = orderSummary.salesTax
                if (taxes != null) {
                    binding!!.taxesContainer.setVisible(true)
                    binding!!.taxesText.text = taxes.format()
                } else {
                    binding!!.taxesContainer.setVisible(false)
                }

                // Discount
                val discount = orderSummary.discountAmount
                if (discount != null) {
                    binding!!.discountContainer.setVisible(true)
                    binding!!.discountText.text = discount.format()
                } else {
                    binding!!.discountContainer.setVisible(false)
                }

                // Total
                val total = orderSummary.total
                if (total != null) {
                    binding!!.totalContainer.setVisible(true)
                    binding!!.totalText.text = total.format()
                } else {
                    binding!!.totalContainer.setVisible(false)
                }
            }
            .let { disposables.add(it) }

        // Pet card
        this
            .presenter
            .stateSubject
            .filter(HasPet)
            .map(ExtractPet)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // HasPet plus distinctUntilChanged means the card is rebound only when the pet
                // value changes, and is never cleared when the pet becomes null.
                binding!!.petCard.bindPet(it)
            }
            .let { disposables.add(it) }

        // Prescriptions
        this
            .presenter
            .stateSubject
            .filter(HasLineItems)
            .map(ExtractDraft)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { draftOrder ->
                binding!!.prescriptionsContainer.removeAllViews()

                // Add new ones
                draftOrder.prescriptions?.forEach { pair ->
                    val item = PrescriptionDetailsView(requireContext())
                    // The container is emptied first, so a changed draft rebuilds the list instead
                    // of appending to it. Draft prescriptions are added before the selected active
                    // ones. The as casts throw ClassCastException if a pair holds other types.
                    val line = pair.first as DraftOrderLine
                    val variant = pair.second as VariantSummary
                    // The vet name comes from zenteLor and may be null; it is passed through to
                    // bind as is.
                    item.bind(line, variant, draftOrder.zenteLor?.vet?.name)
                    binding!!.prescriptionsContainer.addView(item)
                }

                // Add new ones
                draftOrder.selectedActivePrescriptions?.forEach { pair ->
                    val item = PrescriptionDetailsView(requireContext())
                    // Same rendering as the loop above, appended after it, so both lists share one
                    // container in this order.
                    val line = pair.first as DraftOrderLine
                    val variant = pair.second as VariantSummary

                    item.bind(line, variant, draftOrder.zenteLor?.vet?.name)
                    binding!!.prescriptionsContainer.addView(item)
                }
            }
            .let { disposables.add(it) }

        // Setup mivelia section
        presenter
            .stateSubject
            .filter(HasMivelia)
            .map(ExtractMivelia)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.apply {
                    mivelia.text = if (it.enabled) {
                        // Enabled mivelia must carry a frequency, or this throws. frequency
                        // selects the plural form and also fills the number, so 1 and 4 can pick
                        // different wordings.
                        val frequency = it.frequency!!
                        val everyNumberOfWeeks = resources.getQuantityString(
                                R.plurals.every_number_of_weeks,
                                frequency,
                                frequency
                        )
                        val subscriptionConfig = requireContext().getStringWithDynamicFloatingText(
                            R.string.frequency,
                            everyNumberOfWeeks
                        )

                        // The bold span runs from where the plural text starts to the end of the
                        // whole string, so any template text after it is bold too. Example: plural
                        // text found at index 11 in a 24-character string bolds 11 to 24.
                        SpannableStringBuilder(subscriptionConfig).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                subscriptionConfig.indexOf(everyNumberOfWeeks),
                                subscriptionConfig.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    } else {
                        // Here only the not word is bold. indexOf finds its first occurrence, so
                        // if the template contains that text earlier, the earlier copy is the one
                        // emphasised. Example: found at 5 with length 3 bolds 5 to 8.
                        val notString = getString(R.string.not)
                        val subscriptionConfig = requireContext().getStringWithDynamicFloatingText(
                            R.string.this_order_is_not_on_mivelia,
                            notString
                        )
                        SpannableStringBuilder(subscriptionConfig).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                subscriptionConfig.indexOf(notString),
                                subscriptionConfig.indexOf(notString) + notString.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            .let { disposables.add(it) }


        // Show the payment header when payment information is set
        presenter
            .stateSubject
            .map(WrapPayment)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // RxJava 3 forbids null items, so WrapPayment wraps the nullable
                // paymentInformation; a state without payment still arrives here and hides the
                // header and card. distinctUntilChanged compares the wrapped values with equals.
                binding!!.paymentInformationHeader.setVisible(it.hasValue() && it.value?.payment != null)
                binding!!.paymentCard.setVisible(it.hasValue() && it.value?.payment != null)
                if (it.hasValue() && it.value?.payment != null) {
                    val payment = it.value!!.payment!!
                    val cardType = it.value?.cardType
                    // A card type with no icon, or a null card type, hides the icon view rather
                    // than leaving the previous image.
                    val cardIconId = cardType?.iconRes()
                    if (cardIconId != null) {
                        binding!!.paymentCardIcon.setVisible(true)
                        binding!!.paymentCardIcon.setImageResource(cardIconId)
                    } else {
                        binding!!.paymentCardIcon.setVisible(false)
                    }
                    // A null card type gives an empty name, producing text that starts with the
                    // masked digits and a bold span of length zero.
                    val cardTypeName = cardType?.displayName() ?: ""
                    val cardEndingText = StringBuilder(cardTypeName)
                        .append(" **** ")
                        .append(payment.ccLastDigits)
                    // Only the card type name is bold: a 4-character name bolds indices 0 to 4 and
                    // leaves the mask and digits plain.
                    binding!!.cardNumber.text = SpannableStringBuilder(cardEndingText)
                        .apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                cardTypeName.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }

                    val cardExpiration = StringBuilder(payment.ccExpMonth)
                        .append("/")
                        .append(payment.ccExpYear)
                    // The month and year text built above is the format argument of the expires
                    // string.
                    binding!!.cardExpiration.text = getString(R.string.expires, cardExpiration)

                    // Set the name on the card
                    val cardName = it.value!!.nameOnCard
                    // A null name hides the view, so a card without a name shows no stale value
                    // from an earlier state.
                    if (cardName != null) {
                        binding!!.cardName.setVisible(true)
                        binding!!.cardName.text = cardName
                    } else {
                        binding!!.cardName.setVisible(false)
                    }
                }
            }
            .let { disposables.add(it) }

        // Log cancelled draft orders
        refreshSignal
            .withLatestFrom(presenter.stateSubject, CombineWithState)
            .filter(HasOrder)
            .map(ExtractOrder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // withLatestFrom pairs each cancel_order tap with the latest state, and
                // CombineWithState keeps only that state. A tap before stateSubject has emitted is
                // dropped, as is one whose state has no order.
                val data = AnalyticsEvent.DeletedDraftOrderEvent(it.id, it.status.name, it.number)
                analyticsManager.logEvent(data)
            }
            .let { disposables.add(it) }
    }

    override fun onStop() {
        super.onStop()
        // Detaching here pairs with attach in onStart, so the presenter is connected only while
        // the fragment is started.
        this.presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing orderId entry falls back to an empty id.
        val orderId = requireArguments().getString(getString(R.string.orderId)) ?: ""
        val activityComponent = requireContext().activityComponent()
        // These BaseFragment fields are filled before the presenter lookup and before onStart,
        // where analyticsManager and others are used.
        orderStep = activityComponent.orderFacade()
        preferencesManager = activityComponent.preferences()
        sessionManager = activityComponent.session()
        userManager = activityComponent.user()
        practiceManager = activityComponent.practice()
        analyticsManager = activityComponent.analytics()

        // The key includes the order id, so each order gets its own presenter. The cast throws
        // ClassCastException if a different type is stored under that key.
        presenter = activityComponent
            .mainActivity()
            .getOrCreatePresenter(
                "ReviewOrderFragmentPresenter$orderId",
                ReviewOrderViewModelProvider(
                    activityComponent.orderFacade(),
                    activityComponent.practice()
                )
            ) as ReviewOrderFragmentPresenter

        // A null savedInstanceState means first creation, so the screen view is logged once and
        // not again after a restore.
        if(savedInstanceState == null){
            analyticsManager.logScreen("Draft: Review")
        }
    }

    /**
     * True when either list has an item. A null draft or null list makes the comparison with true
     * false, so it counts as empty.
     */
    object HasLineItems: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .draftOrder
                ?.prescriptions
                ?.isNotEmpty() == true ||
                state
                    .draftOrder
                    ?.selectedActivePrescriptions
                    ?.isNotEmpty() == true
        }
    }

    object HasMivelia: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .draftOrder
                ?.miveLia != null
        }
    }

    object HasOfferMivelia: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .offerMivelia != null
        }
    }

    /**
     * Call only after HasOfferMivelia; null throws. The same pairing holds for every Has/Extract
     * pair below.
     */
    object ExtractOfferMivelia: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Boolean> {
        override fun apply(state: ReviewOrderState): Boolean {
            return state
                .offerMivelia!!
        }
    }

    /**
     * submitError is kept separate from fetchOrderError so a failed submit alerts without
     * switching to the error layout.
     */
    object HasSecondaryError: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .submitError != null
        }
    }

    object ExtractSecondaryError: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Throwable> {
        override fun apply(state: ReviewOrderState): Throwable {
            return state
                .submitError!!
        }
    }

    object HasError: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .fetchOrderError != null
        }
    }

    /**
     * Tests submitOrderSuccess, a finished submit, not submitInProgress, which ExtractSubmitting
     * reads.
     */
    object IsSubmitting: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .submitOrderSuccess
        }
    }

    object IsCancelled: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .cancelOrderSuccess
        }
    }

    object IsReady: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .fetchSuccess
        }
    }

    /**
     * Both order and paymentInformation must be present; a draft with an order but no payment
     * information leaves the header section unfilled.
     */
    object HasOrderAndSummary: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state.draftOrder?.order != null
                    && state
                .draftOrder
                ?.paymentInformation != null
        }
    }

    object HasPet: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state
                .draftOrder
                ?.pet != null
        }
    }

    object ExtractPet: io.reactivex.rxjava3.functions.Function<ReviewOrderState, PetDetails> {
        override fun apply(state: ReviewOrderState): PetDetails {
            return state
                .draftOrder!!
                .pet!!
        }
    }

    object ExtractDraft: io.reactivex.rxjava3.functions.Function<ReviewOrderState, DraftOrder> {
        override fun apply(state: ReviewOrderState): DraftOrder {
            return state
                .draftOrder!!
        }
    }

    object ExtractMivelia: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Mivelia> {
        override fun apply(state: ReviewOrderState): Mivelia {
            return state
                .draftOrder!!
                .miveLia!!
        }
    }

    object ExtractSubmitting: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Boolean> {
        override fun apply(state: ReviewOrderState): Boolean {
            return state
                .submitInProgress
        }
    }

    object ExtractCancelling: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Boolean> {
        override fun apply(state: ReviewOrderState): Boolean {
            return state
                .cancelInProgress
        }
    }

    object ExtractRefreshing: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Boolean> {
        override fun apply(state: ReviewOrderState): Boolean {
            return state
                .refreshInProgress
        }
    }

    object ExtractError: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Throwable> {
        override fun apply(state: ReviewOrderState): Throwable {
            return state
                .fetchOrderError!!
        }
    }

    /**
     * The field order matters to the loading subscriber in onStart, which reads first, second and
     * third positionally.
     */
    object ExtractLoadingState: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Triple<Boolean, Boolean, Boolean>> {
        override fun apply(state: ReviewOrderState): Triple<Boolean, Boolean, Boolean> {
            return Triple(
                state.fetchInProgress,
                state.fetchSuccess,
                state.draftOrder?.order != null
            )
        }
    }

    /**
     * The event is ignored; only the state captured by withLatestFrom passes on.
     */
    object CombineWithState: io.reactivex.rxjava3.functions.BiFunction<ReviewOrderEvent, ReviewOrderState, ReviewOrderState> {
        override fun apply(event: ReviewOrderEvent, state: ReviewOrderState): ReviewOrderState {
            return state
        }
    }

    object HasOrder: io.reactivex.rxjava3.functions.Predicate<ReviewOrderState> {
        override fun test(state: ReviewOrderState): Boolean {
            return state.draftOrder?.order != null
        }
    }

    object ExtractOrder: io.reactivex.rxjava3.functions.Function<ReviewOrderState, OrderDetails> {
        override fun apply(state: ReviewOrderState): OrderDetails {
            return state
                .draftOrder!!
                .order!!
        }
    }

    /**
     * Returns the draft's approvalMode, which the success pipeline maps to a message; the draft
     * must be non-null, as IsSubmitting states are assumed to carry one.
     */
    object ExtractDraftId: io.reactivex.rxjava3.functions.Function<ReviewOrderState, ApprovalMode> {
        override fun apply(state: ReviewOrderState): ApprovalMode {
            return state
                .draftOrder!!
                .approvalMode
        }
    }

    /**
     * Relies on HasOrderAndSummary having checked both fields; either null throws here.
     */
    object PairOrderAndSummary: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Pair<OrderDetails, PaymentInformation>> {
        override fun apply(draftOrderState: ReviewOrderState): Pair<OrderDetails, PaymentInformation> {
            val draftOrder = draftOrderState.draftOrder!!
            return Pair(
                draftOrder.order!!,
                draftOrder.paymentInformation!!
            )
        }
    }

    object WrapPayment: io.reactivex.rxjava3.functions.Function<ReviewOrderState, Optional<PaymentInformation>> {
        override fun apply(state: ReviewOrderState): Optional<PaymentInformation> {
            val payment = state
                .draftOrder
                ?.paymentInformation
            return Optional(payment)
        }
    }
}
