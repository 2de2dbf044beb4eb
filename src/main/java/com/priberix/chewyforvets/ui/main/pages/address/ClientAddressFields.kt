package com.priberix.chewyforvets.ui.main.pages.address

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import com.priberix.chewyforvets.ui.main.MainActivity
import presenter.Presenter

/*
 * BaseFragment's managers under the names the client's addresses screen fills them by.
 */

var ClientAddressFragment.analyticsTracker: EventDispatcher
    get() = analyticsManager
    set(value) {
        analyticsManager = value
    }

var ClientAddressFragment.errorHandler: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

var ClientAddressFragment.accountRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

var ClientAddressFragment.practiceUseCase: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

var ClientAddressFragment.featureFlags: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

/**
 * The activity's presenter store, with the argument names the addresses screen passes: the
 * factory runs only when no presenter is stored under id.
 */
fun MainActivity.getOrCreatePresenter(id: String, factory: () -> Presenter<*, *>): Presenter<*, *> =
    getOrCreatePresenter(presenterKey = id, presenter = factory)
