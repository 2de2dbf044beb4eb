/*
 * Name paired with an optional integer id, which may be null.
 */
package allergy2

data class AllergyData(
    val name: String,
    val id: Int?
)
