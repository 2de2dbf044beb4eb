/*
 * Returns the Boolean first value of a pair; with VetChangeCombiner's output this is true only
 * when the vet id differs.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Predicate
import com.priberix.domain.user.dto.details.StaffDetails
import ei.*

class IsPagingPredicate private constructor() : Predicate<Any> {
    override fun test(p1: Any?): Boolean = (p1 as Pair<Boolean, StaffDetails?>).first

    companion object {
        val instance = IsPagingPredicate()
    }
}
