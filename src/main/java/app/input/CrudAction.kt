package app.input

/**
 * Crud actions
 */
enum class CrudAction(val rawValue: String) : c1.e {
    /**
     * Create action
     */
    CREATE("CREATE"),

    /**
     * Read action
     */
    READ("READ"),

    /**
     * Update action
     */
    UPDATE("UPDATE"),

    /**
     * Delete action
     */
    DELETE("DELETE"),
    UNKNOWN__("UNKNOWN__")
    ;

    /**
     * Returns rawValue unchanged; each constant's rawValue is the same text as its name.
     */
    override fun e(): String {
        return rawValue
    }
}
