/*
 * Builds a vet fetch request carrying the given vet list's cursor, which may be null.
 */
package app.rx

import action.FetchVetsAction
import app.staff.StaffCountable
import hi.f_2

object VetToRequest : f_2<StaffCountable, FetchVetsAction> {
    override fun c(staffCountable: StaffCountable): FetchVetsAction = FetchVetsAction(
        cursor = staffCountable.cursor
    )
}
