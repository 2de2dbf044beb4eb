/*
 * Folds each incoming event into a new MainViewState by copying the previous state with one field
 * changed.
 */
package app.main

import app.base.Event
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import ei.*

object StateReducer : BiFunction<MainViewState, Any, MainViewState> {

    override fun apply(ps: MainViewState, o: Any): MainViewState {
        // EmptyEvent always sets biometricsIncentiveDismissed to true. Any input that matches no
        // branch returns the previous state unchanged; a stray String, for example, leaves every
        // field as it was.
        return when (o) {
            is MainEvent.CurrentUserChangedEvent ->
                ps.copy(user = o.user)
            is MainEvent.UseFingerprintLoginChangedEvent ->
                ps.copy(isUsingFingerprint = o.useFingerprint)
            is MainEvent.KeyboardStatusChangedEvent ->
                ps.copy(keyboardStatus = o.keyboardStatus)
            is MainEvent.ShowPendingBadgeChangedEvent ->
                ps.copy(showPendingBadge = o.show)
            is Event.BiometricsAvailableChangedEvent ->
                ps.copy(biometricsAvailable = o.available)
            is MainEvent.EmptyEvent ->
                ps.copy(biometricsIncentiveDismissed = true)
            else -> ps
        }
    }
}
