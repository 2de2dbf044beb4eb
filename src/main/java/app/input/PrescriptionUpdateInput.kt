/*
 * Holds the prescription fields to update, each wrapped in Input and defaulting to absent so a
 * caller sets only what it changes; compoundingReasons may contain null entries.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.util.Date

data class PrescriptionUpdateInput(
  val quantity: Input<Int> = Input.absent(),
  val usageInstructions: Input<String> = Input.absent(),
  val refills: Input<Int> = Input.absent(),
  val unlimitedRefills: Input<Boolean> = Input.absent(),
  val notesToPharmacist: Input<String> = Input.absent(),
  val expirationDate: Input<Date> = Input.absent(),
  val compoundingReasons: Input<List<CompoundingReason?>> = Input.absent(),
  val compoundingReasonComment: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = OrderLineCreateInputWriter(this)
}
