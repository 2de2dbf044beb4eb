package app.products

/**
 * The product search query under the name the product search mapper uses.
 */
typealias ProductsQuery = app.categories.SearchProductsQuery
