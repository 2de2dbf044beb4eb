package app.draftorder.mapping

/** A failed save or removal, with the message the editor shows. */
data class EditScriptFragmentError(val message: String?)
