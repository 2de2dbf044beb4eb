/*
 * Maps the draft-order-line update response to a Result of DraftOrderLineData describing the
 * updated line's quantity, instructions, refills and expiration.
 */
package app.mapping

import app.mapper3.ModelMappers
import app.draftorder2.UpdateDraftOrderLineMutation
import com.apollographql.apollo.api.Response
import data.prescription.DraftOrderLineData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ResponseSingleDrugMapper : Function<Response<UpdateDraftOrderLineMutation.Data>, Result<DraftOrderLineData>> {

    override fun apply(input: Response<UpdateDraftOrderLineMutation.Data>): Result<DraftOrderLineData> {

        // Unlike the line-create mapper, the fields are read directly from orderLine rather than
        // from an rxInfo fragment, and no variant summary is built. A missing orderLine gives null
        // data.
        val data = input.data?.draftOrderLineUpdate?.orderLine?.let { orderLine -> with(orderLine) {

            DraftOrderLineData(
                orderLineId = id,
                quantity = quantity,
                usageInstructions = usageInstructions,
                refills = refills,
                unlimitedRefills = unlimitedRefills,
                notesToPharmacist = notesToPharmacist,
                expirationDate = expirationDate) }
        }

        return toResult(input = input, data = data)
    }
}
