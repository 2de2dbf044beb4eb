package presenter

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.i_2
import ni.i0_2
import ni.z_2
import ti.c_2
import java.util.Objects
import ei.*

/**
 * T is the view's type (screens pass Any), U the state type.
 */
abstract class Presenter<T, U : Any> {
    abstract fun intents(): Flowable<Any>
    abstract fun initialState(): U
    abstract fun reducer(): BiFunction<U, Any, U>
    abstract fun effectTransformer(): FlowableTransformer<Any, Any>
    val disposables = CompositeDisposable()
    val viewStates = PublishProcessor.create<Flowable<UiEvent>>()
    val stateSubject = BehaviorProcessor.create<U>()

    fun bind() {
        // View intents from viewStates and the presenter's own intents() feed one event stream.
        val events = Flowable.merge(
            Flowable.switchOnNext(viewStates),
            intents()
        )
        // stateSubject already holds the initial state before any reduced state arrives.
        stateSubject.onNext(initialState())
        val effects = events.compose(effectTransformer())
        // initialState() is called three times, so it must return an equal value on every call.
        val seed = initialState()
        val accumulator = reducer()
        Objects.requireNonNull(seed, "initialValue is null")
        val seedSupplier = ji.a_2.h_2<Any, U>(seed)
        Objects.requireNonNull(accumulator, "accumulator is null")
        // The reducer folds each effect into the state, starting from the seed.
        val states = effects.scan(seed, accumulator)
            .startWithItem(initialState())
        val subscriber = states.subscribe { state: U ->
            // The state is dropped while any subscriber has nothing requested, so every
            // subscriber receives a state, or none does.
            stateSubject.offer(state)
        }
        // Kept in disposables so PresenterStore can dispose the subscription later.
        disposables.add(subscriber)
    }

    /**
     * Each attach pushes the view's stream into viewStates; detach pushes z_2.h in its place.
     */
    fun attach(view: PresenterView<*>) { viewStates.onNext(view.observeState()) }

    fun detach() { viewStates.onNext(Flowable.never()) }

    /**
     * bind() by the name some presenters call it in their init block.
     */
    fun start() = bind()
}
