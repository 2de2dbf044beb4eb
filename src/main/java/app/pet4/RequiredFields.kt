/*
 * Pet profile values with a telroTiaId; every field is nullable and weight is text.
 */
package app.pet4

import java.util.Date

data class RequiredFields(
    val telroTiaId: String?,
    val name: String?,
    val kind: String?,
    val breed: String?,
    val birthday: Date?,
    val gender: String?,
    val weight: String?,
)
