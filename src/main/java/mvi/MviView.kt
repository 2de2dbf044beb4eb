package mvi

import io.reactivex.rxjava3.core.Flowable

/**
 * A view whose presenter reads its intents and renders states of type S.
 */
interface MviView<S> {
    fun intents(): Flowable<MviIntent>
}
