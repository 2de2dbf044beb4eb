/*
 * Holds a breed's id and name, either of which may be null; equality and hashing cover both
 * fields.
 */
package breed

data class Breed(
    val id: Int?,
    val name: String?
)
