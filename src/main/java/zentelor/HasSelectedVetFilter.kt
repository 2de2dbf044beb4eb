package zentelor

import app.draft.model.ZenteLor
import io.reactivex.functions.Predicate

internal object HasSelectedVetFilter :
    Predicate<ZenteLorFragmentViewModel> {
    /**
     * The ZenteLor is built only to be tested. The result is true exactly when selectedVet is
     * non-null, whatever approveNowSelected holds.
     */
    override fun test(state: ZenteLorFragmentViewModel): Boolean {
        val selectedVet = state.selectedVet?.let { model ->
            ZenteLor(
                state.approveNowSelected,
                model
            )
        }
        return selectedVet != null
    }
}
