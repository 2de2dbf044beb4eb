/*
 * Summary record for one pet; name is required, and every other field is nullable.
 */
package app.pet.model

import app.pet.kind.PetKind
import app.telrotia.TelroTiaData
import breed2.BreedData

data class PetSummaryData(
    val id: String?,
    val active: Boolean?,
    val name: String,
    val kind: PetKind?,
    val breed: BreedData?,
    val weight: Double?,
    val telroTia: TelroTiaData?,
    val telroTiaId: String?
)
