/*
 * Reports whether another page exists by reading hasNextPage from the first value of a
 * (prescriptions, vet) pair; the vet value is ignored.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Predicate
import com.priberix.domain.user.dto.details.StaffDetails
import summary.PrescriptionsCountable
import ei.*

class HasMorePredicate private constructor() : hi.g_2<Any> {
    override fun b(p1: Any?): Boolean {
        val pair = p1 as Pair<PrescriptionsCountable, StaffDetails?>

        return pair.first.hasNextPage
    }

    companion object {
        val instance = HasMorePredicate()
    }
}
