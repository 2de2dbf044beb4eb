package presenter

import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction

/**
 * A presenter that gives its initial state, reducer and effects as properties (the review's
 * presenter does) rather than functions.
 */
abstract class PropertyPresenter<T, U : Any> : Presenter<T, U>() {
    abstract val initialState: U
    abstract val reducer: BiFunction<U, Any, U>
    abstract val effectTransformer: FlowableTransformer<in Any, out Any>

    override fun initialState(): U = initialState
    override fun reducer(): BiFunction<U, Any, U> = reducer
    @Suppress("UNCHECKED_CAST")
    override fun effectTransformer(): FlowableTransformer<Any, Any> = effectTransformer as FlowableTransformer<Any, Any>
}
