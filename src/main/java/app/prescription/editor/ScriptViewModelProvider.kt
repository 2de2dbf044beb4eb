/*
 * Builds a new ScriptViewModel on each invoke, unpacking productType, prescriptionType and draft
 * from ScriptParams and passing the four managers through. Each instance runs bind during its own
 * construction.
 */
package app.prescription.editor

import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import app.product2.ProductInteractor
import app.eltara.EltaRaManager

class ScriptViewModelProvider(
    val params: ScriptParams,
    val productManager: ProductInteractor,
    val orderManager: OrderFacade,
    val preferencesManager: PreferenceSettings,
    val eltaRaManager: EltaRaManager,
) : () -> ScriptViewModel {
    override fun invoke(): ScriptViewModel {
        return ScriptViewModel(
            params.productType, params.prescriptionType, params.draft,
            productManager, orderManager, preferencesManager, eltaRaManager
        )
    }
}
