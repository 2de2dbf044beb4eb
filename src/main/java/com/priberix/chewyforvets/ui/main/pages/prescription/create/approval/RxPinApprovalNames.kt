package com.priberix.chewyforvets.ui.main.pages.prescription.create.approval

import android.view.View
import app.base.CancelFlowFragment
import app.di3.AppComponent
import app.order.sync.OrderFacade
import prescription.approval.pinApprovalViewModel

/**
 * The PIN approval's presenter and state (prescription.approval) under the names the
 * screen uses.
 */
typealias RxPinApprovalFragmentPresenter = prescription.approval.PinApprovalViewModel
typealias PinApprovalState = prescription.approval.RxPinApprovalFragmentViewModel

/** The presenter's factory. */
internal fun PinApprovalProvider(orderManager: OrderFacade) = pinApprovalViewModel(orderManager)

/** The confirmed cancels of the create flow. */
internal val CancelFlowFragment.cancelSubject get() = cancelEvents

/** A request runs: the button takes no taps meanwhile (whether it is enabled is the PIN's). */
internal fun View.setInProgress(inProgress: Boolean) {
    isClickable = !inProgress
}

/** The component's members under the names the PIN approval reads. */
internal val AppComponent.orderManager get() = getNotificationManager()
internal val AppComponent.analytics get() = getAnalytics()
internal val AppComponent.appointmentRepository get() = getAppointmentRepository()
internal val AppComponent.orderRepository get() = getOrderRepository()
internal val AppComponent.cartRepository get() = getCartRepository()
internal val AppComponent.preferences get() = getPreferences()
internal val AppComponent.mainActivity get() = getMainActivity()

/** Shows the view, or hides it in the hidden state given. */
internal fun View.setVisibility(visible: Boolean, hiddenState: Int) = util.setVisibility(this, visible, hiddenState)
