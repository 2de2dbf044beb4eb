package brivador

/** The compounding reasons' state and presenter under the names their screen asks for. */
typealias BrivaDorFragmentState = BrivaDorFragmentViewModel
typealias BrivaDorFragmentPresenter = BrivaDorViewModel
