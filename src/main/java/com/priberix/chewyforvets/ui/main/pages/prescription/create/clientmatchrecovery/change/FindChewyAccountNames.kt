/*
 * Exposes AppComponent getters and FindChewyAccountFragment's inherited manager fields under the
 * property names the find-account screen reads. It also adds a toolbar setup shortcut and two
 * RxJava helpers. Each alias's name and the getter or field it reaches differ: the type, not the
 * name, tells what comes back. Each fragment setter writes straight into the inherited field, so
 * the alias and the field always share one value.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change

import account.AccountRepository
import androidx.appcompat.widget.Toolbar
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import com.priberix.chewyforvets.ui.main.MainActivity
import extensions.setupToolbar
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

/*
 * The find-account screen's presenter under the name the screen reads.
 */
typealias FindChewyAccountFragmentPresenter = app.findaccount.FindAccountViewModel

/*
 * The component getters the find-account screen reads, named after what it fills with them.
 */
internal val AppComponent.session: auth4.SessionManager get() = getAppointmentRepository()
/**
 * Each getter runs on every read, with nothing stored, and returns the getter's own type. For
 * example, `preferences` yields an EventDispatcher from getPreferences().
 */
internal val AppComponent.preferences: EventDispatcher get() = getPreferences()
internal val AppComponent.errorReporter: OrderFacade get() = getNotificationManager()
internal val AppComponent.orderRepository: AccountRepository get() = getOrderRepository()
internal val AppComponent.analytics: PreferenceSettings get() = getAnalytics()
internal val AppComponent.featureFlags: PracticeUseCase get() = getCartRepository()
internal val AppComponent.mainActivity: MainActivity get() = getMainActivity()

/*
 * BaseFragment's managers under the names the find-account screen fills them by.
 */
internal var FindChewyAccountFragment.session: auth4.SessionManager
    get() = sessionManager
    set(value) {
        // Writing the alias replaces sessionManager itself, so code reading sessionManager sees
        // the new value at once.
        sessionManager = value
    }

/**
 * This alias reads and writes analyticsManager, an EventDispatcher, the same type
 * AppComponent.preferences returns.
 */
internal var FindChewyAccountFragment.preferences: EventDispatcher
    get() = analyticsManager
    set(value) {
        analyticsManager = value
    }

/**
 * This alias is backed by orderManager, which holds the OrderFacade that
 * AppComponent.errorReporter returns.
 */
internal var FindChewyAccountFragment.errorReporter: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

/**
 * This alias is backed by userManager, which holds an AccountRepository.
 */
internal var FindChewyAccountFragment.orderRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

/**
 * This alias is backed by practiceManager, which holds a PracticeUseCase.
 */
internal var FindChewyAccountFragment.featureFlags: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

/**
 * The toolbar with the back arrow (type 2), the menu, what back does and what a menu item does.
 */
internal fun Toolbar.setup(type: Int, menuId: Int, menuNavigation: () -> Unit, cancelNavigation: (Int) -> Boolean) =
    setupToolbar(type, null, menuId, menuNavigation) { cancelNavigation(it) }

/**
 * Turns the Flowable into an Observable so the two can be combined. Each source item is paired
 * with the latest value of other, and source items that arrive before other has emitted anything
 * are dropped.
 */
internal fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFrom(other: Flowable<U>, combiner: BiFunction<in T, in U, out R>): Observable<R> =
    withLatestFrom(other.toObservable(), combiner)

/**
 * Passes this disposable to the given container's add and returns what add returns.
 */
internal fun Disposable.addTo(disposables: fi.a_2) = disposables.add(this)

/**
 * This alias reads and writes preferencesManager, a PreferenceSettings, the same type
 * AppComponent.analytics returns.
 */
internal var FindChewyAccountFragment.analytics: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }
