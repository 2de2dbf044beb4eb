package app.products

import app.categories.SearchProductsQuery

/**
 * The product search result readers' name for the SearchProducts query.
 */
typealias ProductsQuery = SearchProductsQuery
