package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import account.AccountRepository
import app.base.BaseFragment
import app.di3.AppComponent
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import app.zip.DateFormatter
import auth4.SessionManager
import com.priberix.chewyforvets.ui.main.MainActivity

/*
 * The component's parts under the names the reasons screen reads them by.
 */
internal val AppComponent.accountRepository: AccountRepository get() = getOrderRepository()
internal val AppComponent.eventDispatcher: EventDispatcher get() = getPreferences()
internal val AppComponent.preferenceSettings: PreferenceSettings get() = getAnalytics()
internal val AppComponent.practiceUseCase: PracticeUseCase get() = getCartRepository()
internal val AppComponent.sessionManager: SessionManager get() = getAppointmentRepository()
internal val AppComponent.dateFormatter: DateFormatter get() = DateFormatter
internal val AppComponent.mainActivity: MainActivity get() = getMainActivity()

/*
 * BaseFragment's managers under the names the reasons screen fills them by.
 */
internal var BaseFragment.accountRepository: AccountRepository
    get() = userManager
    set(value) { userManager = value }
internal var BaseFragment.eventDispatcher: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }
internal var BaseFragment.preferenceSettings: PreferenceSettings
    get() = preferencesManager
    set(value) { preferencesManager = value }
internal var BaseFragment.practiceUseCase: PracticeUseCase
    get() = practiceManager
    set(value) { practiceManager = value }

/** The date formatter is an object; the screen's copy of it is that object. */
internal var BaseFragment.dateFormatter: DateFormatter
    get() = DateFormatter
    set(@Suppress("UNUSED_PARAMETER") value) {}
