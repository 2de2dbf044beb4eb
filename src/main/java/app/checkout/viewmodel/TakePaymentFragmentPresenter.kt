/*
 * Runs the orders flow's card payment screen as a reducer over one state. intents() feeds
 * draft-order and practice updates, the view posts field and button events, and effectTransformer
 * turns some events into work whose results come back through the same reducer. InitEvent on a
 * ready form with a valid expiry starts the key fetch, whose Loading, Success and Error results
 * set the progress flag, the key string or the error. PaymentCompleteEvent saves the card on the
 * draft order, after which PaymentSaved sets advance. ResetEvent passes the billing address to the
 * order manager's step, whose PlaceOrderState results set the cancel flags.
 */
package app.checkout.viewmodel

import app.checkout.viewmodel.CheckoutEvent.*
import app.draft.model.PaymentInformation
import app.garnevan.Action
import app.garnevan.GarneVanFlow
import app.garnevan.GarneVanResult
import app.order.state.PlaceOrderState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter

/**
 * The order's card payment (orders flow). Save (InitEvent) fetches the card-encryption key script
 * once the card fields are there; the screen runs it and posts PaymentCompleteEvent with the
 * encrypted card, which is kept on the draft order (charged when the order is placed). ResetEvent
 * cancels (deletes) the draft order; RetryEvent clears the error and the advance flag.
 */
class TakePaymentFragmentPresenter(
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase,
    private val chaseGetKeyManager: GarneVanFlow
) : Presenter<Any, TakePaymentFragmentViewModel>() {

    /** The encrypted card is kept on the draft order. */
    object PaymentSaved

    /**
     * Kotlin assigns the constructor properties before this block runs, so the overrides below
     * already see the three managers when bind is called.
     */
    init {
        bind()
    }

    override fun initialState() = TakePaymentFragmentViewModel()

    /**
     * Both sources keep emitting, so the state follows later draft-order changes and practice
     * updates, not only the first value.
     */
    override fun intents(): Flowable<out Any> = Flowable.merge(
        orderManager.fetchDraftOrders().map { DraftOrderChangedEvent(it.draftOrder) },
        practiceManager.getPractice().map { OfferMiveliaChangedEvent(it.isMiveLiaAvailable()) }
    )

    /**
     * Each branch's output is merged back into the event stream, so the reducer handles effect
     * results just as it handles view events.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> = FlowableTransformer {
        // publish lets all four branches share one subscription to the upstream events, so each
        // event reaches every branch once. Passing events through unchanged keeps the field edits
        // flowing to the reducer.
        it.publish { events ->
            Flowable.mergeArray(
                events,
                events.ofType(InitEvent::class.java)
                    .withLatestFrom(states, BiFunction { e: InitEvent, s: PaymentViewModel -> ReturnViewModelCombiner.combine(e, s) })
                    .filter { s -> CheckoutReadyPredicate.matches(s) && !s.invalidExpirationDate }
                    .map<Action> { Action.GetKey }
                    .compose(chaseGetKeyManager.transformer),
                events.ofType(PaymentCompleteEvent::class.java)
                    .filter { e -> PaymentInformationMapper.map(e) != null }
                    .concatMapSingle { e -> orderManager.orderRepository.setOrderPayment(PaymentInformationMapper.map(e) as PaymentInformation) }
                    .map { PaymentSaved },
                events.ofType(ResetEvent::class.java)
                    .withLatestFrom(states, BiFunction { _: ResetEvent, s: PaymentViewModel -> s })
                    .filter { s -> BillingAddressPresentPredicate.matches(s) }
                    .map<Any> { s -> BillingAddressMapper.map(s) }
                    .compose(orderManager.itemStep)
            )
        }
    }

    /**
     * Field events copy their one value in. GarneVanResult.Loading clears any old error, and a
     * failure with no message stores an empty string so error is still set. Unmatched events leave
     * the state as it was.
     */
    override fun reducer(): BiFunction<TakePaymentFragmentViewModel, Any, TakePaymentFragmentViewModel> = BiFunction { s, e ->
        when (e) {
            is DraftOrderChangedEvent -> s.copy(draftOrder = e.draftOrder)
            is OfferMiveliaChangedEvent -> s.copy(offerMivelia = e.offerMivelia)
            is NameOnCardChangedEvent -> s.copy(nameOnCard = e.nameOnCard)
            is CardNumberChangedEvent -> s.copy(cardNumber = e.cardNumber)
            is ExpirationDateChangedEvent -> expirationChanged(s, e.expirationDate)
            is CVVChangedEvent -> s.copy(cvv = e.cvv)
            is BillingSameAsShippingChangedEvent -> s.copy(billingSameAsShipping = e.billingSameAsShipping)
            is BillingFirstNameChangedEvent -> s.copy(billingFirstName = e.billingFirstName)
            is BillingLastNameChangedEvent -> s.copy(billingLastName = e.billingLastName)
            is BillingPhoneNumberChangedEvent -> s.copy(billingPhoneNumber = e.billingPhoneNumber)
            is BillingCompanyChangedEvent -> s.copy(billingCompany = e.billingCompany)
            is BillingStreetChangedEvent -> s.copy(billingStreet = e.billingStreet)
            is BillingApartmentChangedEvent -> s.copy(billingApartment = e.billingApartment)
            is BillingCityChangedEvent -> s.copy(billingCity = e.billingCity)
            is BillingStateChangedEvent -> s.copy(billingState = e.billingState)
            is BillingPostalCodeChangedEvent -> s.copy(billingPostalCode = e.billingPostalCode)
            is GarneVanResult.Loading -> s.copy(getKeyInProgres = true, error = null)
            is GarneVanResult.Success -> s.copy(getKeyInProgres = false, pieString = e.chaseCipherKey)
            is GarneVanResult.Error -> s.copy(getKeyInProgres = false, error = e.error.message ?: "")
            is PaymentSaved -> s.copy(advance = true)
            is RetryEvent -> s.copy(advance = false, error = null)
            is PlaceOrderState.Idle -> s.copy(cancelInProgress = true)
            is PlaceOrderState.Success -> s.copy(cancelInProgress = false, cancelDraftOrderSuccess = true)
            is PlaceOrderState.Error -> s.copy(cancelInProgress = false, error = e.error.message ?: "")
            else -> s
        }
    }

    /** MM/YY, a month from 01 to 12, not before the current month; else month and year are cleared. */
    private fun expirationChanged(s: TakePaymentFragmentViewModel, date: String): TakePaymentFragmentViewModel {
        // Accepts exactly two month digits from 01 to 12, a slash and two year digits. "1/25" and
        // "13/25" both fail.
        if (!Regex("^(0[1-9]|1[0-2])/[0-9]{2}$").matches(date)) {
            // Partial input is kept so the field shows what was typed, but it is flagged only once
            // five or more characters are in: "12/" is not flagged, while "13/25" is.
            return s.copy(expirationDate = date, expMonth = null, expYear = null, invalidExpirationDate = date.length >= 5)
        }
        val (month, year) = s.splitToPair(date)
        val now = java.util.Calendar.getInstance()
        // A two-digit year is read as 20NN, so "07/31" gives 2031.
        val fullYear = 2000 + year.toInt()
        // Calendar.MONTH counts from zero, hence the +1. The current month itself passes: with
        // MONTH at 5, an entry for this year passes from 06 upward.
        val current = fullYear > now.get(java.util.Calendar.YEAR) ||
            (fullYear == now.get(java.util.Calendar.YEAR) && month.toInt() >= now.get(java.util.Calendar.MONTH) + 1)
        // Only a current date fills expMonth and expYear. A past one keeps its text but clears
        // both and sets the invalid flag, which also blocks the key fetch on InitEvent.
        return if (current) s.copy(expirationDate = date, expMonth = month, expYear = year, invalidExpirationDate = false)
        else s.copy(expirationDate = date, expMonth = null, expYear = null, invalidExpirationDate = true)
    }
}
