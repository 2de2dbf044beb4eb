package mivelia.viewmodel

import mivelia.viewmodel.ConfigureMiveliaEvent.SaveAndContinueClickedEvent
import hi.b_2

internal object SaveRequestCombiner : b_2<SaveAndContinueClickedEvent, ConfigureMiveliaFragmentViewModel, Triple<String?, Boolean, Int?>> {
	/**
	 * Frequency is sent only while mivelia is on. Otherwise the third value is null.
	 */
	override fun a(t1: SaveAndContinueClickedEvent, t2: ConfigureMiveliaFragmentViewModel): Triple<String?, Boolean, Int?> = Triple(t2.orderId, t2.miveliaIsOn,
			when {
				t2.miveliaIsOn -> t2.frequency.first
				else -> null
			})
}
