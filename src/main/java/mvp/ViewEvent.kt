package mvp

/**
 * What a view sends its presenter, under the name the review's views() uses.
 */
typealias ViewEvent = presenter.UiEvent
