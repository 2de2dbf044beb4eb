package com.priberix.chewyforvets.ui.main.pages.orders.create.email

import app.base.BaseFragment
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import account.AccountRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Flowable
import com.priberix.chewyforvets.ui.main.MainActivity

/** The e-mail step's presenter, as the screen names it. */
typealias EmailConfirmationFragmentPresenter = emailconfirmation.EmailConfirmationViewModel

/*
 * The component getters the screen calls, named after the types they return.
 */
internal fun AppComponent.sessionManager() = getAppointmentRepository()
internal fun AppComponent.preferenceSettings() = getAnalytics()
internal fun AppComponent.eventDispatcher() = getPreferences()
internal fun AppComponent.orderFacade() = getNotificationManager()
internal fun AppComponent.accountRepository() = getOrderRepository()
internal fun AppComponent.practiceUseCase() = getCartRepository()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/*
 * The base fragment's managers under the names the screen fills them by.
 */
internal var BaseFragment.preferenceSettings: PreferenceSettings
    get() = preferencesManager
    set(value) { preferencesManager = value }
internal var BaseFragment.eventDispatcher: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }
internal var BaseFragment.orderFacade: OrderFacade
    get() = orderManager
    set(value) { orderManager = value }
internal var BaseFragment.accountRepository: AccountRepository
    get() = userManager
    set(value) { userManager = value }
internal var BaseFragment.practiceUseCase: PracticeUseCase
    get() = practiceManager
    set(value) { practiceManager = value }

/** Drops the presenter kept under key in the activity's presenter store. */
internal fun BaseFragment.releasePresenter(key: String) {
    (activity as? MainActivity)?.removePresenter(key)
}

/** The toolbar's back presses (observeMainEvents), as an RxJava 2 stream. */
internal fun BaseFragment.injectMainEvents(): Observable<*> = Observable.fromPublisher(observeMainEvents())

/*
 * The screen reads the presenter's state stream with RxJava 2 operators: these take it on as an
 * RxJava 2 Observable.
 */
internal fun <T : Any> Flowable<T>.filter(predicate: io.reactivex.functions.Predicate<in T>): Observable<T> =
    Observable.fromPublisher(this).filter(predicate)

internal fun <T : Any, R : Any> Flowable<T>.map(mapper: io.reactivex.functions.Function<in T, out R>): Observable<R> =
    Observable.fromPublisher(this).map(mapper)

internal fun <T : Any, K : Any> Flowable<T>.distinctUntilChanged(keySelector: io.reactivex.functions.Function<in T, K>): Observable<T> =
    Observable.fromPublisher(this).distinctUntilChanged(keySelector)

/** The typed text without its value at subscription, as an RxJava 2 Observable. */
internal fun <T : Any> eh.a_2<T>.skipInitialValue(): Observable<T> =
    Observable.fromPublisher(toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)).skip(1)

/** Keeps an RxJava 2 subscription with the screen's others, disposed with them. */
internal fun fi.a_2.add(disposable: io.reactivex.disposables.Disposable): Boolean =
    add(io.reactivex.rxjava3.disposables.Disposable.fromAction { disposable.dispose() })

/** The typed e-mail, as the screen reads it. */
internal val emailconfirmation.EmailConfirmationState.enteredEmail get() = email
