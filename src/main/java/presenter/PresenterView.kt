package presenter

interface PresenterView<U> {
    /**
     * Stream of intents the presenter merges into its events.
     */
    fun observeState(): ei.e<ViewIntent>
}
