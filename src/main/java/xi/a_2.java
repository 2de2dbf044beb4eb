// R8 name of io.reactivex.rxjava3.processors.BehaviorProcessor: forwards to a real one; O is createDefault.
package xi;

import io.reactivex.rxjava3.processors.BehaviorProcessor;

public final class a_2<T> extends b_2<T> {
    /** create */
    public a_2() { this(BehaviorProcessor.create()); }

    private a_2(BehaviorProcessor<T> processor) { super(processor); }

    /** createDefault */
    public static <T> a_2<T> O(T defaultValue) { return new a_2<>(BehaviorProcessor.createDefault(defaultValue)); }

    /** getValue */
    public T P() { return getValue(); }

    public T getValue() { return ((BehaviorProcessor<T>) processor).getValue(); }

    /** offer: emits only while every subscriber has requested */
    public boolean offer(T value) { return ((BehaviorProcessor<T>) processor).offer(value); }
}
