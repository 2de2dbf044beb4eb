package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.search

import app.base.BaseFragment
import app.di3.AppComponent
import app.tracking.EventDispatcher

/*
 * The component's getters, the base fragment's fields and helpers under the names the product
 * search reads them by.
 */
val AppComponent.orderManager get() = getNotificationManager()
val AppComponent.sessionManager get() = getAppointmentRepository()
val AppComponent.practiceManager get() = getCartRepository()
val AppComponent.userManager get() = getOrderRepository()
val AppComponent.analytics get() = getPreferences()
val AppComponent.errorReporter get() = getPreferences()
val AppComponent.productInteractor get() = getNetworkService()
val AppComponent.mainActivity get() = getMainActivity()

/** The screen's event dispatcher, which logs its events and errors. */
var SearchVariantsFragment.analytics: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }
var SearchVariantsFragment.errorReporter: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }

fun BaseFragment.getNavController() = navController

/** An error's message in the screen's alert. */
fun BaseFragment.showError(message: String?) = showAlert(message)
