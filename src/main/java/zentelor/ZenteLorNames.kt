package zentelor

import account.AccountRepository
import app.practice.PracticeUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer

/*
 * The approval choice's presenter is written on RxJava 2 Observables; the repositories and the
 * order steps it composes are RxJava 3 Flowables. These hand the one to the other.
 */

/** The active vets' first page (no query, no cursor). */
internal fun AccountRepository.loginDefault(): Observable<Any> =
    Observable.fromPublisher(AccountRepository.loginDefault(this))

internal val PracticeUseCase.practice: Flowable<app.practice.model.Practice> get() = getPractice()

internal fun <T : Any> Flowable<T>.filter(predicate: io.reactivex.functions.Predicate<in T>): Observable<T> =
    Observable.fromPublisher(this).filter(predicate)

internal fun <T : Any, R : Any> Flowable<T>.map(mapper: io.reactivex.functions.Function<in T, out R>): Observable<R> =
    Observable.fromPublisher(this).map(mapper)

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Observable<T>.compose(step: FlowableTransformer<*, *>): Observable<Any> =
    Observable.fromPublisher((step as FlowableTransformer<Any, Any>).apply(Flowable.fromPublisher(toFlowable(BackpressureStrategy.BUFFER))))

/** The vet search step, whose results are UserEvents. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Observable<T>.compose(step: AccountRepository.CreateAddressTransformer<*, *>): Observable<app.state.UserEvent> =
    compose(step as FlowableTransformer<*, *>) as Observable<app.state.UserEvent>
