/*
 * Converts the decline-reasons query response into a Result holding a list of DeclineReasonData,
 * each keeping only its id and display text.
 */
package app.mapping

import app.payments.decline.DeclineReasonData
import app.prescription3.GetDeclineReasonsQuery
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseItemsMapper : Function<Response<GetDeclineReasonsQuery.Data>, Result<List<DeclineReasonData>>> {

    override fun apply(input: Response<GetDeclineReasonsQuery.Data>): Result<List<DeclineReasonData>> {

        // A null rxRequestDeclineReasons gives null data, while an empty list gives an empty list.
        val data = input.data?.rxRequestDeclineReasons?.map { value -> with(value) { DeclineReasonData(id = id, display = display) } }

        return toResult(input = input, data = data)
    }
}
