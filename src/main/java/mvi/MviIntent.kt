package mvi

import presenter.UiEvent

/**
 * An MVI view's intent is a presenter's UiEvent under another name.
 */
typealias MviIntent = UiEvent
