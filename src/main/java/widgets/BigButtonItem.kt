package widgets

/**
 * The click of a sheet's big button, sent on its event stream.
 */
object BigButtonItem
