/*
 * Named condition with a nullable integer id, compared by value.
 */
package condition

data class PreExistingCondition(
    val name: String,
    val id: Int?
)
