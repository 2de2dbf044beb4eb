package app.practice.model

/**
 * Represents supported environments
 *
 */
enum class Environment {
    /* Production */
    PROD,
    /* Staging */
    STG,
    /* QA */
    QA,
    /* DEV */
    DEV,
    /* Sandbox1 */
    SB1,
    /* Sandbox2 */
    SB2,
    /* Local */
    LOCAL,
    /* Unknown environment */
    UNKNOWN
}
