/*
 * Predicate on the screen state that is true only when a user is present and has a
 * defaultShipmentAddress.
 */
package app.draftorder.customer

import hi.g_2

object HasUserLoaded : g_2<Any> {
    override fun b(t: Any): Boolean {
        (t as RxSelectPetFragmentViewModel).user?.let { uD ->
            return uD.defaultShipmentAddress != null
        }
        return false
    }
}
