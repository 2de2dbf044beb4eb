package draftorder

/** The v1 line editor's presenter under the name its screen asks for. */
typealias EditScriptFragmentPresenter = app.draftorder.mapping.EditScriptViewModel
