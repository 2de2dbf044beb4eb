/*
 * Pet input type whose plain fields are required. altered and the three Int-list fields are Input
 * wrappers with no default, so callers must pass Input.absent() explicitly to leave them out.
 * Writing is delegated to PetInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.util.Date

data class PetCreateInputType(
    val telroTia: String,
    val name: String,
    val kind: String,
    val breed: String,
    val birthday: Date,
    val gender: String,
    val altered: Input<Boolean>,
    val weight: Double,
    val currentMedications: Input<List<Int>>,
    val preexistingConditions: Input<List<Int>>,
    val allergies: Input<List<Int>>,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = PetInputMarshaller(this)
}
