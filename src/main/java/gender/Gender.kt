/*
 * Enumerates three gender values: male, female and unknown.
 */
package gender

enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
