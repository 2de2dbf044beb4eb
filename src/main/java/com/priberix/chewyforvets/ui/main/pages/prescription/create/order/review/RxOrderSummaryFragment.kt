/*
 * Shows the review step of a prescription order: client, shipping and billing details, payment
 * card, pet, prescription items and price totals, along with a submit button and a cancel menu
 * item. onCreateView inflates the layout and builds the binding by hand. onViewCreated fetches the
 * managers and the shared presenter from the activity. onResume attaches the presenter and
 * subscribes to its state stream; each subscription reduces OrderSummaryState through one of the
 * selector objects and then updates views on the main thread. User actions reach the presenter
 * through observeState, and onPause detaches it.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import base.appComponent
import bindings.RxOrderSummaryFragmentBinding
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.jakewharton.rxbinding4.view.clicks
import app.draftorder.PrescriptionDetailsView
import app.draftorder.ViewMoreClickListener
import extensions.scrolledFromTop
import extensions.setElevated
import extensions.setUpToolbar
import extensions.setVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Objects
import navigation.getNavigationResult
import navigation.removeNavigationResult
import presenter.PresenterView
import presenter.ViewIntent
import spans.formatSpannable
import spans.styleLabel
import utils.displayName
import utils.iconRes
import utils.withDefaultAnimations
import app.di3.*
import ei.*

class RxOrderSummaryFragment : BaseFragment(), PresenterView<OrderSummaryState> {

    // Set in onViewCreated from the activity's presenter store, so it is usable only after that
    // callback; onResume, onPause and the cancel menu handler all read it.
    lateinit var presenter: RxOrderSummaryFragmentPresenter
    // Built in onCreateView and read with !! everywhere else, so it must be set before any of
    // those handlers run.
    var binding: RxOrderSummaryFragmentBinding? = null
    // Receives one Refresh per swipe gesture; as a PublishSubject it does not replay, so a Refresh
    // emitted while nothing subscribes to observeState is dropped.
    val refreshSubject = PublishSubject.create<RxOrderSummaryIntent.Refresh>()
    // Receives UserUpdated when onResume finds the userUpdated navigation result; it shares
    // refreshSubject's no-replay behaviour.
    val editInfoSubject = PublishSubject.create<RxOrderSummaryIntent.UserUpdated>()

    /** The cancel handler's owner, as PinConfirmedConsumer names it: this screen. */
    typealias PinConfirmationObserver = RxOrderSummaryFragment
    val fragment get() = this

    // Inflates without attaching to the container and checks every child the layout must contain;
    // views the binding keeps are passed to its constructor, so a missing id fails here rather
    // than in a later handler.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.rx_order_summary_fragment, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val billingAddress = requireView<TextView>(R.id.billing_address)
        val billingAddressHeader = requireView<TextView>(R.id.billing_address_header)
        val cardExpiration = requireView<TextView>(R.id.card_expiration)
        // These views are looked up only to check that they exist and the result is discarded, so
        // removing one from the layout still throws.
        requireView<LinearLayout>(R.id.card_info_container)
        val cardName = requireView<TextView>(R.id.card_name)
        val cardNumber = requireView<TextView>(R.id.card_number)
        requireView<TextView>(R.id.client_header)
        val clientName = requireView<TextView>(R.id.client_name)
        requireView<TextView>(R.id.client_name_header)
        requireView<View>(R.id.divider)
        val editInformation = requireView<TextView>(R.id.edit_information)
        val email = requireView<TextView>(R.id.email)
        requireView<TextView>(R.id.email_header)
        requireView<ConstraintLayout>(R.id.empty_state)
        requireView<ImageView>(R.id.empty_state_icon)
        requireView<TextView>(R.id.empty_state_text)
        requireView<TextView>(R.id.order_summary_header)
        val paymentCard = requireView<CardView>(R.id.payment_card)
        val paymentCardIcon = requireView<ImageView>(R.id.payment_card_icon)
        val paymentInformationHeader = requireView<TextView>(R.id.payment_information_header)
        val petCard = requireView<PetCard>(R.id.pet_card)
        requireView<TextView>(R.id.pet_info)
        requireView<TextView>(R.id.prescription_information)
        val prescriptionsContainer = requireView<LinearLayout>(R.id.prescriptions_container)
        val progressBar = requireView<ProgressBar>(R.id.progress_bar)
        val scrollView = requireView<ScrollView>(R.id.scroll_view)
        requireView<TextView>(R.id.shipping)
        val shippingAddress = requireView<TextView>(R.id.shipping_address)
        val shippingAddressHeader = requireView<TextView>(R.id.shipping_address_header)
        val shippingContainer = requireView<LinearLayout>(R.id.shipping_container)
        val shippingText = requireView<TextView>(R.id.shipping_text)
        val submitOrderButton = requireView<BigButtonView>(R.id.submit_order_button)
        requireView<TextView>(R.id.subtotal)
        val subtotalContainer = requireView<LinearLayout>(R.id.subtotal_container)
        val subtotalText = requireView<TextView>(R.id.subtotal_text)
        val swipeRefresh = requireView<SwipeRefreshLayout>(R.id.swipe_refresh)
        requireView<TextView>(R.id.taxes)
        val taxesContainer = requireView<LinearLayout>(R.id.taxes_container)
        val taxesText = requireView<TextView>(R.id.taxes_text)
        val toolbar = requireView<Toolbar>(R.id.toolbar)
        requireView<TextView>(R.id.total)
        val totalContainer = requireView<LinearLayout>(R.id.total_container)
        val totalText = requireView<TextView>(R.id.total_text)

        // Constructor arguments are positional, so their order must match the binding's
        // parameters; the root cast requires the layout's top element to be a ConstraintLayout.
        binding = RxOrderSummaryFragmentBinding(
            view as ConstraintLayout,
            billingAddress, billingAddressHeader, cardExpiration, cardName, cardNumber,
            clientName, editInformation, email, paymentCard, paymentCardIcon,
            paymentInformationHeader, petCard, prescriptionsContainer, progressBar, scrollView,
            shippingAddress, shippingAddressHeader, shippingContainer, shippingText, submitOrderButton,
            subtotalContainer, subtotalText, swipeRefresh, taxesContainer,
            taxesText, toolbar, totalContainer, totalText
        )
        // The menu listener returns true for every item, so it consumes the click even when the
        // item is not cancel_rx.
        toolbar.setUpToolbar(2, onNavigationClick = { navigateUp() }, onMenuItemClick = { itemId: Int ->
            if (itemId == R.id.cancel_rx) {
                // The presenter is removed from the activity's store first; the presenter field
                // keeps its reference, and the subscription below reads it.
                removePresenter("RxOrderSummaryFragmentPresenter")
                // The cancel state selected by CancelStateSelector is handed to
                // PinConfirmedConsumer on the main thread; this subscription goes into
                // viewDisposables like the ones in onResume.
                viewDisposables.add(presenter.state
                    .x(CancelStateSelector)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PinConfirmedConsumer(this)))
            }
            true
        })
        // Each pull pushes one Refresh into refreshSubject; the spinner itself is driven by the
        // IsRefreshInProgress subscription in onResume.
        binding!!.swipeRefresh.setOnRefreshListener {
            this.refreshSubject
                .onNext(RxOrderSummaryIntent.Refresh)
        }
        // Navigates to the client edit screen with no arguments; onResume also subscribes to this
        // view's clicks and navigates with a client id bundle.
        binding!!.editInformation.setOnClickListener {
            this.navController().navigate(R.id.createEditClientFragment, null, NavOptions.Builder().withDefaultAnimations())
        }
        return binding!!.root
    }

    // Attaches the presenter before subscribing to its state; every subscription below is created
    // again on each resume and added to viewDisposables.
    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        val controller = navController()
        // The userUpdated result is read with a default of false and forwarded as UserUpdated,
        // then removed so that a later resume does not send it again.
        if (controller.getNavigationResult(getString(R.string.userUpdated), false)) {
            editInfoSubject
                .onNext(RxOrderSummaryIntent.UserUpdated)
            navController().removeNavigationResult(getString(R.string.userUpdated))
        }
        // Toolbar elevation follows whether the scroll view is scrolled away from the top.
        viewDisposables.add(binding!!.scrollView.scrolledFromTop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.toolbar.setElevated(it)
            })
        // distinctUntilChanged on the mapped Boolean updates views only when the value flips. When
        // the state is submittable, the swipe layout is hidden; when it is not, only the scroll
        // view is hidden and the swipe layout keeps its current visibility.
        viewDisposables.add(presenter.state
            .map(IsSubmittable)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showRxOrderContent ->
                if (showRxOrderContent) {
                    binding!!.swipeRefresh.visibility = View.GONE
                }
                binding!!.scrollView.setVisible(showRxOrderContent, View.GONE)
            })
        // The progress bar shows while the order or the prices are being fetched, since
        // IsFetchInProgress ORs both flags.
        viewDisposables.add(presenter.state
            .map(IsFetchInProgress)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchInProgress ->
                binding!!.progressBar.setVisible(fetchInProgress, View.GONE)
            })
        // The swipe spinner follows the refresh flags, so it stops when the refreshes finish, not
        // when the gesture ends.
        viewDisposables.add(presenter.state
            .map(IsRefreshInProgress)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshInProgress ->
                binding!!.swipeRefresh.isRefreshing = refreshInProgress
            })
        // Only states with a client pass, because ClientWithBillingPairer asserts client with !!.
        // The pair is compared by Pair equality, so views redraw only when the client or the
        // payment changes.
        viewDisposables.add(presenter.state
            .filter(HasClientDetails)
            .map(ClientWithBillingPairer)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (client, payment) ->
                binding!!.clientName.text = client.fullName()
                binding!!.email.text = client.email
                // The shipping header and address are hidden together when the client has none;
                // the text is set only when an address exists, so a hidden view can keep an
                // earlier address.
                binding!!.shippingAddressHeader.setVisible(client.shippingAddress != null, View.GONE)
                binding!!.shippingAddress.setVisible(client.shippingAddress != null, View.GONE)
                if (client.shippingAddress != null) {
                    binding!!.shippingAddress.text = client.shippingAddress!!.formatted()
                }
                // Billing rows show only when there is a payment. The text falls back to
                // same_as_shipping when payment is null, sameAsShipping is true, or the billing
                // address is missing.
                binding!!.billingAddressHeader.setVisible(payment != null, View.GONE)
                binding!!.billingAddress.setVisible(payment != null, View.GONE)
                val billingAddress = payment?.billingAddress
                binding!!.billingAddress.text = if (payment != null && !payment.sameAsShipping && billingAddress != null) {
                    billingAddress.formatted()
                } else {
                    getString(R.string.same_as_shipping)
                }
                // Payment views are filled and shown only inside this branch; a later state
                // without payment does not reset them.
                if (payment != null) {
                    val cardBrand = payment.cardBrand
                    // The icon shows only when the brand maps to an icon resource; a null brand or
                    // a brand with no mapping hides it.
                    val iconRes = cardBrand?.iconRes()
                    if (iconRes != null) {
                        binding!!.paymentCardIcon.setVisible(true, View.GONE)
                        binding!!.paymentCardIcon.setImageResource(iconRes)
                    } else {
                        binding!!.paymentCardIcon.setVisible(false, View.GONE)
                    }
                    val card = payment.card
                    if (card != null) {
                        val brand = payment.cardBrand
                        if (brand != null) {
                            val brandName = brand.displayName()
                            // A display name of "Brand" and lastFour "1234" give "Brand ****
                            // 1234", and the span bolds characters 0 to 5, which is just the name;
                            // with a null brand the card number text is not set.
                            val cardNumberText = StringBuilder(brandName).append(" **** ").append(card.lastFour)
                            val styledCardNumber = SpannableStringBuilder(cardNumberText)
                            styledCardNumber.setSpan(StyleSpan(Typeface.BOLD), 0, brandName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            binding!!.cardNumber.text = styledCardNumber
                        }
                        // Month and year are joined with a slash and inserted into the expires
                        // string resource, and the expiration view is made visible only when a
                        // card exists.
                        val expiration = StringBuilder(card.expirationMonth).append("/").append(card.expirationYear)
                        binding!!.cardExpiration.text = getString(R.string.expires, expiration)
                        binding!!.cardExpiration.visibility = View.VISIBLE
                    }
                    binding!!.cardName.text = payment.cardholderName
                    binding!!.paymentInformationHeader.visibility = View.VISIBLE
                    binding!!.paymentCard.visibility = View.VISIBLE
                }
            })
        // withLatestFrom pairs each click with the latest state and drops clicks that come before
        // the first state. Only states with a clientId pass. distinctUntilChanged ignores a second
        // click for the same clientId within this subscription.
        viewDisposables.add(binding!!.editInformation.clicks().c()
            .withLatestFrom(presenter.state, SelectSecondOfPair)
            .filter(HasOrderNumber)
            .map(OrderNumberExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { clientId ->
                val navController = navController()
                // The clientId is passed under the client_id_extra key, the only argument the edit
                // screen receives from this path.
                val bundle = Bundle()
                bundle.putString(getString(R.string.client_id_extra), clientId)
                navController.navigate(R.id.createEditClientFragment, bundle, NavOptions.Builder().withDefaultAnimations())
            })
        // The pet card is rebound only when the extracted PetDetails differs from the previous
        // one; HasPetDetails ensures PetDetailsExtractor's assertions hold.
        viewDisposables.add(presenter.state
            .filter(HasPetDetails)
            .map(PetDetailsExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { petDetails ->
                binding!!.petCard.bind(petDetails)
            })
        // Any change to the prescription list or the vet rebuilds every item view from scratch. An
        // empty list never passes HasPrescriptions, so the last non-empty list stays on screen.
        viewDisposables.add(presenter.state
            .filter(HasPrescriptions)
            .map(PrescriptionsWithVetPairer)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (prescriptions, vet) ->
                binding!!.prescriptionsContainer.removeAllViews()
                for (prescription in prescriptions) {
                    val prescriptionsContainer = binding!!.prescriptionsContainer
                    val detailsView = PrescriptionDetailsView(requireContext())
                    // Glide loads each product image into that item's own image view, scoped to
                    // the item view's context.
                    Glide.with(detailsView.context).load(prescription.imageUrl).into(detailsView.binding.productImage)
                    detailsView.binding.name.text = prescription.name
                    val price = prescription.price
                    if (price != null) {
                        val formattedPrice = price.formatted()
                        val priceText = detailsView.context.formatSpannable(R.string.price, formattedPrice)
                        // The label ends where the value begins, assuming the value closes the
                        // formatted string. For example, if the string is "Price: $5.00" (12
                        // chars) and the value is "$5.00" (5 chars), characters 0 to 7 are styled.
                        val priceLabelEnd = priceText.length - formattedPrice.length
                        priceText.styleLabel(detailsView.context, 0, priceLabelEnd)
                        detailsView.binding.price.text = priceText
                        detailsView.binding.price.visibility = View.VISIBLE
                    }
                    val quantity = prescription.quantity.toString()
                    val quantityText = detailsView.context.formatSpannable(R.string.quantity, quantity)
                    val quantityLabelEnd = quantityText.length - quantity.length
                    quantityText.styleLabel(detailsView.context, 0, quantityLabelEnd)
                    detailsView.binding.quantity.text = quantityText
                    // Unlimited refills show the prn string instead of a count, and the same
                    // label-length arithmetic applies to whichever text is chosen.
                    val refills = if (prescription.unlimitedRefills) {
                        detailsView.context.getString(R.string.prn)
                    } else {
                        prescription.refills.toString()
                    }
                    val refillsText = detailsView.context.formatSpannable(R.string.refills, refills)
                    val refillsLabelEnd = refillsText.length - refills.length
                    refillsText.styleLabel(detailsView.context, 0, refillsLabelEnd)
                    detailsView.binding.refills.text = refillsText
                    val expirationDate = prescription.expirationDate
                    if (expirationDate != null) {
                        detailsView.binding.expirationDate.text = expirationDate
                        detailsView.binding.expirationDateTitle.visibility = View.VISIBLE
                        detailsView.binding.expirationDate.visibility = View.VISIBLE
                    }
                    // The vet name appears on every item, but only when both the vet and its name
                    // are present.
                    if (vet != null) {
                        val vetName = vet.name
                        if (vetName != null) {
                            detailsView.binding.veterinarian.text = vetName
                            detailsView.binding.veterinarianTitle.visibility = View.VISIBLE
                            detailsView.binding.veterinarian.visibility = View.VISIBLE
                        }
                    }
                    detailsView.binding.usageInstructions.text = prescription.usageInstructions
                    val notesToPharmacist = prescription.notesToPharmacist
                    // Null or blank notes leave the notes views hidden; isBlank treats notes made
                    // only of whitespace as empty.
                    if (notesToPharmacist != null && !notesToPharmacist.isBlank()) {
                        detailsView.binding.notesToPharmacist.text = prescription.notesToPharmacist
                        detailsView.binding.notesToPharmacistTitle.visibility = View.VISIBLE
                        detailsView.binding.notesToPharmacist.visibility = View.VISIBLE
                    }
                    // Each item gets its own ViewMoreClickListener bound to that item's view.
                    detailsView.binding.viewMore.setOnClickListener(ViewMoreClickListener(detailsView))
                    prescriptionsContainer.addView(detailsView)
                }
            })
        // All four totals rows become visible together the first time totals arrive, and their
        // values are updated in place afterwards.
        viewDisposables.add(presenter.state
            .filter(HasPriceTotals)
            .map(PriceTotalsExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { totals ->
                val subtotal = totals.subtotal
                binding!!.subtotalContainer.setVisible(true, View.GONE)
                binding!!.subtotalText.text = subtotal.formatted()
                val shipping = totals.shipping
                binding!!.shippingContainer.setVisible(true, View.GONE)
                binding!!.shippingText.text = shipping.formatted()
                val taxes = totals.taxes
                binding!!.taxesContainer.setVisible(true, View.GONE)
                binding!!.taxesText.text = taxes.formatted()
                val total = totals.total
                binding!!.totalContainer.setVisible(true, View.GONE)
                binding!!.totalText.text = total.formatted()
            })
        // The submit button is enabled exactly when the draft order carries payment info.
        viewDisposables.add(presenter.state
            .map(HasBillingInfo)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enabled ->
                binding!!.submitOrderButton.isEnabled = enabled
            })
        // While submitting, back navigation is disabled, the menu with its cancel item is cleared,
        // and the button shows progress. Otherwise the menu is inflated only if it is empty, so a
        // false value, including the first one, never duplicates items.
        viewDisposables.add(presenter.state
            .map(IsSubmitEnabled)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { submitting ->
                setBackEnabled(!submitting)
                val toolbar = binding!!.toolbar
                if (submitting) {
                    toolbar.menu.clear()
                } else {
                    val menu = toolbar.menu
                    if (menu.size() == 0) {
                        toolbar.inflateMenu(R.menu.create_rx_menu)
                    }
                }
                binding!!.submitOrderButton.setInProgress(submitting)
            })
        // take(1) navigates once per subscription, even if later states still report orderCreated.
        // The flag is written to the prescriptions entry's savedStateHandle before popping back,
        // so that entry holds it when it becomes current.
        viewDisposables.add(presenter.state
            .filter(IsOrderCreated)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                removePresenter("RxOrderSummaryFragmentPresenter")
                val navController = navController()
                navController.getBackStackEntry(R.id.prescriptionsFragment).savedStateHandle
                    .set(getString(R.string.orderCreated), true)
                // inclusive is false, so prescriptionsFragment stays on the stack and becomes the
                // current destination.
                navController.popBackStack(R.id.prescriptionsFragment, false)
            })
        // Keying distinctUntilChanged on whether the error is null passes only the first state and
        // changes between error and no-error. A different error that replaces an existing one is
        // therefore not shown again, and the filter drops changes back to no error.
        viewDisposables.add(presenter.state
            .distinctUntilChanged(NoErrorPredicate)
            .filter(HasErrorPredicate)
            .map(ErrorExtractor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error ->
                showError(error)
            })
        // Leaving the screen through exitEvents removes the presenter from the activity's store.
        viewDisposables.add(exitEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                removePresenter("RxOrderSummaryFragmentPresenter")
            })
    }

    // Pairs with attach in onResume, so the presenter is attached only while the fragment is
    // resumed.
    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    // Runs after onCreateView and before onResume, so presenter is set before onResume uses it.
    // Each component getter is wrapped in requireNonNull with the same message, so a null fails
    // here.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = appComponent(requireContext())
        orderManager = Objects.requireNonNull(component.orderManager(), "Cannot return null from a non-@Nullable component method")
        preferencesManager = Objects.requireNonNull(component.preferencesManager(), "Cannot return null from a non-@Nullable component method")
        sessionManager = Objects.requireNonNull(component.sessionManager(), "Cannot return null from a non-@Nullable component method")
        userManager = Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method")
        practiceManager = Objects.requireNonNull(component.practiceManager(), "Cannot return null from a non-@Nullable component method")
        analyticsManager = Objects.requireNonNull(component.analyticsManager(), "Cannot return null from a non-@Nullable component method")
        val activity = Objects.requireNonNull(component.mainActivity(), "Cannot return null from a non-@Nullable component method")
        // The presenter's managers are fetched from the component again rather than reusing the
        // fields above; whether they are the same instances depends on the component's scoping.
        val presenterOrderManager = Objects.requireNonNull(component.orderManager(), "Cannot return null from a non-@Nullable component method")
        val presenterUserManager = Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method")
        // The lookup key matches the name passed to removePresenter elsewhere in this class, and
        // the cast throws if a presenter of another type is stored under that key.
        presenter = activity
            .getPresenter("RxOrderSummaryFragmentPresenter", RxOrderSummaryPresenterFactory(presenterOrderManager, presenterUserManager)) as RxOrderSummaryFragmentPresenter
    }

    // Merges refresh, user-updated, dismiss and submit intents into one stream. ToUnitResult maps
    // submit clicks to SubmitOrder, and binding!! requires onCreateView to have run.
    override fun observeState(): Observable<ViewIntent> {
        return Observable.merge(this.refreshSubject, this.editInfoSubject, this.dismissEvents.toObservable(),
            binding!!.submitOrderButton.clicks()
                .map(ToUnitResult)
        )
    }
}
