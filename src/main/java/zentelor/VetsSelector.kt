/*
 * Ignores the end-of-list event and returns the stored vet list, which must already be non-null.
 */
package zentelor

import app.staff.StaffCountable
import io.reactivex.functions.BiFunction
import telvovik.TelvoVikEvent.ReachedEnd

internal object VetsSelector :
    BiFunction<ReachedEnd, ZenteLorFragmentViewModel, StaffCountable> {
    override fun apply(event: ReachedEnd, state: ZenteLorFragmentViewModel): StaffCountable =
        state.vets!!
}
