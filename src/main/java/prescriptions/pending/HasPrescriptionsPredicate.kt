/*
 * True once the state holds a prescriptions object, which PrescriptionsWithVetCombiner needs
 * because it reads that field with !!.
 */
package prescriptions.pending
import ei.*

class HasPrescriptionsPredicate private constructor() : hi.g_2<Any> {
    override fun b(p1: Any?): Boolean {
        val state = p1 as PendingPrescriptionsState

        return state.prescriptions != null
    }

    companion object {
        val instance = HasPrescriptionsPredicate()
    }
}
