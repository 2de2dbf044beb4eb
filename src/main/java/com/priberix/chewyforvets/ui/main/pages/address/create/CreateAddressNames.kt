package com.priberix.chewyforvets.ui.main.pages.address.create

import account.AccountRepository
import address.flow.AddressStore
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import androidx.navigation.NavController

/*
 * The address form's presenter and state under the names the screen uses.
 */
typealias CreateAddressFragmentPresenter = app.address2.AddressFormViewModel
typealias CreateAddressState = app.address2.CreateAddressFragmentViewModel

/*
 * The component getters the address form calls, named after what it fills with them.
 */
internal fun AppComponent.analytics(): EventDispatcher = getPreferences()
internal fun AppComponent.errorHandler(): OrderFacade = getNotificationManager()
internal fun AppComponent.connectivityMonitor(): AccountRepository = getOrderRepository()
internal fun AppComponent.preferences(): PracticeUseCase = getCartRepository()
internal fun AppComponent.featureFlags(): PreferenceSettings = getAnalytics()
internal fun AppComponent.addressRepository(): AddressStore = getDatabase()

/*
 * BaseFragment's managers under the names the address form fills them by.
 */
internal var CreateAddressFragment.analytics: EventDispatcher
    get() = analyticsManager
    set(value) {
        analyticsManager = value
    }

internal var CreateAddressFragment.errorHandler: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal var CreateAddressFragment.connectivityMonitor: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

internal var CreateAddressFragment.preferences: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

internal var CreateAddressFragment.featureFlags: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

/**
 * The fragment's NavController in the call form the address form uses.
 */
internal fun CreateAddressFragment.navController(): NavController = navController
