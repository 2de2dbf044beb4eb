// R8 name of io.reactivex.rxjava3.processors.FlowableProcessor: forwards to a real processor; c is onNext, a onComplete, N toSerialized.
package xi;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import org.reactivestreams.Processor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Wraps one FlowableProcessor so that it acts as both sides of a stream. As a subscriber, every
 * call it receives is passed to the wrapped processor. As a Flowable, every subscriber it gets is
 * attached to that same processor, so values pushed in through onNext or c reach those
 * subscribers.
 */
public class b_2<T> extends ei.e<T> implements Processor<T, T>, FlowableSubscriber<T> {
    /**
     * Subclasses cast this back to the concrete processor type they built it with, so it must stay
     * that type.
     */
    final FlowableProcessor<T> processor;

    public b_2(FlowableProcessor<T> processor) { this.processor = processor; }

    /** onNext */
    public final void c(T value) { processor.onNext(value); }

    /** onComplete */
    public final void a() { processor.onComplete(); }

    /** toSerialized */
    public final b_2<T> N() { return new b_2<>(processor.toSerialized()); }

    @Override public void onSubscribe(Subscription s) { processor.onSubscribe(s); }
    @Override public void onNext(T value) { processor.onNext(value); }
    @Override public void onError(Throwable error) { processor.onError(error); }
    @Override public void onComplete() { processor.onComplete(); }

    /**
     * This class keeps no subscriber list of its own; the wrapped processor holds the subscribers
     * and handles their backpressure.
     */
    @Override
    protected void subscribeActual(Subscriber<? super T> s) { processor.subscribe(s); }
}
