/*
 * Predicate on a CreateEditClientState that passes when the state is new.
 */
package app.client.profile

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object IsValidFilter :
    g_2<Any> {
    override fun b(t: Any): Boolean {
        val state = t as CreateEditClientState
        return state.isNew()
    }
}
