// R8 names of Flowable's, Single's, Completable's and Observable's members, for values of the public types
// (made by the libraries or by built code): each hands on to the R8 class's member of the same name.
package ei

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Each extension here wraps the receiver with the matching class's adapt and then calls that
 * class's member of the same name. adapt returns the receiver as it is when it already has that
 * type, so calls chain on e, p_2 and a_2 values.
 */
fun <T : Any, R : Any> Flowable<T>.f(composer: FlowableTransformer<in T, out R>): e<R> = e.adapt(this).f(composer)
fun <T : Any, R : Any> Flowable<T>.i(mapper: Function<in T, out Publisher<out R>>): e<R> = e.adapt(this).i(mapper)
/**
 * The timeout is in milliseconds because e.k debounces with TimeUnit.MILLISECONDS. With 300, an
 * item followed by another within 300 ms is dropped.
 */
fun <T : Any> Flowable<T>.k(timeout: Long): e<T> = e.adapt(this).k(timeout)
fun <T : Any> Flowable<T>.n(): e<T> = e.adapt(this).n()
fun <T : Any, K> Flowable<T>.o(keySelector: Function<in T, K>): e<T> = e.adapt(this).o(keySelector)
fun <T : Any> Flowable<T>.p(onNext: Consumer<in T>): e<T> = e.adapt(this).p(onNext)
fun <T : Any> Flowable<T>.q(predicate: Predicate<in T>): e<T> = e.adapt(this).q(predicate)
/**
 * The result fails with an error if the Flowable completes without emitting any item.
 */
fun <T : Any> Flowable<T>.r(): p_2<T> = e.adapt(this).r()
/**
 * Errors are not delayed, so the first error from any inner Publisher ends the result.
 * maxConcurrency caps how many inner Publishers are subscribed at once.
 */
fun <T : Any, R : Any> Flowable<T>.s(mapper: Function<in T, out Publisher<out R>>, maxConcurrency: Int, bufferSize: Int): e<R> =
    e.adapt(this).s(mapper, maxConcurrency, bufferSize)
fun <T : Any> Flowable<T>.t(mapper: Function<in T, out CompletableSource>): a_2 = e.adapt(this).t(mapper)
fun <T : Any, R : Any> Flowable<T>.x(mapper: Function<in T, out R>): e<R> = e.adapt(this).x(mapper)
fun <T : Any> Flowable<T>.C(scheduler: Scheduler): e<T> = e.adapt(this).C(scheduler)
fun <T : Any, U : Any> Flowable<T>.D(clazz: Class<U>): e<U> = e.adapt(this).D(clazz)
/**
 * The selector receives the shared stream already adapted to e, so these member names work on it
 * too.
 */
fun <T : Any, R : Any> Flowable<T>.E(selector: Function<in e<T>, out Publisher<R>>): e<R> = e.adapt(this).E(selector)
fun <T : Any> Flowable<T>.F(item: T): e<T> = e.adapt(this).F(item)
/**
 * G and H subscribe immediately. Only G returns a Disposable to end the subscription.
 */
fun <T : Any> Flowable<T>.G(onNext: Consumer<in T>): Disposable = e.adapt(this).G(onNext)
fun <T : Any> Flowable<T>.H(subscriber: Subscriber<in T>) = e.adapt(this).H(subscriber)
fun <T : Any> Flowable<T>.J(scheduler: Scheduler): e<T> = e.adapt(this).J(scheduler)
fun <T : Any, R : Any> Flowable<T>.K(mapper: Function<in T, out Publisher<out R>>): e<R> = e.adapt(this).K(mapper)
fun <T : Any, R : Any> Flowable<T>.L(mapper: Function<in T, out SingleSource<out R>>): e<R> = e.adapt(this).L(mapper)
/**
 * Receiver items that arrive before other has emitted anything are dropped, because the combiner
 * has no value to pair them with.
 */
fun <T : Any, U : Any, R : Any> Flowable<T>.M(other: Publisher<out U>, combiner: BiFunction<in T, in U, out R>): e<R> =
    e.adapt(this).M(other, combiner)

fun <T : Any, R : Any> Single<T>.c(mapper: Function<in T, out SingleSource<out R>>): p_2<R> = p_2.adapt(this).c(mapper)
fun <T : Any, R : Any> Single<T>.e(mapper: Function<in T, out R>): p_2<R> = p_2.adapt(this).e(mapper)
fun <T : Any> Single<T>.g(scheduler: Scheduler): p_2<T> = p_2.adapt(this).g(scheduler)
/**
 * Yields a Flowable that emits the single value and then completes.
 */
fun <T : Any> Single<T>.h(): e<T> = p_2.adapt(this).h()

/**
 * The argument runs first, and the receiver is subscribed only after it completes.
 */
fun Completable.f(other: CompletableSource): a_2 = a_2.adapt(this).f(other)
fun Completable.i(scheduler: Scheduler): a_2 = a_2.adapt(this).i(scheduler)
/**
 * Emits Unit when the Completable completes, so it can join Single chains.
 */
fun Completable.j(): p_2<Unit> = a_2.adapt(this).j()

/**
 * The cast picks j_2.adapt's ObservableSource parameter. c converts with the LATEST strategy, so a
 * slow subscriber gets only the newest pending item.
 */
fun <T : Any> Observable<T>.c(): e<T> = j_2.adapt(this as ObservableSource<T>).c()
