/*
 * Names the environments that a PracticeData may carry, including LOCAL and UNKNOWN.
 */
package app.practice4

enum class Environment {
    PROD,
    STG,
    QA,
    DEV,
    SB1,
    SB2,
    LOCAL,
    UNKNOWN
}
