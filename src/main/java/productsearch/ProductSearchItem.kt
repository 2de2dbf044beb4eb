package productsearch

/** The search list's loading and all-products rows, under the name the search state reads them by. */
object ProductSearchItem {
    val AllProductsItem get() = ProductSearchAdapter.AllProductsItem
    val LoadingItem get() = ProductSearchAdapter.LoadingItem
}
