package com.priberix.chewyforvets.ui.main.pages.directory.clients.fragment

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import com.priberix.chewyforvets.ui.main.MainActivity
import presenter.Presenter

/*
 * BaseFragment's managers under the names the client search fills them by, and the activity's
 * presenter store in the form it calls.
 */

var ClientsFragment.notificationManager: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

var ClientsFragment.userRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

var ClientsFragment.orderRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

var ClientsFragment.cartRepository: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

fun MainActivity.orCreatePresenter(key: String, factory: () -> Any): Presenter<*, *> =
    getOrCreatePresenter(key) { factory() as Presenter<*, *> }
