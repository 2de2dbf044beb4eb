package mivelia.viewmodel

import app.draft.model.DraftOrder

/**
 * Screen state of the mivelia configuration, produced by the presenter's reducer.
 */
data class ConfigureMiveliaFragmentViewModel(
		val orderId:String? = null,
		val draftOrder: DraftOrder? = null,
		val saveInProgress:Boolean = false,
		val cancelDraftOrderSuccess:Boolean = false,
		val advance:Boolean = false,
		val saveAsDraft:Boolean = false,
		val miveliaIsOn:Boolean = false,
		val showMore:Boolean = false,
		val frequency:Pair<Int,String> = 1 to "",
		val error:String? = null
)
