package com.priberix.chewyforvets.ui.main.pages.directory.clients.profile

import com.priberix.chewyforvets.ui.main.MainActivity
import presenter.Presenter

/**
 * The activity's presenter store, with the argument names the client profile passes: the
 * factory runs only when no presenter is stored under fragmentTag.
 */
fun MainActivity.getOrCreatePresenter(fragmentTag: String, factory: () -> Presenter<*, *>): Presenter<*, *> =
    getOrCreatePresenter(presenterKey = fragmentTag, presenter = factory)
