/*
 * Validation reasons whose string value from e() equals each constant's name.
 */
package app.input

enum class ValidationReason(val value: String) : c1.e {
    INVALID("INVALID"),
    MISSING("MISSING"),
    OTHER("OTHER"),
	UNKNOWN__("UNKNOWN__"),
    ;

    override fun e(): String = value
}
