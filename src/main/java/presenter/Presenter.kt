package presenter

import ei.i_2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import ni.i0_2
import ni.z_2
import ti.c_2
import java.util.Objects

/**
 * T is the view's type (screens pass Any), U the state type.
 */
abstract class Presenter<T, U : Any> {
    abstract fun intents(): Flowable<Any>
    abstract fun initialState(): U
    abstract fun reducer(): BiFunction<U, Any, U>
    abstract fun effectTransformer(): FlowableTransformer<Any, Any>
    val disposables = fi.a_2()
    val viewStates = xi.c_2<ei.e<ViewIntent>>()
    @get:JvmName("stateProcessor")
    val stateSubject = xi.a_2<U>()

    /**
     * The state stream under the other names the screens read it by.
     */
    val states get() = stateSubject
    val state get() = stateSubject
    val stateObservable get() = stateSubject
    val viewStateRelay get() = stateSubject
    fun getStateSubject() = stateSubject

    @Suppress("UNCHECKED_CAST")
    fun bind() {
        // View intents from viewStates and the presenter's own intents() feed one event stream.
        val events = ei.e.y(
            ei.e.v(viewStates).K(ji.a_2.a_5 as hi.f_2<ei.e<ViewIntent>, ei.e<ViewIntent>>),
            intents()
        )
        // stateSubject already holds the initial state before any reduced state arrives.
        stateSubject.c(initialState())
        val effects = events.f(effectTransformer())
        // initialState() is called three times, so it must return an equal value on every call.
        val seed = initialState()
        val accumulator = reducer()
        Objects.requireNonNull(seed, "initialValue is null")
        val seedSupplier = ji.a_2.h_2<Any, U>(seed)
        Objects.requireNonNull(accumulator, "accumulator is null")
        // The reducer folds each effect into the state, starting from the seed.
        val states = i0_2(effects, seedSupplier, accumulator)
            .F(initialState())
        val subscriber = c_2(object : hi.e<U> {
            override fun e(state: U) {
                // The state is dropped while any subscriber has nothing requested, so every
                // subscriber receives a state, or none does.
                stateSubject.offer(state)
            }
        })
        states.H(subscriber)
        // Kept in disposables so PresenterStore can dispose the subscription later.
        disposables.c(subscriber)
    }

    /**
     * Each attach pushes the view's stream into viewStates; detach pushes z_2.h in its place.
     */
    fun attach(view: PresenterView<*>) { viewStates.c(ei.e.v(viewEvents(view.observeState()))) }

    @Suppress("UNCHECKED_CAST")
    fun detach() { viewStates.c(z_2.h as ei.e<ViewIntent>) }

    fun attachView(view: PresenterView<*>) = attach(view)

    fun detachView() = detach()

    /**
     * bind() by the name some presenters call it in their init block.
     */
    fun start() = bind()

    /**
     * bind() by the name the prescription details presenter calls it in its init block.
     */
    fun initialize() = bind()
}
