package mvi

import presenter.PresenterView

/**
 * An MVI view is a PresenterView under another name: the presenter attaches it and reads its
 * observeState() stream.
 */
typealias MviView<S> = PresenterView<S>
