/*
 * Returns true when the state, cast to SearchVariantsState, holds non-null products.
 */
package app.prescription.filter

import hi.g_2

object PrescriptionPresentPredicate : g_2<Any?> {
    override fun b(state: Any?): Boolean {
        return (state as SearchVariantsState).products != null
    }
}
