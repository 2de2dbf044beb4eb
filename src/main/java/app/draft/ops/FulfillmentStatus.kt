package app.draft.ops

/**
 * Where an order stands in fulfilment, as the order data classes name it.
 */
typealias FulfillmentStatus = prescriptions.FulfillmentStatus
