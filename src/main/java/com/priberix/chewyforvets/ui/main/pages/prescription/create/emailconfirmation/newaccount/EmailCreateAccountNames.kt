package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.newaccount

import app.base.BaseFragment
import app.di3.AppComponent

/*
 * The component getters the create-account screen calls, named after the fragment fields it
 * fills with them.
 */
internal fun AppComponent.orderManager() = getNotificationManager()
internal fun AppComponent.preferencesManager() = getAnalytics()
internal fun AppComponent.sessionManager() = getAppointmentRepository()
internal fun AppComponent.userManager() = getOrderRepository()
internal fun AppComponent.practiceManager() = getCartRepository()
internal fun AppComponent.analyticsManager() = getPreferences()

/** Whether back is taken, as a property. */
internal var BaseFragment.isBackEnabled: Boolean
    get() = isBackEnabled()
    set(value) = setBackEnabled(value)

/** The screen as its menu listener takes it. */
internal val EmailCreateAccountFragment.fragment get() = this
