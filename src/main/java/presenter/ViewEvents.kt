package presenter

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher

/**
 * A view's intents as a Flowable: views return them as a Flowable, or as an RxJava 3 or RxJava 2
 * Observable (the order flow's screens), which are buffered.
 */
@Suppress("UNCHECKED_CAST")
internal fun viewEvents(source: Any): Publisher<ViewIntent> = when (source) {
    is Publisher<*> -> source as Publisher<ViewIntent>
    is io.reactivex.rxjava3.core.Observable<*> -> source.toFlowable(BackpressureStrategy.BUFFER) as Flowable<ViewIntent>
    is io.reactivex.Observable<*> -> source.toFlowable(io.reactivex.BackpressureStrategy.BUFFER) as Publisher<ViewIntent>
    else -> throw IllegalArgumentException("Not a stream of view intents: $source")
}
