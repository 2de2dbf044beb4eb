/*
 * Gives the line editor its own names for the app component's getters, BaseFragment's manager
 * fields, EditScriptFragmentViewModel's state and PrescriptionFormBinding's views. Each member
 * forwards to one existing member and keeps no state of its own. A component getter pairs with the
 * BaseFragment property of the same name, such as orderFacade() and BaseFragment.orderFacade: the
 * getter fetches the service, and the setter stores it in the fragment field that its getter reads
 * back.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit

import account.AccountRepository
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsEvent
import app.base.BaseFragment
import app.binding.PrescriptionFormBinding
import app.di3.AppComponent
import app.draftorder.mapping.EditScriptFragmentViewModel
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import app.ui.variant.ProductViewBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import sigcode.SigCodeManager

/*
 * The component getters the line editor calls, named after what it fills with them.
 */
internal fun AppComponent.sessionManager(): auth4.SessionManager = getAppointmentRepository()
/**
 * The component's getter names do not match the types returned here: orderFacade() is
 * getNotificationManager() and accountRepository() is getOrderRepository(). The compiler checks
 * each call only against the declared return type.
 */
internal fun AppComponent.orderFacade(): OrderFacade = getNotificationManager()
internal fun AppComponent.accountRepository(): AccountRepository = getOrderRepository()
internal fun AppComponent.practiceUseCase(): PracticeUseCase = getCartRepository()
internal fun AppComponent.preferenceSettings(): PreferenceSettings = getAnalytics()
internal fun AppComponent.eventDispatcher(): EventDispatcher = getPreferences()
internal fun AppComponent.prescriptionRepository(): SigCodeManager = getPetRepository()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/*
 * BaseFragment's managers under the names the line editor fills them by.
 */
internal var BaseFragment.orderFacade: OrderFacade
    get() = orderManager
    set(value) { orderManager = value }
/**
 * Writing this property replaces BaseFragment's userManager, so any other code that reads
 * userManager sees the new value.
 */
internal var BaseFragment.accountRepository: AccountRepository
    get() = userManager
    set(value) { userManager = value }
internal var BaseFragment.practiceUseCase: PracticeUseCase
    get() = practiceManager
    set(value) { practiceManager = value }
internal var BaseFragment.preferenceSettings: PreferenceSettings
    get() = preferencesManager
    set(value) { preferencesManager = value }
internal var BaseFragment.eventDispatcher: EventDispatcher
    get() = analyticsManager
    set(value) { analyticsManager = value }

/** A message shown in the screen's alert. */
internal fun BaseFragment.showError(message: String?) = showAlert(message)

/**
 * Returns the receiver itself, not a new event.
 */
internal val AnalyticsEvent.instance: AnalyticsEvent get() = this

/*
 * The editor's state under the names the screen reads it by.
 */
internal val EditScriptFragmentViewModel.showSuggestions: Boolean? get() = eltaRaEnabled
internal val EditScriptFragmentViewModel.suggestions get() = eltaRa
internal val EditScriptFragmentViewModel.expirationDate get() = date
internal val EditScriptFragmentViewModel.inStock get() = itemInStock
/**
 * True only when itemInStock is false. In stock (true) and unknown (null) both give null, so a
 * null check on outOfStock cannot tell those two cases apart.
 */
internal val EditScriptFragmentViewModel.outOfStock: Boolean? get() = if (itemInStock == false) true else null
internal val EditScriptFragmentViewModel.closed get() = forceUserBack

/*
 * The form card's parts under the names the editor reads them by.
 */
internal val PrescriptionFormBinding.orderFlowProductSummaryView: ProductViewBinding
    get() = orderFlowProductSummary
internal val PrescriptionFormBinding.defaultProductSummaryView: View get() = defaultProductSummary
/**
 * Each read runs findViewById on the card's root again, because the view is not cached.
 */
internal val ProductViewBinding.viewDetails: TextView get() = root.findViewById(R.id.view_details)
internal val ProductViewBinding.outOfStock: TextView get() = root.findViewById(R.id.out_of_stock)

/** The activity's back presses: leaving the editor. */
internal fun BaseFragment.exitEvents(): ei.e<Any?> = ei.e.v(observeMainEvents())
