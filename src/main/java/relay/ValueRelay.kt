package relay

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Subscriber

/**
 * Holds the latest accepted value and gives it to each new subscriber first; it never
 * terminates.
 */
class ValueRelay<T : Any> : Flowable<T>() {
    private val relay = BehaviorRelay.create<T>()

    fun accept(value: T) = relay.accept(value)

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        relay.toFlowable(BackpressureStrategy.LATEST).subscribe(subscriber)
    }
}
