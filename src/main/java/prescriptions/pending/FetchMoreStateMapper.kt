/*
 * Builds the next-page FetchPrescriptionsAction from a pair whose second value is the vet filter;
 * the first value is ignored and no refresh flag is set.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Function
import app.order.action.FetchPrescriptionsAction
import com.priberix.domain.user.dto.details.StaffDetails
import ei.*

class FetchMoreStateMapper private constructor() : hi.f_2<Any, Any> {
    override fun c(v1: Any?): Any? {
        val pair = v1 as Pair<*, StaffDetails?>

        return FetchPrescriptionsAction(vetFilter = pair.second)
    }

    companion object {
        val instance: hi.f_2<Any, Any> = FetchMoreStateMapper()
    }
}
