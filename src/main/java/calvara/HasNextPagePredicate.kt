package calvara

object HasNextPagePredicate : hi.g_2<Any> {
    /**
     * Null and false both stop paging; only an explicit true passes.
     */
    override fun b(pair: Any): Boolean = when {
        (pair as Pair<*, *>).second == true -> true
        else -> false
    }
}
