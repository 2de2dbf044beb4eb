/*
 * Summarizes an order for listing; only the id and creation date are required, and every other
 * field may be null.
 */
package app.data

import app.draft.ops.FulfillmentStatus
import app.draft.ops.OrderStatus
import data.prescription.ApprovalStatus
import java.util.Date

/**
 * The field orderCompoundStateData holds an OrderStatus, while orderStatusData holds a
 * FulfillmentStatus.
 */
data class OrderSummaryData (
    val id:String,
    val number:String?,
    val clientName:String?,
    val approvalStatus: ApprovalStatus?,
    val orderCompoundStateData: OrderStatus?,
    val orderStatusData:FulfillmentStatus?,
    val created: Date,
    val lines: List<LineSummaryData>?
)
