package events

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Subscriber

/**
 * A stream of UI events: what is emitted reaches the current subscribers only. It never
 * terminates, and buffers for subscribers that lag.
 */
class EventProcessor<T : Any> : Flowable<T>(), io.reactivex.rxjava3.core.ObservableSource<T> {
    private val relay = PublishRelay.create<T>()

    fun emit(value: T) = relay.accept(value)

    fun onNext(value: T) = relay.accept(value)

    fun accept(value: T) = relay.accept(value)

    /** The forms' relays emit under the R8 name of accept. */
    fun c(value: T) = relay.accept(value)

    /** The events as a plain stream. */
    fun asObservable(): Flowable<T> = hide()

    /** The same events to an Observer, for screens that merge them with Observables. */
    override fun subscribe(observer: io.reactivex.rxjava3.core.Observer<in T>) = relay.subscribe(observer)

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        relay.toFlowable(BackpressureStrategy.BUFFER).subscribe(subscriber)
    }
}
