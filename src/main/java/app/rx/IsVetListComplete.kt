/*
 * Passes when the vet list reports another page that can still be fetched.
 */
package app.rx

import app.staff.StaffCountable
import hi.g_2

object IsVetListComplete : g_2<StaffCountable> {
    override fun b(staffCountable: StaffCountable): Boolean {
        return staffCountable.hasNextPage
    }
}
