package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import account.AccountRepository
import app.base.BaseFragment
import app.di3.AppComponent
import app.obvitro.ApproveState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import androidx.appcompat.widget.Toolbar
import com.priberix.chewyforvets.ui.main.MainActivity
import extensions.setupToolbar as setupToolbarInExtensions
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import presenter.Presenter

/*
 * The approve screen's presenter and state under the names it reads.
 */
typealias ApprovePrescriptionFragmentPresenter = app.obvitro.ApproveViewModel

internal val ApproveState.isLoading get() = inProgress

/*
 * The component getters the approve screen calls, named after what it fills with them.
 */
internal fun AppComponent.repository(): OrderFacade = getNotificationManager()
internal fun AppComponent.sessionManager(): auth4.SessionManager = getAppointmentRepository()
internal fun AppComponent.preferences(): PracticeUseCase = getCartRepository()
internal fun AppComponent.errorHandler(): AccountRepository = getOrderRepository()
internal fun AppComponent.featureFlags(): PreferenceSettings = getAnalytics()
internal fun AppComponent.analyticsManager(): EventDispatcher = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/*
 * BaseFragment's managers under the names the approve screen fills them by.
 */
internal var ApprovePrescriptionFragment.repository: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal var ApprovePrescriptionFragment.preferences: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

internal var ApprovePrescriptionFragment.errorHandler: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

internal var ApprovePrescriptionFragment.featureFlags: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

/** Whether back is taken, as a property. */
internal var BaseFragment.isBackEnabled: Boolean
    get() = isBackEnabled()
    set(value) = setBackEnabled(value)

internal fun Toolbar.setupToolbar(displayState: Int, onBackClicked: () -> Unit) =
    setupToolbarInExtensions(displayState, onNavigationClick = onBackClicked)

internal fun MainActivity.getOrCreatePresenter(tag: String, factory: () -> Presenter<*, *>) = getOrCreatePresenter(tag, factory)

/*
 * The screen's state stream read through its RxJava 2 function objects (the mappers and filters
 * beside it), and its subscriptions kept in the fragment's view disposables.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R : Any> Flowable<*>.map(mapper: io.reactivex.functions.Function<*, R>): Flowable<R> =
    (this as Flowable<Any>).map { (mapper as io.reactivex.functions.Function<Any, R>).apply(it) }

internal fun <T : Any> Flowable<T>.filter(predicate: io.reactivex.functions.Predicate<in T>): Flowable<T> =
    filter { predicate.test(it) }

internal fun <T : Any, K : Any> Flowable<T>.distinctUntilChanged(selector: io.reactivex.functions.Function<in T, K?>): Flowable<T> =
    distinctUntilChanged { a: T, b: T -> selector.apply(a) == selector.apply(b) }

internal fun <T : Any> Flowable<T>.skipInitialValue(): Flowable<T> = skip(1)

internal fun Disposable.addTo(disposables: fi.a_2) = disposables.add(this)
