/*
 * Passes a screen state only once a vet list has been stored.
 */
package zentelor

import io.reactivex.functions.Predicate

internal object HasVetsFilter :
    Predicate<ZenteLorFragmentViewModel> {
    override fun test(state: ZenteLorFragmentViewModel): Boolean =
        state.vets != null
}
