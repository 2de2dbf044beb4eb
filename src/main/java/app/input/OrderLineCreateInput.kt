/*
 * Describes one order line to create. Quantity and pet id are required plain values, and every
 * other field is an Input that defaults to absent. The marshaller is an anonymous object that
 * writes the two required fields unconditionally and each optional one only when it is defined.
 * Dates and ids go through writeCustom with GraphQlTypes scalars, and compounding reasons go
 * through CompoundingReasonsWriter as raw strings. toString, equals and hashCode cover all twelve
 * fields.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.Date

/**
 * Input to create an order line
 */
class OrderLineCreateInput(
  val quantity: Int,
  val usageInstructions: Input<String> = Input.absent(),
  val refills: Input<Int> = Input.absent(),
  val unlimitedRefills: Input<Boolean> = Input.absent(),
  val notesToPharmacist: Input<String> = Input.absent(),
  val expirationDate: Input<Date> = Input.absent(),
  val compoundingReasons: Input<List<CompoundingReason>> = Input.absent(),
  val compoundingReasonComment: Input<String> = Input.absent(),
  val partNumber: Input<String> = Input.absent(),
  val variantId: Input<String> = Input.absent(),
  val petId: String,
  val vetId: Input<String> = Input.absent()
) : InputType {
  /**
   * The anonymous marshaller reads this instance's properties directly, so no separate writer
   * class is needed, and each call returns a fresh object.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // quantity is a non-null Int, so it is written every time without a defined check.
      writer.writeInt("quantity", quantity)
      if (usageInstructions.defined) {
        writer.writeString("usageInstructions", usageInstructions.value)
      }
      if (refills.defined) {
        writer.writeInt("refills", refills.value)
      }
      if (unlimitedRefills.defined) {
        writer.writeBoolean("unlimitedRefills", unlimitedRefills.value)
      }
      if (notesToPharmacist.defined) {
        writer.writeString("notesToPharmacist", notesToPharmacist.value)
      }
      // Written as the custom DATE scalar rather than as a string, so its encoding depends on how
      // that scalar is handled.
      if (expirationDate.defined) {
        writer.writeCustom("expirationDate", GraphQlTypes.DATE, expirationDate.value)
      }
      // A defined list with a null value passes null to writeList. A non-null list is wrapped so
      // that each reason is written as its raw value; for example, [FLAVOR, STRENGTH] becomes the
      // strings "FLAVOR" and "STRENGTH".
      if (compoundingReasons.defined) {
        writer.writeList("compoundingReasons", compoundingReasons.value?.let { CompoundingReasonsWriter(
            list = it) })
      }
      if (compoundingReasonComment.defined) {
        writer.writeString("compoundingReasonComment", compoundingReasonComment.value)
      }
      if (partNumber.defined) {
        writer.writeString("partNumber", partNumber.value)
      }
      if (variantId.defined) {
        writer.writeCustom("variantId", GraphQlTypes.ID, variantId.value)
      }
      // petId is required, so, like quantity, it is always written, here as the custom ID scalar.
      writer.writeCustom("petId", GraphQlTypes.ID, petId)
      if (vetId.defined) {
        writer.writeCustom("vetId", GraphQlTypes.ID, vetId.value)
      }
    }
  }

  override fun toString(): String = "OrderLineCreateInput(quantity=$quantity" +
      ", usageInstructions=$usageInstructions" +
      ", refills=$refills" +
      ", unlimitedRefills=$unlimitedRefills" +
      ", notesToPharmacist=$notesToPharmacist" +
      ", expirationDate=$expirationDate" +
      ", compoundingReasons=$compoundingReasons" +
      ", compoundingReasonComment=$compoundingReasonComment" +
      ", partNumber=$partNumber" +
      ", variantId=$variantId" +
      ", petId=$petId" +
      ", vetId=$vetId" +
      ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderLineCreateInput) return false
    return quantity == other.quantity && 
      usageInstructions == other.usageInstructions && 
      refills == other.refills && 
      unlimitedRefills == other.unlimitedRefills && 
      notesToPharmacist == other.notesToPharmacist && 
      expirationDate == other.expirationDate && 
      compoundingReasons == other.compoundingReasons && 
      compoundingReasonComment == other.compoundingReasonComment && 
      partNumber == other.partNumber && 
      variantId == other.variantId && 
      petId == other.petId && 
      vetId == other.vetId
  }

  override fun hashCode(): Int {
    var result = 0
    // The fold starts at 0 and adds quantity directly because an Int is its own hash. For example,
    // quantity 2 with every other hash 0 gives 2 * 31^11, which overflows Int and wraps around.
    result = 31 * result + quantity
    result = 31 * result + usageInstructions.hashCode()
    result = 31 * result + refills.hashCode()
    result = 31 * result + unlimitedRefills.hashCode()
    result = 31 * result + notesToPharmacist.hashCode()
    result = 31 * result + expirationDate.hashCode()
    result = 31 * result + compoundingReasons.hashCode()
    result = 31 * result + compoundingReasonComment.hashCode()
    result = 31 * result + partNumber.hashCode()
    result = 31 * result + variantId.hashCode()
    result = 31 * result + petId.hashCode()
    result = 31 * result + vetId.hashCode()
    return result
  }
}
