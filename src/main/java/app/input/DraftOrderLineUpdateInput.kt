package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.util.Date

/**
 * Every field defaults to Input.absent(), meaning "not set", so callers pass only the
 * fields they change. Input.fromNullable(null) is written as an explicit null.
 */
public data class DraftOrderLineUpdateInput(
  public val quantity: Input<Int> = Input.absent(),
  public val usageInstructions: Input<String> = Input.absent(),
  public val refills: Input<Int> = Input.absent(),
  public val unlimitedRefills: Input<Boolean> = Input.absent(),
  public val notesToPharmacist: Input<String> = Input.absent(),
  public val expirationDate: Input<Date> = Input.absent(),
  public val partNumber: Input<String> = Input.absent(),
  public val variantId: Input<String> = Input.absent(),
  public val petId: Input<String> = Input.absent(),
  public val compoundingReasons: Input<List<CompoundingReason?>?> = Input.absent(),
  public val compoundingReasonComment: Input<String> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderLineUpdateInputMarshaller(this)
}
