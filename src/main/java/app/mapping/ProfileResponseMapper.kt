package app.mapping

import app.data.LineSummaryData
import app.data.OrderCountableData
import app.data.OrderSummaryData
import app.draftorder2.OrdersQuery
import app.mapper2.ModelMappers
import app.mapper3.DataMappers
import app.pet.breed.BreedData
import app.pet.model.PetSummaryData
import data.prescription.ApprovalStatus
import app.adapter.o_2
import com.google.firebase.datatransport.TransportRegistrar
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import hi.f_2
import status.FulfillmentStatus
import status.OrderState
import xg.j_2
import java.util.ArrayDeque
import java.util.ArrayList

object ProfileResponseMapper : f_2, z1_2, ff.f_2, j_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().s()
    }

    override fun l() = ArrayDeque<Any>()

    override fun c(o: Any?): Any {
        val response = o as o_2
        val data = response.b as OrdersQuery.Data?

        var cursor: String? = null

        val ordersData = data?.orders
        val pageInfo = ordersData?.pageInfo
        val paginationInfo = pageInfo?.fragments?.paginationInfo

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
                    val order = edge.node.fragments.orderSummary

                    val id = order.id
                    val number = order.number

                    val client = if (order.user != null) {
                        val user = order.user

                        "${user?.firstName} ${user?.lastName}"
                    } else {
                        null
                    }

                    val approval: ApprovalStatus = ModelMappers.toApprovalStatus(order.rxApproval)
                    val orderStatus: OrderState = ModelMappers.toOrderState(order.compoundState)
                    val fulfillment: FulfillmentStatus = ModelMappers.toFulfillmentStatus(order.status)

                    val lines = order.lines.filterNotNull()

                    val linesData = ArrayList<LineSummaryData>(10)

                    for (line in lines) {
                        val pet = line.pet

                        linesData.add(
                            LineSummaryData(
                                pet = if (pet != null) {
                                    val breed = pet.breed

                                    PetSummaryData(
                                        null,
                                        null,
                                        pet.name,
                                        if (breed != null) BreedData(name = breed.name) else null,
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
            val paginationData: Boolean = pagination.hasNextPage

            return DataMappers.toResult(response, OrderCountableData(orders!!, cursor, paginationData))
        }
        return DataMappers.toResult(response, null)
    }

    override fun f(container: ff.d_2): Any {
        return TransportRegistrar.`_lambda$getComponents$0`(container)
    }
}
