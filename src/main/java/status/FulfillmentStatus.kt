package status

/**
 * Where an order stands in fulfilment, as the order list reader names it.
 */
typealias FulfillmentStatus = prescriptions.FulfillmentStatus
