package app.client.profile

import io.reactivex.rxjava3.functions.Predicate

class ClientExistsFilter(private val scope: ClientProfileModel)
    : Predicate<Any> {
    override fun test(param: Any): Boolean {
        // The event is ignored. It passes only while the model has a clientId.
        return scope.clientId != null
    }
}
