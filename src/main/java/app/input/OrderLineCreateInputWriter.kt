/*
 * Writes the defined fields of a PrescriptionUpdateInput into a GraphQL input object: quantity,
 * usage instructions, refill settings, pharmacist notes, expiration date and compounding details.
 * Each field is written only when its Input is defined. The date uses the custom DATE scalar, and
 * the reasons go through CompoundingReasonsFieldWriter.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the defined fields of a [PrescriptionUpdateInput]
 */
class OrderLineCreateInputWriter(
  val `input`: PrescriptionUpdateInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Unlike in OrderLineCreateInput, quantity is an Input here, so it can be left out.
    if (input.quantity.defined) {
      writer.writeInt("quantity", input.quantity.value)
    }
    if (input.usageInstructions.defined) {
      writer.writeString("usageInstructions", input.usageInstructions.value)
    }
    if (input.refills.defined) {
      writer.writeInt("refills", input.refills.value)
    }
    if (input.unlimitedRefills.defined) {
      writer.writeBoolean("unlimitedRefills", input.unlimitedRefills.value)
    }
    if (input.notesToPharmacist.defined) {
      writer.writeString("notesToPharmacist", input.notesToPharmacist.value)
    }
    if (input.expirationDate.defined) {
      writer.writeCustom("expirationDate", GraphQlTypes.DATE, input.expirationDate.value)
    }
    // CompoundingReasonsFieldWriter accepts nullable elements, so a null reason in the list
    // reaches writeString as null.
    if (input.compoundingReasons.defined) {
      writer.writeList("compoundingReasons", input.compoundingReasons.value?.let { CompoundingReasonsFieldWriter(
          list = it) })
    }
    if (input.compoundingReasonComment.defined) {
      writer.writeString("compoundingReasonComment", input.compoundingReasonComment.value)
    }
  }
}
