package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.base.CancelFlowFragment
import io.reactivex.rxjava3.core.Flowable
import presenter.UiEvent

/**
 * The overview's presenter, its state and factory (app.garretor) under the names the screen uses.
 */
typealias GarreTorFragmentPresenter = app.garretor.GarreTorViewModel
typealias GarreTorState = app.garretor.GarreTorFragmentViewModel
typealias GarreTorViewModelProvider = app.garretor.GarreTorViewModelProvider

internal fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

/** The confirmed cancels of the create flow. */
internal val CancelFlowFragment.cancelSubject get() = cancelEvents

/** The events every screen sends its presenter: the error dialog's dismissals. */
internal val BaseFragment.baseUiEvents: Flowable<UiEvent> get() = dismissEvents.map { it }
