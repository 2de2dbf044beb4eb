package app.draftorder.approval

import presenter.Presenter

/** bind(), by the name the PIN presenter calls it in its init block. */
internal fun Presenter<*, *>.initialize() = bind()
