package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import java.util.Date

/**
 * Every field defaults to OptionalInput(null, false), meaning "not set", so callers pass only the
 * fields they change. OptionalInput(null, true) is written as an explicit null.
 */
public data class DraftOrderLineUpdateInput(
  public val quantity: OptionalInput<Int> = OptionalInput(null, false),
  public val usageInstructions: OptionalInput<String> = OptionalInput(null, false),
  public val refills: OptionalInput<Int> = OptionalInput(null, false),
  public val unlimitedRefills: OptionalInput<Boolean> = OptionalInput(null, false),
  public val notesToPharmacist: OptionalInput<String> = OptionalInput(null, false),
  public val expirationDate: OptionalInput<Date> = OptionalInput(null, false),
  public val partNumber: OptionalInput<String> = OptionalInput(null, false),
  public val variantId: OptionalInput<String> = OptionalInput(null, false),
  public val petId: OptionalInput<String> = OptionalInput(null, false),
  public val compoundingReasons: OptionalInput<List<CompoundingReason?>?> = OptionalInput(null, false),
  public val compoundingReasonComment: OptionalInput<String> = OptionalInput(null, false),
) : GraphqlInput
