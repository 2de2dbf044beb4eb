/*
 * Enumerates environments; each string value returned by e() matches the constant's name,
 * including UNKNOWN__.
 */
package app.input

enum class Environment(val value: String) : c1.e {
    PROD("PROD"),
    STG("STG"),
    QA("QA"),
    DEV("DEV"),
    SB1("SB1"),
    SB2("SB2"),
    LOCAL("LOCAL"),
	UNKNOWN__("UNKNOWN__"),
    ;

    override fun e(): String = value
}
