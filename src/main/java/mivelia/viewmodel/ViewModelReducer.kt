/*
 * Folds each order result state or screen event into a new ConfigureMiveliaFragmentViewModel by
 * copying only the changed fields, and any other value returns the state unchanged. Results set
 * the save and advance flags, and later results or AdvanceClickedEvent clear them again. Failures
 * set error, and Event.EmptyEvent clears it.
 */
package mivelia.viewmodel

import app.base.Event
import app.order.state.OrderActionState
import app.order.state.PlaceOrderState
import mivelia.viewmodel.ConfigureMiveliaEvent.AdvanceClickedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.MiveliaIsOnEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.DraftOrderChangedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.FrequencyChangedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.OrderIdChangedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.SaveAndContinueClickedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.ShowMoreToggledEvent
import hi.b_2

internal object ViewModelReducer : b_2<ConfigureMiveliaFragmentViewModel, Any, ConfigureMiveliaFragmentViewModel> {
	/**
	 * A failure whose throwable has a null message stores "" rather than null, so error != null
	 * still marks it. Failed keeps advance as it was, while Saving forces it to false.
	 * ShowMoreToggledEvent flips the current flag, so starting from false two toggles give true
	 * and then false.
	 */
	override fun a(t1: ConfigureMiveliaFragmentViewModel, t2: Any): ConfigureMiveliaFragmentViewModel =
			when (t2) {
				is OrderActionState.Saving -> t1.copy(saveInProgress = true, advance = false)
				is OrderActionState.Advancing -> t1.copy(saveInProgress = false, advance = true)
				is OrderActionState.Failed -> t1.copy(
						saveInProgress = false,
						error = t2.throwable.message.orEmpty()
				)
				is PlaceOrderState.Idle -> t1.copy(saveInProgress = true)
				is PlaceOrderState.Success -> t1.copy(saveInProgress = false, cancelDraftOrderSuccess = true)
				is PlaceOrderState.Error -> t1.copy(
						saveInProgress = false,
						cancelDraftOrderSuccess = false,
						error = t2.throwable.message.orEmpty())
				//event
				is OrderIdChangedEvent -> t1.copy(orderId = t2.orderId)
				is MiveliaIsOnEvent -> t1.copy(miveliaIsOn = t2.miveLiaIsOn)
				is FrequencyChangedEvent -> t1.copy(frequency = t2.frequency)
				is ShowMoreToggledEvent -> t1.copy(showMore = !t1.showMore)
				is SaveAndContinueClickedEvent -> t1.copy(saveAsDraft = t2.saveAsDraft)
				is Event.EmptyEvent -> t1.copy(error = null)
				is AdvanceClickedEvent -> t1.copy(advance = false)
				is DraftOrderChangedEvent -> t1.copy(draftOrder = t2.order)
				else -> t1
			}
}
