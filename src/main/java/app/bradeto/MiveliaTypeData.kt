/*
 * Holds one Mivelia record, with nullable scheduling fields, an active flag and optional image
 * URLs.
 */
package app.bradeto

import java.util.Date

data class MiveliaTypeData(
    val id: String,
    val displayId: Int?,
    val recurringDate: Date?,
    val previousOrderDate: Date?,
    val frequency: Int?,
    val active: Boolean,
    val productImageUrls: List<String>?,
)
