package app.rx

import account.AccountRepository
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable

/** The first page of active staff, as the new-prescription review loads its vets. */
internal fun AccountRepository.loginDefault(): Flowable<UserEvent> = AccountRepository.loginDefault(this)
