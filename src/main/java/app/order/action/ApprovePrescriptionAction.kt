/*
 * Holds what approving one prescription needs: the approver's id and PIN, an etag and the rxId.
 */
package app.order.action

data class ApprovePrescriptionAction(
        @JvmField val approverId: String,
        @JvmField val approverPin: String,
        @JvmField val etag: String,
        @JvmField val rxId: String
)
