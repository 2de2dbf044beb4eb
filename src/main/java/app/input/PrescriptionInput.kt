/*
 * Describes a new prescription and writes itself through an anonymous InputFieldMarshaller built
 * in marshaller(). Fields are written in declaration order: client and pet as ID custom values,
 * expirationDate as a DATE custom value, quantity and refills as ints, unlimitedRefills as a
 * boolean, and compoundingReasons as a list of enum raw strings. Optional fields use either c1.i_2
 * or Apollo Input, and both kinds are read through defined and value.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.Date
import ei.*

/**
 * New prescription
 */
data class PrescriptionInput(
    val client: String,
    val pet: String,
    val quantity: Int,
    val expirationDate: c1.i_2<Date?>,
    val refills: c1.i_2<Int?>,
    val unlimitedRefills: c1.i_2<Boolean?>,
    val sku: String,
    val usageInstructions: Input<String?>,
    val notesToPharmacist: Input<String?>,
    val compoundingReasons: Input<List<CompoundingReason?>?>,
    val compoundingReasonComment: Input<String?>
) : InputType {
    // Each call builds a new marshaller object, which reads this instance's fields when marshal
    // runs.
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // client, pet, quantity and sku are plain required values and always written;
                // every Input field is written only when it is defined.
                writer.writeCustom("client", GraphQlTypes.ID, client)
                writer.writeCustom("pet", GraphQlTypes.ID, pet)
                writer.writeInt("quantity", quantity)
                // The qualified this@PrescriptionInput reaches the data class fields from inside
                // the anonymous object.
                if (this@PrescriptionInput.expirationDate.defined) {
                    writer.writeCustom(
                        "expirationDate",
                        GraphQlTypes.DATE,
                        this@PrescriptionInput.expirationDate.value
                    )
                }
                // refills and unlimitedRefills are checked separately, so both, either or neither
                // may be sent, and a defined null refills passes null to writeInt.
                if (this@PrescriptionInput.refills.defined) {
                    writer.writeInt("refills", this@PrescriptionInput.refills.value)
                }
                if (this@PrescriptionInput.unlimitedRefills.defined) {
                    writer.writeBoolean(
                        "unlimitedRefills",
                        this@PrescriptionInput.unlimitedRefills.value
                    )
                }
                writer.writeString("sku", sku)
                if (this@PrescriptionInput.usageInstructions.defined) {
                    writer.writeString("usageInstructions", this@PrescriptionInput.usageInstructions.value)
                }
                if (this@PrescriptionInput.notesToPharmacist.defined) {
                    writer.writeString("notesToPharmacist", this@PrescriptionInput.notesToPharmacist.value)
                }
                if (this@PrescriptionInput.compoundingReasons.defined) {
                    // A defined null list passes null to writeList; otherwise each reason is
                    // written in order as its rawValue, with null entries written as null strings.
                    writer.writeList("compoundingReasons", this@PrescriptionInput.compoundingReasons.value?.let { reasons ->
                        object : InputFieldWriter.ListWriter {
                            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                reasons.forEach { item ->
                                    listItemWriter.writeString(item?.rawValue)
                                }
                            }
                        }
                    })
                }
                // The comment is sent whenever it is defined, whether or not compoundingReasons
                // is.
                if (this@PrescriptionInput.compoundingReasonComment.defined) {
                    writer.writeString(
                        "compoundingReasonComment",
                        this@PrescriptionInput.compoundingReasonComment.value
                    )
                }
            }
        }
    }
}
