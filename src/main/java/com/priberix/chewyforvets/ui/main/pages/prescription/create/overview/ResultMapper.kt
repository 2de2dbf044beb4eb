/*
 * Turns each continue button click into a RefreshEvent for the presenter.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Function
import app.garretor.GarreTorEvent

object ResultMapper : Function<Unit, GarreTorEvent> {
    override fun apply(item: Unit): GarreTorEvent {
        return GarreTorEvent.RefreshEvent
    }
}
