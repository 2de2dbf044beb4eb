/*
 * Extension properties that give the client profile five other names for its manager properties.
 * Each getter and setter reads and writes the same underlying property, so a value set under one
 * name is seen under the other.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.profile

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher

/*
 * BaseFragment's managers under the names the client profile fills them by.
 */

var ClientProfileFragment.configuration: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

var ClientProfileFragment.eventTracker: EventDispatcher
    get() = analyticsManager
    set(value) {
        analyticsManager = value
    }

var ClientProfileFragment.practiceRepository: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

var ClientProfileFragment.userRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

/**
 * This reads and writes orderManager, an OrderFacade, not a separate logging object.
 */
var ClientProfileFragment.logger: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }
