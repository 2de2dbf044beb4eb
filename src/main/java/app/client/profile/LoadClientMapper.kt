package app.client.profile

import action.FetchUserAction
import hi.f_2

class LoadClientMapper(private val scope: ClientProfileModel) : f_2<Any, Any> {
    override fun c(o: Any): Any {
        // The !! relies on ClientExistsFilter running first. A null clientId throws.
        return FetchUserAction(scope.clientId!!)
    }
}
