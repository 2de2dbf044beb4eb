/*
 * Predicate that passes any input when the given ClientProfileModel has a non-null clientId.
 */
package app.client.profile

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

class ClientExistsFilter(private val scope: ClientProfileModel)
    : g_2<Any> {
    override fun b(param: Any): Boolean {
        return scope.clientId != null
    }
}
