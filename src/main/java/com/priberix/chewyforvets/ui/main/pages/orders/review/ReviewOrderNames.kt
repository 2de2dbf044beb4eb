package com.priberix.chewyforvets.ui.main.pages.orders.review

import android.content.Context
import app.di3.AppComponent
import app.draft.model.ApprovalMode
import app.draft.model.DraftOrder
import app.draft.model.PaymentInformation
import app.order.sync.OrderFacade
import base.getActivityComponent
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter

/*
 * The review's presenter, state and events under the names the screen reads them by, and the
 * component getters, managers and helpers it calls.
 */
typealias ReviewOrderFragmentPresenter = app.reviewOrder.ReviewOrderViewModel

internal val app.reviewOrder.ReviewOrderState.cancelOrderSuccess get() = cancelDraftOrderSuccess

/** The approval mode the placed order took: pay now or later × approve now or later. */
internal val DraftOrder.approvalMode: ApprovalMode get() = paymentState()
internal val DraftOrder.paymentInformation: PaymentInformation? get() = payment

internal fun AppComponent.orderFacade(): OrderFacade = getNotificationManager()
internal fun AppComponent.preferences() = getAnalytics()
internal fun AppComponent.session() = getAppointmentRepository()
internal fun AppComponent.user() = getOrderRepository()
internal fun AppComponent.practice() = getCartRepository()
internal fun AppComponent.analytics() = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

internal var ReviewOrderFragment.orderStep: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal fun MainActivity.getOrCreatePresenter(tag: String, factory: () -> Presenter<*, *>) = getOrCreatePresenter(tag, factory)

internal val app.user.UserDetails.fullName get() = getFullName()

/** The order's approval status by name, empty while the order has none. */
internal val prescriptions.ApprovalStatus?.name: String get() = this?.name.orEmpty()

/** A card payment carries the billing address the review shows. */
internal val PaymentInformation.showBillingAddress get() = payment != null

internal val mivelia.Mivelia.enabled get() = flag
internal val mivelia.Mivelia.frequency get() = count

/** The base screen's dismissals (an alert closed), which clear the review's errors. */
@Suppress("UNCHECKED_CAST")
internal val ReviewOrderFragment.baseEvents: Observable<presenter.ViewEvent>
    get() = dismissEvents.toObservable() as Observable<presenter.ViewEvent>

internal fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFrom(other: Flowable<U>, combiner: BiFunction<in T, in U, out R>): Observable<R> =
    withLatestFrom(other.toObservable(), combiner)
