/*
 * Ignores its first argument and builds a FetchUserAction from the state's clientId, which
 * HasPetId requires to be non-null.
 */
package app.draftorder.customer

import action.FetchUserAction
import hi.b_2

object ToPetIdRequest : b_2<Any, Any, Any> {
    override fun a(t: Any, u: Any): Any {
        return FetchUserAction((u as RxSelectPetFragmentViewModel).clientId!!)
    }
}
