package prescriptions.pending

import com.priberix.domain.user.dto.details.StaffDetails

class IsPagingPredicate private constructor() : hi.g_2<Any> {
    /**
     * Passes only pairs whose first flag is true, meaning VetChangeCombiner saw a different vet.
     */
    override fun b(p1: Any?): Boolean = (p1 as Pair<Boolean, StaffDetails?>).first

    companion object {
        val instance = IsPagingPredicate()
    }
}
