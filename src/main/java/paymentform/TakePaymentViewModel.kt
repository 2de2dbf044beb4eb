/*
 * Holds the payment form's state. The order facade's draft-prescription stream becomes change
 * events, and the reducer folds those events and the form's field events into a new
 * TakePaymentFragmentViewModel by copying. The effect transformer splits one shared event stream
 * three ways. It passes every event through, turns a NoDataEvent into a GetKey request once the
 * latest state has a card number, a CVV and an accepted expiry, and sends payment information to
 * the order facade's payment step. The reducer has cases for the key request's Loading, Success
 * and Failed results.
 */
package paymentform

import app.base.Event
import app.garnevan.GarneVanResult as GarneVanEvent
import app.garnevan.GarneVanFlow
import app.garnevan.Action.GetKey
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Calendar
import app.order.sync.OrderFacade
import paymentform.PaymentFormEvent.*
import app.order.state.PrescriptionSetResult.PrescriptionSetFailure as DeletePrescriptionSuccess
import presenter.StatePresenter as Presenter

class TakePaymentViewModel(
    private val orderManager: OrderFacade,
    private val chaseGetKeyManager: GarneVanFlow
) : Presenter<Any, TakePaymentFragmentViewModel>() {
    /**
     * Each read builds a fresh default state with no error, no draft and billingSameAsShipping set
     * to true.
     */
    override val initialState: TakePaymentFragmentViewModel
        get() = TakePaymentFragmentViewModel()

    init {
        // Primary-constructor properties are assigned before init blocks run, so orderManager and
        // chaseGetKeyManager are already set when bind is called.
        bind()
    }

    override fun intents(): Flowable<Any> {
        return orderManager.getDraftPrescriptions()
                .map {
                    DraftPrescriptionChangedEvent(it)
                }
    }

    /**
     * Any event type not listed returns the state unchanged, and EmptyEvent clears a shown error.
     */
    override fun reducer(): BiFunction<TakePaymentFragmentViewModel, Any, TakePaymentFragmentViewModel> = BiFunction { s, e ->
        when (e) {
            is DraftPrescriptionChangedEvent -> s.copy(draftPrescription = e.draftPrescription)
            is DeletePrescriptionSuccess -> s.copy(success = true)
            is NameOnCardChangedEvent -> s.copy(nameOnCard = e.nameOnCard)
            is CardNumberChangedEvent -> s.copy(cardNumber = e.cardNumber)
            is ExpirationDateChangedEvent -> {
                // if regex doesn't match, clear month and year and display an error
                val match = Regex("^(0[1-9]|1[0-2])/20[2-9][0-9]$").matchEntire(e.expirationDate)
                // The regex accepts only MM/20YY with months 01 to 12 and years 2020 to 2099, so
                // 13/2030 and 3/2030 both fail here.
                var invalid = match == null
                // if regex doesn't match, don't continue
                if (!invalid) {
                    val (month, year) = s.splitExpiration(e.expirationDate)
                    val calendar = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, hence the +1. If it returns 3, the current
                    // year passes with 04 but fails with 03, and any later year passes.
                    val maxDate = year.toInt() > calendar.get(Calendar.YEAR) || (year.toInt() == calendar.get(Calendar.YEAR) && month.toInt() >= (calendar.get(Calendar.MONTH) + 1))
                    // if the date lies before the current month - display an error
                    if (maxDate) {
                        val (newMonth, newYear) = s.splitExpiration(e.expirationDate)
                        s.copy(expMonth = newMonth, expYear = newYear, invalidExpirationDate = false, expirationDate = e.expirationDate)
                    } else {
                        invalid = true
                        // Every branch keeps the raw text in expirationDate and nulls expMonth and
                        // expYear when the date is rejected. The key request waits until both are
                        // set again.
                        s.copy(expMonth = null, expYear = null, invalidExpirationDate = invalid, expirationDate = e.expirationDate)
                    }
                } else {
                    s.copy(expMonth = null, expYear = null, invalidExpirationDate = invalid, expirationDate = e.expirationDate)
                }
            }
            is CvvChangedEvent -> s.copy(cvv = e.cvv)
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
            is GarneVanEvent.Loading -> s.copy(getKeyInProgress = true)
            is GarneVanEvent.Success -> s.copy(pieString = e.pieString, getKeyInProgress = false)
            is GarneVanEvent.Failed -> s.copy(error = e.error.message ?: "", getKeyInProgress = false)
            is Event.EmptyEvent -> s.copy(error = null)
            else -> s
        }
    }

    /**
     * publish shares one upstream subscription among the three merged branches, so events are not
     * re-run per branch.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> = FlowableTransformer {
        it.publish { events ->
            Flowable.merge(
                    events, // pass every event on unchanged
                    events.ofType(NoDataEvent::class.java)
                            .withLatestFrom(states, BiFunction<NoDataEvent, TakePaymentFragmentViewModel, TakePaymentFragmentViewModel> { _, state -> state })
                            .filter { state -> state.cardNumber != null && state.cvv != null && state.expMonth != null && state.expYear != null }
                            .map {
                                // withLatestFrom drops any NoDataEvent that arrives before states
                                // has emitted. The filter drops it too while any card field is
                                // still null.
                                GetKey
                            }.compose(chaseGetKeyManager.transformer),
                    events.ofType(PaymentInformationChangedEvent::class.java).map { it.paymentInformation }.compose(orderManager.getSetPaymentStep))
        }
    }
}
