package app.mapping

import app.mapper3.ModelMappers
import app.draftorder2.UpdateDraftOrderLineMutation
import app.adapter.o_2
import data.prescription.DraftOrderLineData
import hi.f_2
import result.Result

internal object ResponseSingleDrugMapper : f_2<o_2<UpdateDraftOrderLineMutation.UpdateDraftOrderLineData>, Result<DraftOrderLineData?>> {

    override fun c(input: o_2<UpdateDraftOrderLineMutation.UpdateDraftOrderLineData>): Result<DraftOrderLineData?> {

        // Fields are read straight from orderLine, not from an rxInfo fragment. A null orderLine
        // gives null data, and unlimitedRefills is copied without a false default.
        val data = input.b?.draftOrderLineUpdate?.orderLine?.let { orderLine -> with(orderLine) {

            DraftOrderLineData(
                id = id,
                quantity = quantity,
                usageInstructions = usageInstructions,
                refills = refills,
                unlimitedRefills = unlimitedRefills,
                notesToPharmacist = notesToPharmacist,
                expirationDate = expirationDate) }
        }

        return ModelMappers.toResult(input = input, data = data)
    }
}
