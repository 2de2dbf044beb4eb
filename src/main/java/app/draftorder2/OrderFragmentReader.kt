/*
 * Builds an UpdateDraftOrderLineOrderLine by reading twelve fields strictly by position in its
 * FIELDS array and passing them to the constructor in that same order. Both the indices and the
 * argument order must therefore stay in step with FIELDS. The nested item, variant and pet objects
 * are read through MoneyReader2, CustomTypeMapper and SetPinBinding.
 */
package app.draftorder2

import app.draftorder2.UpdateDraftOrderLineMutation.OrderLine
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.*
import java.util.Date

object OrderFragmentReader : (ResponseReader) -> UpdateDraftOrderLineOrderLine {
    override fun invoke(reader: ResponseReader): UpdateDraftOrderLineOrderLine {
        val fields = UpdateDraftOrderLineOrderLine.FIELDS
        val typename = reader.readString(fields[0])!!
        val id = reader.d<String>(fields[1] as c1.p_2.d_2)!!
        // Values read without !! (rxApproval, usageInstructions, expirationDate, variant, pet) may
        // be null. Every other value throws NullPointerException when it is absent.
        val rxApproval = reader.readBoolean(fields[2])
        val quantity = reader.readInt(fields[3])!!
        val usageInstructions = reader.readString(fields[4])
        val refills = reader.readInt(fields[5])!!
        val unlimitedRefills = reader.readBoolean(fields[6])!!
        val notesToPharmacist = reader.readString(fields[7])!!
        val expirationDate = reader.d<Date>(fields[8] as c1.p_2.d_2)
        val item = reader.readObject(fields[9], MoneyReader2)!!
        val variant = reader.readObject(fields[10], CustomTypeMapper)
        val pet = reader.readObject(fields[11], SetPinBinding)
        return UpdateDraftOrderLineOrderLine(
            typename,
            id,
            rxApproval,
            quantity,
            usageInstructions,
            refills,
            unlimitedRefills,
            notesToPharmacist,
            expirationDate,
            item,
            variant,
            pet
        )
    }
}
