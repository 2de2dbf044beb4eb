/*
 * Holds an allergy's name and an id that may be null.
 */
package allergy

data class Allergy(
    val name: String,
    val id: Int?
)
