package presenter

/**
 * What a view sends to its presenter, under the name Presenter's view stream uses: a UiEvent.
 */
typealias ViewIntent = UiEvent
