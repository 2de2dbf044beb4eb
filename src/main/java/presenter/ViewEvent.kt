package presenter

/** A view's intent, under the name the order review gives it. */
typealias ViewEvent = UiEvent
