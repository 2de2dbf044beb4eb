package presenter

/**
 * Anything a view sends to its presenter: the intents that PresenterView.observeState() emits.
 */
interface UiEvent
