/*
 * Describes a partial pet update: each field is an Apollo Input that starts absent, and
 * PetUpdateInputMarshaller writes only the fields the caller defines.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.util.Date

data class PetUpdateInputType(
    val telroTia: Input<String?> = Input.absent(),
    val name: Input<String?> = Input.absent(),
    val kind: Input<String?> = Input.absent(),
    val breed: Input<String?> = Input.absent(),
    val birthday: Input<Date?> = Input.absent(),
    val gender: Input<String?> = Input.absent(),
    val altered: Input<Boolean?> = Input.absent(),
    val weight: Input<Double?> = Input.absent(),
    val currentMedications: Input<List<Int>?> = Input.absent(),
    val preexistingConditions: Input<List<Int>?> = Input.absent(),
    val allergies: Input<List<Int>?> = Input.absent(),
    val active: Input<Boolean?> = Input.absent(),
) : InputType {
  /**
   * Defining a field as null differs from leaving it absent, since the marshaller writes defined
   * nulls and skips absent fields.
   */
  override fun marshaller(): InputFieldMarshaller = PetUpdateInputMarshaller(this)
}
