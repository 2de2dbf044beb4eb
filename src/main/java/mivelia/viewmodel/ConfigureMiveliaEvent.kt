/*
 * UI events of the mivelia configuration screen. ViewModelReducer folds each event into
 * ConfigureMiveliaFragmentViewModel, and the save and back clicks also start the save and cancel
 * paths in ConfigureMiveliaViewModel.
 */
package mivelia.viewmodel

import app.draft.model.DraftOrder
import presenter.UiEvent

sealed class ConfigureMiveliaEvent : UiEvent {
	/**
	 * saveAsDraft defaults to false, and the reducer copies it into state.
	 */
	data class SaveAndContinueClickedEvent(val saveAsDraft: Boolean = false) : ConfigureMiveliaEvent()
	object AdvanceClickedEvent : ConfigureMiveliaEvent()
	data class DraftOrderChangedEvent(val order: DraftOrder) : ConfigureMiveliaEvent()
	object BackClickedEvent : ConfigureMiveliaEvent()

	object ShowMoreToggledEvent : ConfigureMiveliaEvent()
	/**
	 * The Int is sent as the recurring frequency only while mivelia is on.
	 */
	data class FrequencyChangedEvent(val frequency: Pair<Int, String>) : ConfigureMiveliaEvent()
	data class MiveliaIsOnEvent(val miveLiaIsOn:Boolean):ConfigureMiveliaEvent()
	data class OrderIdChangedEvent(val orderId:String):ConfigureMiveliaEvent()
}
