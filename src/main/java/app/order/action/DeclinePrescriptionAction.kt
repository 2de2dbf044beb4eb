/*
 * Declines prescription rxId with an integer reason code and an optional note.
 */
package app.order.action

data class DeclinePrescriptionAction(
        @JvmField val reason: Int,
        @JvmField val rxId: String,
        @JvmField val note: String?
)
