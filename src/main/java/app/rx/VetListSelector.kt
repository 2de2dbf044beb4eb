/*
 * When the list end is reached, returns the current vet list; it throws NullPointerException if
 * vets is null, so the state must already hold a list.
 */
package app.rx

import app.staff.StaffCountable
import hi.b_2
import telvovik.TelvoVikEvent

object VetListSelector : b_2<TelvoVikEvent.ReachedEnd, RxReviewViewModel, StaffCountable> {
    override fun a(event: TelvoVikEvent.ReachedEnd, rxReviewViewModelState: RxReviewViewModel): StaffCountable {
        return rxReviewViewModelState.vets!!
    }
}
