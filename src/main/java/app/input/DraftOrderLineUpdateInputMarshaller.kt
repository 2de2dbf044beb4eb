/*
 * Writes a DraftOrderLineUpdateInput into an InputFieldWriter one field at a time. A field is
 * written only when its Input is defined, so absent fields produce no key. ID and date fields go
 * through custom scalar adapters. The compoundingReasons list is handed to the nested list writer.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

public class DraftOrderLineUpdateInputMarshaller(
  private val `input`: DraftOrderLineUpdateInput,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // The ID adapter is read once and reused for both variantId and petId.
    val _GraphQlTypes_ID = GraphQlTypes.ID
    val p1 = `input`.quantity
    // Every field below follows this same pattern of checking defined and then writing. Keys are
    // written in declaration order.
    if (p1.defined) {
      writer.writeInt("quantity", p1.value)
    }
    val p2 = `input`.usageInstructions
    if (p2.defined) {
      writer.writeString("usageInstructions", p2.value)
    }
    val p3 = `input`.refills
    if (p3.defined) {
      writer.writeInt("refills", p3.value)
    }
    val p4 = `input`.unlimitedRefills
    if (p4.defined) {
      writer.writeBoolean("unlimitedRefills", p4.value)
    }
    val p5 = `input`.notesToPharmacist
    if (p5.defined) {
      writer.writeString("notesToPharmacist", p5.value)
    }
    val p6 = `input`.expirationDate
    if (p6.defined) {
      writer.writeCustom("expirationDate", GraphQlTypes.DATE, p6.value)
    }
    val p7 = `input`.partNumber
    if (p7.defined) {
      writer.writeString("partNumber", p7.value)
    }
    val p8 = `input`.variantId
    if (p8.defined) {
      writer.writeCustom("variantId", _GraphQlTypes_ID, p8.value)
    }
    val p9 = `input`.petId
    if (p9.defined) {
      writer.writeCustom("petId", _GraphQlTypes_ID, p9.value)
    }
    val p10 = `input`.compoundingReasons
    if (p10.defined) {
      // If the list is defined but null, writeList receives null. Otherwise the list is wrapped so
      // its items are written one by one.
      writer.writeList("compoundingReasons", p10.value?.let { CompoundingReasonsListWriter(it) })
    }
    val p11 = `input`.compoundingReasonComment
    if (p11.defined) {
      writer.writeString("compoundingReasonComment", p11.value)
    }
  }

  public class CompoundingReasonsListWriter(
    private val list: List<CompoundingReason?>,
  ) : ListWriter {
    /**
     * Each entry is written as its value string and a null entry as null, so a list of one reason
     * and one null writes two items.
     */
    override fun write(writer: ListItemWriter) {
      for (item in list) {
        writer.writeString(item?.value)
      }
    }
  }
}
