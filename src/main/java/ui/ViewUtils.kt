package ui

/** The view helpers the attribute list calls under this package. */
typealias ViewUtils = app.view.ViewUtils
