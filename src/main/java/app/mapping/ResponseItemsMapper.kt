package app.mapping

import app.payments.decline.DeclineReasonData
import app.prescription3.GetDeclineReasonsQuery
import app.mapper3.ModelMappers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseItemsMapper : f_2<o_2<GetDeclineReasonsQuery.GetDeclineReasonsData>, Result<List<DeclineReasonData>>> {

    override fun c(input: o_2<GetDeclineReasonsQuery.GetDeclineReasonsData>): Result<List<DeclineReasonData>> {

        // Null when b or declineReasons is null; an empty list stays empty. Only id and display
        // are copied for each reason.
        val data = input.b?.declineReasons?.map { value -> with(value) { DeclineReasonData(id = id, display = display) } }

        return ModelMappers.toResult(input = input, data = data)
    }
}
