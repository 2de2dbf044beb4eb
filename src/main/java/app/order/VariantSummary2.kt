package app.order

/** VariantSummary under the name the line and price readers import it by. */
typealias VariantSummary2 = VariantSummary
