/*
 * Converts an orders query response into a Result of OrderCountableData. It reads the pagination
 * fragment first, and without it the whole response goes to toResult with null. Otherwise each
 * order edge becomes an OrderSummaryData with its client name, mapped statuses and line summaries.
 * The list is returned with the end cursor and hasNextPage.
 */
package app.mapping

import app.data.LineSummaryData
import app.data.OrderCountableData
import app.data.OrderSummaryData
import app.draftorder2.OrdersQuery
import app.mapper2.ModelMappers
import app.mapper3.DataMappers
import app.pet.kind.PetKind
import app.pet.model.PetSummaryData
import data.prescription.ApprovalStatus
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import status.FulfillmentStatus
import status.OrderState
import result.Result
import java.util.ArrayList
import java.util.ArrayDeque
import ei.*

object ProfileResponseMapper : Function<Any, Result<OrderCountableData>> {

    override fun apply(o: Any): Result<OrderCountableData> {
        val response = o as Response<*>
        val data = response.data as OrdersQuery.Data?

        var cursor: String? = null

        val ordersData = data?.orders
        val pageInfo = ordersData?.pageInfo
        val paginationInfo = pageInfo?.fragments?.paginationInfo

        // cursor stays null unless the full chain from data to paginationInfo is present.
        if (data != null && ordersData != null && pageInfo != null && paginationInfo != null) {
            cursor = paginationInfo.endCursor
        }
        val pagination =
            if (data != null && ordersData != null && pageInfo != null) pageInfo.fragments?.paginationInfo else null

        var orders: ArrayList<OrderSummaryData>? = null

        if (pagination != null) {
            val edges = ordersData?.edges

            if (data != null && edges != null) {
                orders = ArrayList(10)

                for (edge in edges) {
                    // Edges whose node or orderSummary fragment is null are skipped rather than
                    // producing a partial order.
                    val order = edge.node?.fragments?.orderSummary ?: continue

                    val id = order.id
                    val number = order.number

                    // With a user present, the first and last names are joined by a space, so Ann
                    // and Lee give "Ann Lee". With no user, client is null.
                    val client = if (order.user != null) {
                        val user = order.user

                        "${user?.firstName} ${user?.lastName}"
                    } else {
                        null
                    }

                    // The raw approval, compound state and status fields are converted through
                    // ModelMappers into typed values.
                    val approval: ApprovalStatus = ModelMappers.toApprovalStatus(order.rxApproval)
                    val orderStatus: OrderState = ModelMappers.toOrderState(order.compoundState)
                    val fulfillment: FulfillmentStatus = ModelMappers.toFulfillmentStatus(order.status)

                    // Null lines are dropped before mapping, so linesData can be shorter than
                    // order.lines.
                    val lines = order.lines.filterNotNull()

                    // Capacity 10 is only an initial size; the list grows for orders with more
                    // lines.
                    val linesData = ArrayList<LineSummaryData>(10)

                    for (line in lines) {
                        val pet = line.pet

                        linesData.add(
                            LineSummaryData(
                                pet = if (pet != null) {
                                    val breed = pet.kind

                                    // Only the pet's name and a PetKind built from the kind's name
                                    // are filled; every other field is null.
                                    PetSummaryData(
                                        null,
                                        null,
                                        pet.name,
                                        if (breed != null) PetKind(null, breed.name, null) else null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                } else {
                                    null
                                }
                            )
                        )
                    }

                    orders.add(
                        OrderSummaryData(
                            id = id,
                            number = number,
                            user = client,
                            rxApproval = approval,
                            compoundState = orderStatus,
                            status = fulfillment,
                            created = order.created,
                            lines = linesData
                        )
                    )
                }
            }
            // hasNextPage comes from the same fragment checked above, so it is read only when
            // pagination exists.
            val paginationData: Boolean = pagination.hasNextPage

            return DataMappers.toResult(response, OrderCountableData(orders!!, cursor, paginationData))
        }
        return DataMappers.toResult(response, null)
    }
}
