/*
 * Gender enum whose Apollo rawValue is each constant's string, identical to its name.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * An enumeration.
 */
enum class Gender(val value: String): EnumValue {

    MALE("MALE"),

    FEMALE("FEMALE"),

    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__");

    override val rawValue: String get() = this.value
}
