package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Each value string equals its constant name, and e() returns it.
 */
enum class Environment(val value: String) : EnumValue {
    PROD("PROD"),
    STG("STG"),
    QA("QA"),
    DEV("DEV"),
    SB1("SB1"),
    SB2("SB2"),
    LOCAL("LOCAL"),
	UNKNOWN__("UNKNOWN__"),
    ;

    override val rawValue: String get() = value
}
