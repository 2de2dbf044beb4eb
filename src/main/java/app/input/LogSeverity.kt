package app.input
import com.apollographql.apollo.api.EnumValue
import ei.*

/**
 * Severity
 */
enum class LogSeverity(override val rawValue: String) : EnumValue {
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

    /** The raw value, under the name the readers compare by. */
    val value: String get() = rawValue
}
