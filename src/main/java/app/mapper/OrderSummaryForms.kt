package app.mapper

import account.AccountRepository
import app.draft.model.DraftPrescription
import app.order.state.OrderResult
import app.order.sync.OrderStep
import app.state.UserEvent
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/*
 * The order summary's presenter is written on RxJava 2 and composes the facade's and the account
 * repository's RxJava 3 steps and a few RxJava 3 selectors: these are the forms it calls them in.
 */

/** The account fetch (FetchUserAction to UserEvent) under the name the presenter reads. */
val AccountRepository.account get() = fetchAccount

typealias HasDraftPrescriptionPredicate = HasDraftPrescriptionFilter

/** The cached draft prescription as an RxJava 2 stream, mapped. */
fun <R> io.reactivex.rxjava3.core.Flowable<DraftPrescription>.map(mapper: io.reactivex.functions.Function<in DraftPrescription, out R>): Flowable<R> =
    Flowable.fromPublisher(this).map(mapper)

/** A facade step: the order results it answers with. */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.compose(step: OrderStep): Flowable<OrderResult> =
    Flowable.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(this as Publisher<Any?>).compose(step)) as Flowable<OrderResult>

/** The account fetch: the user events it answers with. */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.compose(step: AccountRepository.FetchAccountTransformer<*, *>): Flowable<UserEvent> =
    Flowable.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(this as Publisher<Any>).compose(step))

fun <T> Flowable<T>.filter(predicate: io.reactivex.rxjava3.functions.Predicate<in T>): Flowable<T> =
    filter { predicate.test(it) }

fun <T, U, R> Flowable<T>.withLatestFrom(other: Publisher<out U>, combiner: io.reactivex.rxjava3.functions.BiFunction<in T, in U, out R>): Flowable<R> =
    withLatestFrom(other, io.reactivex.functions.BiFunction<T, U, R> { t, u -> combiner.apply(t, u) })
