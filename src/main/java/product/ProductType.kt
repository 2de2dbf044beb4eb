package product

/** The product a search result names, as the v2 editor takes it. */
typealias ProductType = data.catalog.ProductVariantSummary
