package app.mapping

import app.mapper3.ModelMappers
import app.prescription3.OrderCreateFromPrescriptionsMutation
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseNameMapper : f_2<o_2<OrderCreateFromPrescriptionsMutation.OrderCreateData>, Result<String?>> {

    /**
     * data is orderCreate.orderId, and it is null when b or orderCreate is missing.
     */
    override fun c(input: o_2<OrderCreateFromPrescriptionsMutation.OrderCreateData>): Result<String?> = ModelMappers.toResult(

        input = input, data = input.b?.orderCreate?.orderId)
}
