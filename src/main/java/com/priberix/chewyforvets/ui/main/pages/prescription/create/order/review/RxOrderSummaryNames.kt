package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import address2.Address
import androidx.navigation.NavController
import app.base.BaseFragment
import app.draft.model.DraftPrescription
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionItem
import app.mapper.OrderSummaryEvent
import app.money.Money
import app.payments.card.OrderPayment
import app.user.AddressDetails
import app.user.UserDetails
import com.priberix.chewyforvets.ui.main.MainActivity
import hi.f_2
import presenter.FlowablePresenter
import summary.OrderPriceSummary

/*
 * The order summary's presenter, state, intents and the members its screen reads, under the names
 * the screen reads them by.
 */

typealias OrderSummaryState = app.mapper.OrderSummaryState
typealias RxOrderSummaryFragmentPresenter = app.mapper.OrderSummaryViewModel
typealias RxOrderSummaryPresenterFactory = app.mapper.OrderSummaryViewModelProvider

/** The screen's intents: pull to refresh, the client edited (load again), submit (place the order). */
object RxOrderSummaryIntent {
    typealias Refresh = OrderSummaryEvent.RefreshEvent
    typealias UserUpdated = OrderSummaryEvent.ResetEvent
    typealias SubmitOrder = OrderSummaryEvent.DismissEvent
}

val OrderSummaryState.client get() = user
val OrderSummaryState.draftOrder get() = draftPrescription
val OrderSummaryState.totals get() = orderPriceSummary
val OrderSummaryState.fetchingOrder get() = fetchUserDetailsInProgress
val OrderSummaryState.fetchingPrices get() = fetchOrderPriceSummaryInProgress
val OrderSummaryState.refreshingOrder get() = refreshUserDetailsInProgress
val OrderSummaryState.refreshingPrices get() = refreshOrderPriceSummaryInProgress
val OrderSummaryState.orderCreated get() = success
val OrderSummaryState.submitting get() = submitOrderInProgress

val DraftPrescription.veterinarian get() = vetSummary

val PaymentInformation.sameAsShipping get() = billingAddressSameAsShipping
val PaymentInformation.cardBrand get() = cardType
val PaymentInformation.card get() = payment
val PaymentInformation.cardholderName get() = nameOnCard
val OrderPayment.lastFour get() = ccLastDigits
val OrderPayment.expirationMonth get() = ccExpMonth
val OrderPayment.expirationYear get() = ccExpYear

val OrderPriceSummary.shipping get() = shippingPrice
val OrderPriceSummary.taxes get() = salesTax

val UserDetails.shippingAddress get() = defaultShipmentAddress
fun UserDetails.fullName() = getFullName()

val PrescriptionItem.imageUrl get() = thumbnailUrl
val PrescriptionItem.name get() = productName
val PrescriptionItem.price get() = clinicPrice

fun Address.formatted() = format()
fun AddressDetails.formatted() = formatAddress()
fun Money?.formatted() = this?.format().orEmpty()

/** Cancel: whether the new prescriptions were approved with a PIN, for the prescriptions tab's message. */
object CancelStateSelector : f_2<OrderSummaryState, Boolean> {
    override fun c(state: OrderSummaryState): Boolean = state.draftPrescription?.pin != null
}

fun BaseFragment.navController(): NavController = navController

fun BaseFragment.removePresenter(key: String) = openPage(key)

/** The presenter store's lookup for an RxJava 2 presenter: kept in the store through its holder. */
fun MainActivity.getPresenter(key: String, factory: () -> FlowablePresenter<*, *>): FlowablePresenter<*, *> =
    (getOrCreatePresenter(key) { FlowablePresenter.Holder(factory()) } as FlowablePresenter.Holder).presenter

/** Shows the pet on the card. */
fun com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard.bind(pet: app.pet2.PetDetails) = bindPet(pet)

/** Up: back to the card form. */
fun BaseFragment.navigateUp() = navigateBack()

/** The screen is left by back or up. */
fun BaseFragment.exitEvents() = observeMainEvents()
