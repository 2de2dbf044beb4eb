package sigcode

/**
 * One sig code: the abbreviation and the directions text it stands for.
 */
data class SigCode(val code: String, val text: String)
