package app.input

/**
 * Severity
 */
enum class LogSeverity(val rawValue: String) : c1.e {
    /**
     * Information type of log
     */
    INFO("INFO"),

    /**
     * Warning type of log
     */
    WARNING("WARNING"),

    /**
     * Error type of log
     */
    ERROR("ERROR"),
    UNKNOWN__("UNKNOWN__")
    ;

    /**
     * Returns rawValue, which for every constant here equals its name.
     */
    override fun e(): String {
        return rawValue
    }
}
