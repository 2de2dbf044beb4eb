/*
 * Turns the order-summary query response into a Result of OrderPriceSummaryData, converting the
 * total, subtotal, sales tax and shipping amounts with toMoneyData.
 */
package app.mapping

import app.data.OrderPriceSummaryData
import app.mapper3.ModelMappers
import app.prescription3.CalculateOrderSummaryQuery
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ReportSummaryMapper : Function<Response<CalculateOrderSummaryQuery.Data>, Result<OrderPriceSummaryData>> {

    override fun apply(input: Response<CalculateOrderSummaryQuery.Data>): Result<OrderPriceSummaryData> {

        // let is called without a safe call, so the inner null check decides. No summary fragment
        // gives null data, while a summary with some amounts missing still gives an object with
        // those fields null.
        val data = input.data?.calculateOrderSummary?.fragments?.orderPriceSummary.let { value -> if (value != null) {

            OrderPriceSummaryData(
                total = value.total?.fragments?.money?.toMoneyData(),
                subtotal = value.subtotal?.fragments?.money?.toMoneyData(),
                salesTax = value.salesTax?.fragments?.money?.toMoneyData(),
                shippingPrice = value.shippingPrice?.fragments?.money?.toMoneyData())

        } else null }

        return toResult(input = input, data = data)
    }
}
