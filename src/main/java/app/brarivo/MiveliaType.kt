/*
 * Only id and active are required; the image URL list and its entries may be null.
 */
package app.brarivo

import java.util.Date

data class MiveliaType(
    val id: String,
    val displayId: Int?,
    val recurringDate: Date?,
    val frequency: Int?,
    val active: Boolean,
    val productImageUrls: List<String?>?,
)
