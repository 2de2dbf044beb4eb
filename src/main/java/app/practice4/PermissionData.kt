/*
 * Holds one permission's code and name, both of which are nullable.
 */
package app.practice4

data class PermissionData(
    val code: String?,
    val name: String?,
)
