/*
 * Defines the closed set of analytics events, each with a name and an optional map of named
 * properties built in its constructor. Where an optional identifier is null, most events record
 * the text "Missing" so the property key is still present. Some event types share one event name
 * but record different properties. The companion object and the nested Prescription object expose
 * the new-prescription singletons under other names without creating new events.
 */
package app.analytics

/**
 * properties is a var and may be null, so it can be replaced or cleared after the event is built;
 * every object event and ScreenViewedEvent leave it null.
 */
sealed class AnalyticsEvent(val eventName: String?, var properties: Map<String, Any?>? = null) {
    /**
     * The screen name itself becomes the event name and no properties are sent, so a null screen
     * name gives a null event name.
     */
    data class ScreenViewedEvent(val screenName: String?) : AnalyticsEvent(screenName)
    object StartedNewOrderEvent : AnalyticsEvent("Started New Order")
    /**
     * Shares its event name with OrderSavedAsDraft but records the order number where that one
     * records the client ID; a null order number is recorded as "Missing".
     */
    data class SavedDraftOrderEvent(val orderId: String, val status: String, val orderNumber: String?) :
        AnalyticsEvent(
            "Saved Draft Order", mapOf(
                "Order ID" to orderId,
                "Order Status" to status,
                "Order Number" to (orderNumber ?: "Missing")
            )
        )

    /** A draft order cancelled from the create screens' menu. */
    data class DraftOrderCancelled(val clientId: String?, val orderState: String, val orderId: String) :
        AnalyticsEvent(
            "Deleted Draft Order", mapOf(
                "Order ID" to orderId,
                "Order Status" to orderState,
                "Client ID" to (clientId ?: "Missing")
            )
        )

    /** A draft order saved from the recurring-delivery step's menu. */
    data class OrderSavedAsDraft(val orderId: String, val status: String, val clientId: String?) :
        AnalyticsEvent(
            "Saved Draft Order", mapOf(
                "Order ID" to orderId,
                "Order Status" to status,
                "Client ID" to (clientId ?: "Missing")
            )
        )

    /**
     * Pairs with DraftOrderCancelled in the same way under "Deleted Draft Order", recording the
     * order number instead of the client ID.
     */
    data class DeletedDraftOrderEvent(val orderId: String, val status: String, val orderNumber: String?) :
        AnalyticsEvent(
            "Deleted Draft Order", mapOf(
                "Order ID" to orderId,
                "Order Status" to status,
                "Order Number" to (orderNumber ?: "Missing")
            )
        )

    /**
     * vetId is non-null here, so ifBlank maps an empty or whitespace-only ID such as "" or " " to
     * "Missing"; clientId is recorded as given.
     */
    data class ApprovedPrescriptionEvent(
        val rxId: String,
        val rxNumber: String?,
        val orderId: String,
        val orderNumber: String?,
        val clientId: String,
        val vetId: String
    ) : AnalyticsEvent(
        "Approved Rx", mapOf(
            "Rx ID" to rxId,
            "Rx Number" to (rxNumber ?: "Missing"),
            "Order ID" to orderId,
            "Order Number" to (orderNumber ?: "Missing"),
            "Client ID" to clientId,
            "Assigned Vet ID" to (vetId.ifBlank { "Missing" })
        )
    )

    /**
     * Unlike the approved event, vetId is nullable and only null becomes "Missing"; an empty
     * string is recorded as an empty string.
     */
    data class DeclinedPrescriptionEvent(
        val rxId: String,
        val rxNumber: String?,
        val orderId: String,
        val orderNumber: String?,
        val clientId: String,
        val vetId: String?
    ) : AnalyticsEvent(
        "Declined Rx", mapOf(
            "Rx ID" to rxId,
            "Rx Number" to (rxNumber ?: "Missing"),
            "Order ID" to orderId,
            "Order Number" to (orderNumber ?: "Missing"),
            "Client ID" to clientId,
            "Assigned Vet ID" to (vetId ?: "Missing")
        )
    )

    /**
     * Builds the same six properties as the declined event, under the name "Updated Rx".
     */
    data class UpdatedPrescriptionEvent(
        val rxId: String,
        val rxNumber: String?,
        val orderId: String,
        val orderNumber: String?,
        val clientId: String,
        val vetId: String?
    ) : AnalyticsEvent(
        "Updated Rx", mapOf(
            "Rx ID" to rxId,
            "Rx Number" to (rxNumber ?: "Missing"),
            "Order ID" to orderId,
            "Order Number" to (orderNumber ?: "Missing"),
            "Client ID" to clientId,
            "Assigned Vet ID" to (vetId ?: "Missing")
        )
    )

    /**
     * A null origin stays a null value under "Origin" rather than becoming "Missing".
     */
    data class EnteredNewRxFlowEvent(val origin: String?) :
        AnalyticsEvent("Entered New Rx Flow", mapOf("Origin" to origin))

    /**
     * With no argument the origin is "fromDetailsPage"; as a data class, two instances with the
     * same origin are equal.
     */
    data class VetAssigned(val origin: String = "fromDetailsPage") : AnalyticsEvent(
        "Vet Assigned",
        mapOf("Origin" to origin)
    )

    /**
     * The prescriptions tab was opened; origin names the screen it was opened from.
     */
    data class PrescriptionsOpened(val origin: String?) :
        AnalyticsEvent("Opened Prescriptions", mapOf("Origin" to origin))

    /**
     * These objects are singletons with fixed names and no properties, so every use tracks the
     * same instance.
     */
    object NewRxApproveNowEvent : AnalyticsEvent("New Rx: Approve Now")
    object NewRxSendToVetEvent : AnalyticsEvent("New Rx: Send to Vet")
    object NewRxCanceledEvent : AnalyticsEvent("New Rx: Canceled New Prescription")

    /** The new-prescription events under the names the create-flow screens track them by. */
    companion object {
        // Each getter returns the existing singleton on every read, so CancelRx, RxCancelled and
        // Prescription.CANCELED are the same object, tracked as "New Rx: Canceled New
        // Prescription". OrderCancelled only puts its arguments into the constructor's order:
        // OrderCancelled("o1", "Draft", null) builds DraftOrderCancelled(null, "Draft", "o1"),
        // whose Client ID is recorded as "Missing".
        val CancelRx get() = NewRxCanceledEvent
        val RxCancelled get() = NewRxCanceledEvent
        val ApproveRxSelected get() = NewRxApproveNowEvent
        val SendRxToVetSelected get() = NewRxSendToVetEvent

        /** DraftOrderCancelled as the recurring-delivery step passes it: the order, its state, the client. */
        fun OrderCancelled(orderId: String, orderState: String, clientId: String?) = DraftOrderCancelled(clientId, orderState, orderId)
    }
    /** The v2 line editor's cancel, under the name it tracks it by. */
    object Prescription {
        val CANCELED get() = NewRxCanceledEvent
    }
    /**
     * Like the other New Rx objects, these are singletons with fixed names and no properties.
     */
    object NewRxCompletedEvent : AnalyticsEvent("New Rx: Completed New Prescription")
    object NewRxDeletedEvent : AnalyticsEvent("New Rx: Deleted New Prescription")
    object NewRxToggledActiveEvent : AnalyticsEvent("New Rx: Toggled Active Prescriptions")
    object NewRxToggledExpiredEvent : AnalyticsEvent("New Rx: Toggled Expired Prescriptions")

    /** VetAssigned under the name the prescription details screen logs it by. */
    typealias VetAssignedEvent = VetAssigned
}
