package calvara

import io.reactivex.rxjava3.functions.Predicate
import ei.*

class ShouldAssignPredicate(
    private val parent: TelvoVikViewModel
) : Predicate<Any> {

    /**
     * Ignores the event itself. The result depends only on the view model's prescriptionId and
     * isFiltering.
     */
    override fun test(event: Any): Boolean {
        return !parent.prescriptionId.isBlank()
                && !parent.isFiltering
    }
}
