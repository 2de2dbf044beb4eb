package presenter

import io.reactivex.rxjava3.core.Flowable

interface PresenterView<U> {
    /**
     * Stream of intents the presenter merges into its events.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeState(): Flowable<UiEvent> = views() as Flowable<UiEvent>

    /**
     * The same stream, as the screens that name it views() give it.
     */
    fun views(): Flowable<out UiEvent> = Flowable.never()
}
