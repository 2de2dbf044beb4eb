package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import java.util.Date

/**
 * Only altered and the three List<Int> fields may be left undefined; every other field has no
 * default and must be given.
 */
data class PetCreateInputType(
    val telroTia: String,
    val name: String,
    val kind: String,
    val breed: String,
    val birthday: Date,
    val gender: String,
    val altered: OptionalInput<Boolean>,
    val weight: Double,
    val currentMedications: OptionalInput<List<Int>>,
    val preexistingConditions: OptionalInput<List<Int>>,
    val allergies: OptionalInput<List<Int>>,
) : GraphqlInput
