/*
 * Collects card and billing input for a draft order: each field and the checkbox posts its change
 * to a bus that the presenter reads through observeState, and states come back on the main thread
 * to render. render also keeps the newest state, so Save checks that state rather than the field
 * texts and posts InitEvent only when the checks pass. When a state carries the key script, render
 * runs it in the web view with a PaymentDataCallback, at most once for each distinct script and
 * card values. Render then handles advance, cancel success and errors with navigation or an alert;
 * the presenter is stored in the activity under a key holding the order id.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.binding.AddressFormBinding
import app.checkout.viewmodel.CheckoutEvent
import app.checkout.viewmodel.CheckoutViewModelFactory
import app.checkout.viewmodel.TakePaymentFragmentPresenter
import app.checkout.viewmodel.TakePaymentFragmentViewModel
import app.di3.mainActivity
import app.di3.orderFacade
import app.di3.practiceUseCase
import app.di3.sessionRepository
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import creditcard.CardNumberValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import presenter.PresenterView

/**
 * The order's card payment (O12): name on card, card number, expiry (MM/YY), CVV and the billing
 * address (the shipping address unless unticked). Save runs the new-prescription card form's checks
 * (same layout, same order, same messages), then fetches the card-key script; the hidden web
 * view runs it and PaymentDataCallback encrypts the card with its key and posts the payment, which
 * is kept on the draft order; the approval choice follows. The menu saves the draft or cancels it.
 */
class TakePaymentFragment : BaseFragment(), PresenterView<TakePaymentFragmentViewModel> {
    /** What the card callback posts through: the screen's event bus. */
    class PaymentListener(val fragment: TakePaymentFragment)

    /**
     * Wraps a PublishSubject: posts made while the presenter is not subscribed, before attach or
     * after detach, are dropped.
     */
    class EventBus {
        val events: PublishSubject<Any> = PublishSubject.create()
        fun post(event: Any) = events.onNext(event)
    }

    val eventBus = EventBus()
    lateinit var presenter: TakePaymentFragmentPresenter
    private lateinit var orderId: String
    private var root: View? = null
    /**
     * The script, card number, CVV and expiry the key script last ran for; null forces a new run.
     */
    private var evaluated: List<String?>? = null
    /**
     * Starts as a default state, so Save pressed before the first render checks an empty form.
     */
    private var latest = TakePaymentFragmentViewModel()
    private val stateDisposables = CompositeDisposable()

    /**
     * JavaScript must be on for evaluateJavascript to run the key script in the web view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.take_payment_fragment, container, false)
        root = view
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.create_order_menu)
        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Cancel only posts an event; the result returns as cancelDraftOrderSuccess in
                // render.
                R.id.cancel_order -> eventBus.post(CheckoutEvent.ResetEvent)
                // Saving as a draft needs no presenter event; it goes straight back to the orders
                // list.
                R.id.save_as_draft -> backToOrders()
            }
            true
        }
        view.findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        // Each edit posts the field's whole text, so clearing a field posts an empty string.
        onText(R.id.input_name_on_card) { CheckoutEvent.NameOnCardChangedEvent(it) }
        onText(R.id.input_card_number) { CheckoutEvent.CardNumberChangedEvent(it) }
        onText(R.id.input_expiration_date) { CheckoutEvent.ExpirationDateChangedEvent(it) }
        onText(R.id.input_cvv) { CheckoutEvent.CVVChangedEvent(it) }
        onText(R.id.first_name_input) { CheckoutEvent.BillingFirstNameChangedEvent(it) }
        onText(R.id.last_name_input) { CheckoutEvent.BillingLastNameChangedEvent(it) }
        onText(R.id.shipping_street_input) { CheckoutEvent.BillingStreetChangedEvent(it) }
        onText(R.id.city_input) { CheckoutEvent.BillingCityChangedEvent(it) }
        onText(R.id.shipping_state_input) { CheckoutEvent.BillingStateChangedEvent(it) }
        onText(R.id.shipping_zip_code) { CheckoutEvent.BillingPostalCodeChangedEvent(it) }
        onText(R.id.phone_number_input) { CheckoutEvent.BillingPhoneNumberChangedEvent(it) }
        view.findViewById<CheckBox>(R.id.billing_same_as_shipping).setOnCheckedChangeListener { _, checked ->
            eventBus.post(CheckoutEvent.BillingSameAsShippingChangedEvent(checked))
        }
        view.findViewById<BigButtonView>(R.id.save_and_continue_button).setOnClickListener {
            // The check reads the newest rendered state, so text whose change state has not yet
            // arrived is not counted.
            if (checked(latest, view)) eventBus.post(CheckoutEvent.InitEvent)
        }
        return view
    }

    /**
     * The new-prescription card form's checks on Save, in its order: only the first failing one shows
     * its message and takes focus.
     */
    private fun checked(latest: TakePaymentFragmentViewModel, view: View): Boolean {
        val address = AddressFormBinding.bind(view.findViewById(R.id.create_address_view))
        // The first matching branch wins: with a blank name and an invalid card number, only the
        // name message shows and the name field takes focus.
        val (message, field) = when {
            latest.nameOnCard.isNullOrBlank() -> R.string.name_on_card_required to view.findViewById<View>(R.id.name_on_card)
            latest.cardNumber.isNullOrBlank() -> R.string.cc_is_required to view.findViewById<View>(R.id.card_number)
            !CardNumberValidator.isValid(latest.cardNumber) -> R.string.cc_not_valid to view.findViewById<View>(R.id.card_number)
            latest.invalidExpirationDate -> R.string.exp_date_invalid to view.findViewById<View>(R.id.expiration_date)
            latest.expMonth.isNullOrBlank() || latest.expYear.isNullOrBlank() -> R.string.exp_date_required to view.findViewById<View>(R.id.expiration_date)
            // && binds tighter than ||, so this fails on a null CVV or one of neither 3 nor 4
            // characters; for example "12" fails and "123" passes.
            latest.cvv == null || latest.cvv.length != 3 && latest.cvv.length != 4 -> R.string.cvv_not_valid to view.findViewById<View>(R.id.cvv)
            // With billing the same as shipping, all the billing checks below are skipped.
            latest.billingSameAsShipping -> return true
            latest.billingLastName.isNullOrBlank() -> R.string.last_name_required to address.lastNameInputLayout
            latest.billingStreet.isNullOrBlank() -> R.string.street_address_required to address.shippingStreetLayout
            latest.billingCity.isNullOrBlank() -> R.string.city_required to address.cityLayout
            // No layout is named for the state field, so only the message shows.
            latest.billingState.isNullOrBlank() -> R.string.state_required to null as View?
            latest.billingPostalCode.isNullOrBlank() -> R.string.postal_code_required to address.zipCodeLayout
            latest.billingPhoneNumber.isNullOrBlank() -> R.string.phone_number_required to address.phoneNumberLayout
            else -> return true
        }
        showAlert(getString(message))
        field?.requestFocus()
        return false
    }

    /**
     * root is dereferenced with !!, so this only works once onCreateView has set root.
     */
    private fun onText(id: Int, event: (String) -> CheckoutEvent) {
        root!!.findViewById<EditText>(id).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = eventBus.post(event(s.toString()))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderId = requireArguments().getString(getString(R.string.orderId))!!
        val component = getActivityComponent(requireContext())
        orderManager = component.orderFacade
        practiceManager = component.practiceUseCase
        val factory = CheckoutViewModelFactory(component.orderFacade, component.practiceUseCase, component.sessionRepository)
        // Keyed by order id like the other order steps; the factory runs only when no presenter is
        // stored under that key.
        presenter = component.mainActivity.getOrCreatePresenter("TakePaymentFragmentPresenter$orderId") { factory.get() }
            as TakePaymentFragmentPresenter
    }

    override fun observeState(): Observable<Any> = eventBus.events

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // stateSubject is a Publisher, taken on as an RxJava 2 Observable so it can be observed on
        // the RxJava 2 main-thread scheduler.
        stateDisposables.add(Observable.fromPublisher(presenter.stateSubject).observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) })
    }

    override fun onStop() {
        super.onStop()
        stateDisposables.clear()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
    }

    private fun render(state: TakePaymentFragmentViewModel) {
        val view = root ?: return
        latest = state
        // The billing form shows only when billing differs from shipping.
        view.findViewById<View>(R.id.billing_address_view).visibility = if (state.billingSameAsShipping) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.progress).visibility = if (state.getKeyInProgres || state.cancelInProgress) View.VISIBLE else View.GONE
        view.findViewById<EditText>(R.id.input_expiration_date).error =
            if (state.invalidExpirationDate) getString(R.string.exp_date_invalid) else null
        // The key script runs once for each key fetch and card: its value comes back to the callback.
        if (state.getKeyInProgres) evaluated = null
        val card = listOf(state.pieString, state.cardNumber, state.cvv, state.expMonth, state.expYear)
        // Example: after a run, typing another CVV digit changes the list, so the script runs
        // again with the new state; nothing runs while the state advances.
        if (state.pieString != null && card != evaluated && !state.advance) {
            evaluated = card
            view.findViewById<WebView>(R.id.web_view)
                .evaluateJavascript(state.pieString + "; (function(){return PIE;})()", PaymentDataCallback(PaymentListener(this), state))
        }
        if (state.advance) {
            // Each render with advance set would navigate, so the retry event is posted first; the
            // approval step receives the order id.
            eventBus.post(CheckoutEvent.RetryEvent)
            navController.navigate(R.id.zenteLorFragment, Bundle().apply { putString(getString(R.string.orderId), orderId) })
        } else if (state.cancelDraftOrderSuccess) {
            backToOrders()
        } else if (!state.error.isNullOrEmpty()) {
            // The alert shows on each render that carries an error, after the retry event is
            // posted.
            eventBus.post(CheckoutEvent.RetryEvent)
            showAlert(state.error)
        }
    }

    private fun backToOrders() {
        // Leaves a true refresh flag on the orders back stack entry, then pops back to it, keeping
        // it on the stack.
        navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle[getString(R.string.refresh)] = true
        navController.popBackStack(R.id.ordersFragment, false)
    }
}
