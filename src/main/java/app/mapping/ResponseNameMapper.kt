/*
 * Reduces the order-from-prescriptions create response to a Result carrying the new order's id,
 * with null data when the payload is missing.
 */
package app.mapping

import app.mapper3.ModelMappers
import app.prescription3.OrderCreateFromPrescriptionsMutation
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseNameMapper : Function<Response<OrderCreateFromPrescriptionsMutation.Data>, Result<String>> {

    override fun apply(input: Response<OrderCreateFromPrescriptionsMutation.Data>): Result<String> = toResult(

        input = input, data = input.data?.orderCreateFromPrescriptions?.id)
}
