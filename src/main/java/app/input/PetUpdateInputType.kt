package app.input

import app.adapter.i_2
import app.adapter.j_2
import java.util.Date

/**
 * Only PetUpdateInputMarshaller reads these fields, and it writes those whose b is true.
 */
data class PetUpdateInputType(
    val telroTia: i_2<String?> = i_2(null, false),
    val name: i_2<String?> = i_2(null, false),
    val kind: i_2<String?> = i_2(null, false),
    val breed: i_2<String?> = i_2(null, false),
    val birthday: i_2<Date?> = i_2(null, false),
    val gender: i_2<String?> = i_2(null, false),
    val altered: i_2<Boolean?> = i_2(null, false),
    val weight: i_2<Double?> = i_2(null, false),
    val currentMedications: i_2<List<Int>?> = i_2(null, false),
    val preexistingConditions: i_2<List<Int>?> = i_2(null, false),
    val allergies: i_2<List<Int>?> = i_2(null, false),
    val active: i_2<Boolean?> = i_2(null, false),
) : j_2
