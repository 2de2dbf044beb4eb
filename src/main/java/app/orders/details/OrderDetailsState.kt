package app.orders.details

/**
 * The order details screen reads its presenter's state by this name.
 */
typealias OrderDetailsState = OrderDetailsFragmentViewModel
