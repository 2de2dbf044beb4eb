package products

/**
 * A product's kind (standard, compounded, vet diet), under the name the review reads it by.
 */
typealias ProductType = stock.ProductKind
