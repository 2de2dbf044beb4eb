package app.input

import java.util.Date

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
    val usageInstructions: c1.i_2<String?>,
    val notesToPharmacist: c1.i_2<String?>,
    val compoundingReasons: c1.i_2<List<CompoundingReason?>?>,
    val compoundingReasonComment: c1.i_2<String?>
) : c1.j_2 {
    fun marshaller(): e1.f_2 {
        return object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                // client, pet, quantity and sku are plain required values and always written;
                // every c1.i_2 field is written only when its b flag is set.
                writer.h("client", GraphQlTypes.ID, client)
                writer.h("pet", GraphQlTypes.ID, pet)
                // quantity is written as given; nothing here checks its range.
                writer.a("quantity", quantity)
                if (this@PrescriptionInput.expirationDate.b) {
                    // expirationDate is sent as the DATE custom type rather than as a string.
                    writer.h(
                        "expirationDate",
                        GraphQlTypes.DATE,
                        this@PrescriptionInput.expirationDate.a
                    )
                }
                if (this@PrescriptionInput.refills.b) {
                    writer.a("refills", this@PrescriptionInput.refills.a)
                }
                // refills and unlimitedRefills are checked independently, so both, either or
                // neither may be written.
                if (this@PrescriptionInput.unlimitedRefills.b) {
                    writer.g(
                        "unlimitedRefills",
                        this@PrescriptionInput.unlimitedRefills.a
                    )
                }
                writer.f("sku", sku)
                if (this@PrescriptionInput.usageInstructions.b) {
                    writer.f("usageInstructions", this@PrescriptionInput.usageInstructions.a)
                }
                if (this@PrescriptionInput.notesToPharmacist.b) {
                    writer.f("notesToPharmacist", this@PrescriptionInput.notesToPharmacist.a)
                }
                if (this@PrescriptionInput.compoundingReasons.b) {
                    // A null reason list passes null rather than a list writer; null entries are
                    // written as null raw values.
                    writer.c("compoundingReasons", this@PrescriptionInput.compoundingReasons.a?.let { reasons ->
                        object : e1.g_2.c_2 {
                            override fun a(listItemWriter: e1.g_2.b_2) {
                                reasons.forEach { item ->
                                    listItemWriter.b(item?.rawValue)
                                }
                            }
                        }
                    })
                }
                if (this@PrescriptionInput.compoundingReasonComment.b) {
                    writer.f(
                        "compoundingReasonComment",
                        this@PrescriptionInput.compoundingReasonComment.a
                    )
                }
            }
        }
    }
}
