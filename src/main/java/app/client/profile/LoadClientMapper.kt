/*
 * Ignores its input and builds a FetchUserAction from the model's clientId, which must be
 * non-null.
 */
package app.client.profile

import action.FetchUserAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2

class LoadClientMapper(private val scope: ClientProfileModel) : Function<Any, FetchUserAction> {
    override fun apply(o: Any): FetchUserAction {
        return FetchUserAction(scope.clientId!!)
    }
}
