package app.view

/** The view lookup under the package the frequency rows import it from. */
typealias ViewFinder = views.ViewFinder
