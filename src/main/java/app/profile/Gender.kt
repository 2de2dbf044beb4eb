/*
 * Three gender values, each shown as a capitalized word by toString.
 */
package app.profile

enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN;

    override fun toString(): String = when (this){
        MALE -> "Male"
        FEMALE -> "Female"
        else -> "Unknown"
    }
}
