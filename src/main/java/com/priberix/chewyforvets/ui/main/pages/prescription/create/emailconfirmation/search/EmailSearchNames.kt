package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import account.AccountRepository
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher

/*
 * The component getters the e-mail search calls, named after what it fills with them.
 */
internal fun AppComponent.getAnalyticsTracker(): EventDispatcher = getPreferences()
internal fun AppComponent.getResourceProvider(): PracticeUseCase = getCartRepository()
internal fun AppComponent.getSessionManager(): auth4.SessionManager = getAppointmentRepository()
internal fun AppComponent.getPreferenceStore(): PreferenceSettings = getAnalytics()
internal fun AppComponent.getErrorHandler(): OrderFacade = getNotificationManager()

/*
 * BaseFragment's managers under the names the e-mail search fills them by.
 */
internal var EmailSearchFragment.analyticsTracker: EventDispatcher
    get() = analyticsManager
    set(value) {
        analyticsManager = value
    }

internal var EmailSearchFragment.resourceProvider: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

internal var EmailSearchFragment.orderFacade: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

internal var EmailSearchFragment.preferenceStore: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

internal var EmailSearchFragment.errorHandler: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal fun EmailSearchFragment.navController() = navController

/** Back to the screen before, from the toolbar's arrow or its cancel item. */
internal fun EmailSearchFragment.closeScreen() = navigateBack()

/** Back stays off while a search runs. */
internal fun EmailSearchFragment.setControlsEnabled(enabled: Boolean) = setBackEnabled(enabled)

/** The main screen's events (a tab tapped again) that end the search. */
internal fun EmailSearchFragment.exitEvents(): ei.e<Any> = ei.e.adapt(observeMainEvents())

/** Drops the stored presenter, so the next search starts afresh. */
internal fun EmailSearchFragment.releasePresenter(key: String) = openPage(key)
