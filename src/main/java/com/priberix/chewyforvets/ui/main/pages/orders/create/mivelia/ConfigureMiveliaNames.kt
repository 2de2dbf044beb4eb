package com.priberix.chewyforvets.ui.main.pages.orders.create.mivelia

import account.AccountRepository
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import base.Injector
import com.priberix.chewyforvets.ui.main.MainActivity
import data.order.OrderDetails
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Flowable
import mivelia.viewmodel.ConfigureMiveliaEvent
import mvi.MviIntent
import org.reactivestreams.Publisher
import presenter.Presenter

/*
 * The recurring-delivery screen's presenter, state and intents under the names the screen reads
 * them by, and the component getters, managers and helpers it calls.
 */
typealias ConfigureMiveliaFragmentPresenter = mivelia.viewmodel.ConfigureMiveliaViewModel
typealias ConfigureMiveliaFragmentPresenterFactory = mivelia.viewmodel.ConfigureMiveliaViewModelFactory
typealias ConfigureMiveliaViewState = mivelia.viewmodel.ConfigureMiveliaFragmentViewModel

/** The presenter's events under the screen's intent names. */
object ConfigureMiveliaIntent {
    typealias Save = ConfigureMiveliaEvent.SaveAndContinueClickedEvent
    typealias CancelOrder = ConfigureMiveliaEvent.BackClickedEvent
    typealias NavigatedAway = ConfigureMiveliaEvent.AdvanceClickedEvent
    typealias ShowMoreClicked = ConfigureMiveliaEvent.ShowMoreToggledEvent
    typealias UserMiveliaToggled = ConfigureMiveliaEvent.MiveliaIsOnEvent

    /** The picked frequency (weeks) with the label the picker showed for it. */
    fun FrequencySelected(frequency: Pair<Int, Any?>) =
        ConfigureMiveliaEvent.FrequencyChangedEvent(frequency.first to frequency.second.toString())
}

internal val ConfigureMiveliaViewState.isDone get() = cancelDraftOrderSuccess
internal val ConfigureMiveliaViewState.isMiveliaOn get() = miveliaIsOn
internal val ConfigureMiveliaViewState.isShowingMore get() = showMore
internal val ConfigureMiveliaViewState.isLoading get() = saveInProgress
internal val ConfigureMiveliaViewState.isSubmitted get() = advance
internal val ConfigureMiveliaViewState.isSavedAsDraft get() = saveAsDraft
internal val ConfigureMiveliaViewState.orderDetails get() = draftOrder

internal val OrderDetails.customerId get() = clientId

/** The order's approval status by name, empty while the order has none. */
internal val prescriptions.ApprovalStatus?.name: String get() = this?.name.orEmpty()

internal fun Injector.component(context: Context): AppComponent = appComponent(context)
internal fun AppComponent.ordersRepository(): OrderFacade = getNotificationManager()
internal fun AppComponent.accountRepository(): AccountRepository = getOrderRepository()
internal fun AppComponent.clinicRepository(): PracticeUseCase = getCartRepository()
internal fun AppComponent.sessionManager(): auth4.SessionManager = getAppointmentRepository()
internal fun AppComponent.preferences(): PreferenceSettings = getAnalytics()
internal fun AppComponent.analyticsTracker(): EventDispatcher = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

internal fun MainActivity.getPresenter(key: String, factory: () -> Presenter<*, *>) = getOrCreatePresenter(key, factory)

/* BaseFragment's managers under the names the screen fills them by. */
internal var ConfigureMiveliaFragment.ordersRepository: OrderFacade
    get() = orderManager
    set(value) { orderManager = value }
internal var ConfigureMiveliaFragment.accountRepository: AccountRepository
    get() = userManager
    set(value) { userManager = value }
internal var ConfigureMiveliaFragment.clinicRepository: PracticeUseCase
    get() = practiceManager
    set(value) { practiceManager = value }
internal var ConfigureMiveliaFragment.preferences: PreferenceSettings
    get() = preferencesManager
    set(value) { preferencesManager = value }
internal var ConfigureMiveliaFragment.analyticsTracker: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }

internal fun ConfigureMiveliaFragment.analytics(): EventDispatcher = analyticsManager

internal fun ConfigureMiveliaFragment.navController(): NavController = NavHostFragment.findNavController(this)

/** An error message from the state, shown in the base screen's alert. */
internal fun BaseFragment.showError(message: String) = showAlert(message)

/** The base screen's alert dismissals, which clear the state's error (Event.EmptyEvent). */
@Suppress("UNCHECKED_CAST")
internal val ConfigureMiveliaFragment.commonIntents: io.reactivex.Observable<MviIntent>
    get() = io.reactivex.Observable.fromPublisher(dismissEvents as Publisher<MviIntent>)

/*
 * The screen is written on RxJava 2 and its presenter on RxJava 3: its state (a Flowable) is
 * observed on the RxJava 2 main-thread scheduler, combined with the RxJava 2 menu events, and the
 * RxJava 2 subscriptions join the screen's disposables.
 */
internal fun <T : Any> Flowable<T>.observeOn(scheduler: io.reactivex.Scheduler): Flowable<T> =
    observeOn(RxJavaBridge.toV3Scheduler(scheduler))

internal fun <T : Any, U : Any, R : Any> io.reactivex.Observable<T>.withLatestFrom(
    other: Publisher<U>,
    combiner: io.reactivex.functions.BiFunction<in T, in U, out R>
): io.reactivex.Observable<R> = withLatestFrom(io.reactivex.Observable.fromPublisher(other), combiner)

internal fun fi.a_2.add(disposable: io.reactivex.disposables.Disposable) = add(RxJavaBridge.toV3Disposable(disposable))
