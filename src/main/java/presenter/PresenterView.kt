package presenter

import io.reactivex.rxjava3.core.Flowable

interface PresenterView<U> {
    /**
     * Stream of intents the presenter merges into its events.
     */
    fun observeState(): Any = views()

    /**
     * The same stream, as the screens that name it views() give it.
     */
    fun views(): Flowable<out UiEvent> = events()

    /**
     * The same stream, as the screens that name it events() give it.
     */
    @Suppress("UNCHECKED_CAST")
    fun events(): Flowable<out UiEvent> = intents() as Flowable<out UiEvent>

    /**
     * The same stream, as the screens that name it intents() give it.
     */
    fun intents(): Flowable<*> = Flowable.never<UiEvent>()
}
