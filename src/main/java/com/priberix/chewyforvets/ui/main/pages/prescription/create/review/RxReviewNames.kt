package com.priberix.chewyforvets.ui.main.pages.prescription.create.review

import android.view.View
import app.base.BaseFragment
import app.base.CancelFlowFragment
import app.di3.AppComponent
import app.draft.model.DraftPrescription
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.tracking.EventDispatcher
import auth4.SessionManager
import account.AccountRepository
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Flowable
import presenter.Presenter
import presenter.UiEvent
import app.preferences.PreferenceSettings

// The review's names for the component, the base fragment's managers and events, and the draft.

internal fun AppComponent.prescriptionRepository(): OrderFacade = getNotificationManager()
internal fun AppComponent.petRepository(): PreferenceSettings = getAnalytics()
internal fun AppComponent.clinicRepository(): PracticeUseCase = getCartRepository()
internal fun AppComponent.vetRepository(): AccountRepository = getOrderRepository()
internal fun AppComponent.accountRepository(): SessionManager = getAppointmentRepository()
internal fun AppComponent.analyticsTracker(): EventDispatcher = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

internal var BaseFragment.prescriptionRepository: OrderFacade
    get() = orderManager
    set(value) { orderManager = value }
internal var BaseFragment.petRepository: PreferenceSettings
    get() = preferencesManager
    set(value) { preferencesManager = value }
internal var BaseFragment.clinicRepository: PracticeUseCase
    get() = practiceManager
    set(value) { practiceManager = value }
internal var BaseFragment.vetRepository: AccountRepository
    get() = userManager
    set(value) { userManager = value }
internal var BaseFragment.accountRepository: SessionManager
    get() = sessionManager
    set(value) { sessionManager = value }
internal var BaseFragment.analyticsTracker: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }
internal val BaseFragment.tracker: EventDispatcher get() = analyticsManager

/** The activity's presenter store, as the review asks it. */
internal fun MainActivity.findOrCreatePresenter(key: String, factory: () -> Presenter<*, *>) = getOrCreatePresenter(key, factory)

/** Forgets the presenter kept under the key. */
internal fun BaseFragment.clearPresenter(key: String) = openPage(key)

/** Back navigation locked while a request runs. */
internal fun BaseFragment.setNavigationEnabled(enabled: Boolean) = setBackEnabled(enabled)

/** The events every screen sends: the error dialog's dismissals. */
internal val BaseFragment.navigationEvents: Flowable<UiEvent> get() = dismissEvents.map { it }

/** The main screen's resets (a tab tapped again). */
internal fun BaseFragment.resetEvents(): ei.e<Any> = ei.e.adapt(observeMainEvents())

/** The confirmed cancels of the create flow. */
internal val CancelFlowFragment.cancelConfirmed get() = cancelEvents

/** The draft prescription's new prescriptions, as the review lists them (productType: their kind). */
internal val DraftPrescription.retailOrderLines get() = prescriptions.map { rxreview.ReviewLine(it) }

/** A request runs: the button takes no taps meanwhile. */
internal fun View.setInProgress(inProgress: Boolean) {
    isClickable = !inProgress
}

/** The signed-in session checked again before the flow goes on. */
internal val SessionManager.profileRepository get() = ProfileCheck(this)

internal class ProfileCheck(private val session: SessionManager) {
    fun refreshProfile(@Suppress("UNUSED_PARAMETER") ignored: Any?): ei.p_2<Boolean> = ei.p_2.adapt(session.isSignedIn().firstOrError())
}
