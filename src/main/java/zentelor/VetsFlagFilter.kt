/*
 * Passes a vet list only while it reports that another page exists.
 */
package zentelor

import app.staff.StaffCountable
import io.reactivex.functions.Predicate

internal object VetsFlagFilter :
    Predicate<StaffCountable> {
    override fun test(vets: StaffCountable): Boolean =
        vets.hasNextPage
}
