package presenter

import ei.i_2
import ni.i0_2
import ni.z_2
import ti.c_2
import java.util.Objects

abstract class Presenter<T : PresenterView<U>, U : Any> {
    abstract fun intents(): ei.e<Any>
    abstract fun initialState(): U
    abstract fun reducer(): hi.b_2<U, Any, U>
    abstract fun effectTransformer(): i_2<Any, Any>
    val disposables = fi.a_2()
    val viewStates = xi.c_2<ei.e<ViewIntent>>()
    val stateSubject = xi.a_2<U>()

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
                val processor = stateSubject
                vi.b_2.c(state, "offer called with a null value.")
                val subscriptions = processor.h.get()
                // The state is dropped while any subscriber has nothing requested
                for (subscription in subscriptions) {
                    if (subscription.get() == 0L) {
                        return
                    }
                }
                // Emitting only after the request check means every subscriber receives a state,
                // or none does.
                processor.R(state)
                for (subscription in subscriptions) {
                    subscription.a(state, processor.n)
                }
            }
        })
        states.H(subscriber)
        // Kept in disposables so PresenterStore can dispose the subscription later.
        disposables.c(subscriber)
    }

    /**
     * Each attach pushes the view's stream into viewStates; detach pushes z_2.h in its place.
     */
    fun attach(view: T) { viewStates.c(view.observeState()) }

    @Suppress("UNCHECKED_CAST")
    fun detach() { viewStates.c(z_2.h as ei.e<ViewIntent>) }
}
