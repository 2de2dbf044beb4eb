package app.product3

/**
 * A refresh of the product categories: the categories fetch action under the name the
 * new-prescription list sends it by.
 */
typealias EmptyCategories = FetchProductCategoriesAction
