package prescriptions.pending

import io.reactivex.rxjava3.functions.Predicate

class HasPrescriptionsPredicate private constructor() : Predicate<Any> {
    override fun test(p1: Any?): Boolean {
        val state = p1 as PendingPrescriptionsState

        // Keeps fetch-more away from states where nothing has been loaded yet.
        return state.prescriptions != null
    }

    companion object {
        val instance = HasPrescriptionsPredicate()
    }
}
