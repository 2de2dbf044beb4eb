package account

import action.FetchUserAction
import app.state.UserEvent
import io.reactivex.rxjava3.core.FlowableTransformer

/**
 * The client profile reads AccountRepository under this name.
 */
typealias UserRepository = AccountRepository

/**
 * The transformer that loads one client (FetchUserAction → CustomerInfo), under the name the
 * client profile uses.
 */
val AccountRepository.scheduler: FlowableTransformer<Any, UserEvent> get() = fetchAccount
