package app.mapping

import app.data.OrderPriceSummaryData
import app.mapper3.ModelMappers
import app.mapper3.ModelMappers.entityToModel
import app.prescription3.CalculateOrderSummaryQuery
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ReportSummaryMapper : f_2<o_2<CalculateOrderSummaryQuery.Data>, Result<OrderPriceSummaryData>> {

    override fun c(input: o_2<CalculateOrderSummaryQuery.Data>): Result<OrderPriceSummaryData> {

        // Plain let rather than ?.let, so the block always runs; the explicit null check keeps
        // data null when orderPriceSummary is missing.
        val data = input.b?.calculateOrderSummary?.fragments?.orderPriceSummary.let { value -> if (value != null) {

            // The four money fields use plain access, so each must be non-null once the summary
            // exists.
            OrderPriceSummaryData(
                totalPrice = value.total.fragments.money.entityToModel(),
                subTotalPrice = value.subtotal.fragments.money.entityToModel(),
                salesTaxPrice = value.salesTax.fragments.money.entityToModel(),
                shippingPrice = value.shippingPrice.fragments.money.entityToModel())

        } else null }

        return ModelMappers.toResult(input = input, data = data)
    }
}
