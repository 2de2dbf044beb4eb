package com.priberix.chewyforvets.ui.main.pages.orders.create.pin

import account.AccountRepository
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import com.priberix.chewyforvets.ui.main.MainActivity
import presenter.Presenter

/*
 * The PIN screen's presenter and state under the names it reads them by, and the component
 * getters and managers it fills, named as it calls them.
 */
typealias ApprovalPinState = app.draftorder.approval.ApprovalPinFragmentViewModel
typealias ApprovalPinFragmentPresenter = app.draftorder.approval.ApprovalPinViewModel
typealias DraftOrderQueryMapper = app.draftorder.approval.DraftOrderQueryMapper
typealias ApprovalPinViewModelFactory = app.draftorder.approval.ApprovalPinViewModelFactory

internal fun AppComponent.orderDaoFacade(): OrderFacade = getNotificationManager()
internal fun AppComponent.userRepository(): AccountRepository = getOrderRepository()
internal fun AppComponent.clinicRepository(): PracticeUseCase = getCartRepository()
internal fun AppComponent.preferences(): PreferenceSettings = getAnalytics()
internal fun AppComponent.sessionManager() = getAppointmentRepository()
internal fun AppComponent.analyticsManager() = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

internal var ApprovalPinFragment.orderDaoFacade: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal var ApprovalPinFragment.userRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

internal var ApprovalPinFragment.clinicRepository: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

internal var ApprovalPinFragment.preferences: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

/** The presenter store's lookup, for a factory typed () -> Any (the PIN presenter's). */
internal fun MainActivity.getOrCreatePresenter(key: String, factory: () -> Any): Presenter<*, *> =
    getOrCreatePresenter(key) { factory() as Presenter<*, *> }

/** The order's fulfilment status by name, empty while the order has none. */
internal val prescriptions.FulfillmentStatus?.name: String get() = this?.name.orEmpty()
