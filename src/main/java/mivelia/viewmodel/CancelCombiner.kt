/*
 * Ignores the back-click event and returns the current screen state as is, so the cancel path
 * works on state.
 */
package mivelia.viewmodel

import mivelia.viewmodel.ConfigureMiveliaEvent.BackClickedEvent
import hi.b_2

internal object CancelCombiner : b_2<BackClickedEvent, ConfigureMiveliaFragmentViewModel, ConfigureMiveliaFragmentViewModel> {
	override fun a(t1: BackClickedEvent, t2: ConfigureMiveliaFragmentViewModel): ConfigureMiveliaFragmentViewModel = t2
}
