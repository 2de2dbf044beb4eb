package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Each value string equals its constant name, and e() returns it.
 */
enum class ValidationReason(val value: String) : EnumValue {
    INVALID("INVALID"),
    MISSING("MISSING"),
    OTHER("OTHER"),
	UNKNOWN__("UNKNOWN__"),
    ;

    override val rawValue: String get() = value
}
