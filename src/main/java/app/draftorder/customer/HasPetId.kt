/*
 * Predicate on the screen state that is true only when clientId is non-null.
 */
package app.draftorder.customer

import hi.g_2

object HasPetId : g_2<Any> {
    override fun b(t: Any): Boolean {
        return (t as RxSelectPetFragmentViewModel).clientId != null
    }
}
