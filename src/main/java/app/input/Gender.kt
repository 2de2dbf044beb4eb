package app.input

import app.adapter.RawValueEnum

/**
 * An enumeration.
 */
enum class Gender(val value: String): RawValueEnum {

    MALE("MALE"),

    FEMALE("FEMALE"),

    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__");

    /**
     * The raw value equals the constant's name for every entry, including UNKNOWN__, which stays
     * distinct from UNKNOWN.
     */
    override fun rawValue(): String {
        return this.value
    }
}
