package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import app.di3.AppComponent
import base.mviPresenters
import com.priberix.chewyforvets.ui.main.MainActivity

/**
 * The component's members under the names the pet selection asks for them.
 */
internal fun AppComponent.analytics() = getOrderRepository()
internal fun AppComponent.repository() = getPetManager()
internal fun AppComponent.dataStore() = getLocalStorage()
internal fun AppComponent.orderProcessor() = getNotificationManager()
internal fun AppComponent.preferencesProvider() = getCartRepository()
internal fun AppComponent.analyticsManager() = getPreferences()
internal fun AppComponent.mainActivity() = getMainActivity()

/**
 * The activity keeps the pet selection's presenter under the key, as its presenter store keeps
 * the others: the factory runs only when none is kept.
 */
internal fun MainActivity.getOrCreatePresenter(key: String, factory: RxSelectPetPresenterFactory): Any =
    mviPresenters().getOrPut(key, factory)
