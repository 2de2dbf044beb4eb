/*
 * Turns a (changed, vet) pair into a FetchPrescriptionsAction for the chosen vet with vetChanged
 * set to true; the Boolean in the pair is not read here.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Function
import app.order.action.FetchPrescriptionsAction
import com.priberix.domain.user.dto.details.StaffDetails
import ei.*

class FilterVetLoadingMapper private constructor() : hi.f_2<Any, Any> {
    override fun c(v1: Any): Any {
        val pair = v1 as Pair<Boolean, StaffDetails?>

        return FetchPrescriptionsAction(vetFilter = pair.second, vetChanged = true)
    }

    companion object {
        val instance = FilterVetLoadingMapper()
    }
}
