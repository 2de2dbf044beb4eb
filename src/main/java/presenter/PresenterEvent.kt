package presenter

/** A view's event, as the order flow's e-mail step names the type. */
typealias PresenterEvent = UiEvent
