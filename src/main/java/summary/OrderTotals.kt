package summary

/** The order's price summary as the order summary screen names it. */
typealias OrderTotals = OrderPriceSummary
