package mvi

import presenter.UiEvent

/**
 * An intent of an MVI view; it is a UiEvent, so it can join a presenter's event stream.
 */
interface MviIntent : UiEvent
