package app.product3

/**
 * Asks for the product categories; it carries nothing.
 */
object FetchProductCategoriesAction
