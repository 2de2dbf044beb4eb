package orderdetails

/**
 * The order details screen's line click listener by the package the screen imports it from.
 */
typealias PrescriptionClickListener = app.orders.details.PrescriptionClickListener
