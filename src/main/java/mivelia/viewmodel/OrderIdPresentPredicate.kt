/*
 * True when the state holds an order id; blank ids still pass.
 */
package mivelia.viewmodel

import hi.g_2

internal object OrderIdPresentPredicate : g_2<ConfigureMiveliaFragmentViewModel> {
	override fun b(t: ConfigureMiveliaFragmentViewModel): Boolean = t.orderId != null
}
