package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import java.util.Date

/**
 * Every field defaults to absent (present = false), so an update carries only the fields a caller
 * sets; absent differs from an explicit null.
 */
data class PrescriptionUpdateInput(
  val quantity: OptionalInput<Int> = OptionalInput(null, false),
  val usageInstructions: OptionalInput<String> = OptionalInput(null, false),
  val refills: OptionalInput<Int> = OptionalInput(null, false),
  val unlimitedRefills: OptionalInput<Boolean> = OptionalInput(null, false),
  val notesToPharmacist: OptionalInput<String> = OptionalInput(null, false),
  val expirationDate: OptionalInput<Date> = OptionalInput(null, false),
  val compoundingReasons: OptionalInput<List<CompoundingReason?>> = OptionalInput(null, false),
  val compoundingReasonComment: OptionalInput<String> = OptionalInput(null, false)
) : GraphqlInput
