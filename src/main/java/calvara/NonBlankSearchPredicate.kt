package calvara

object NonBlankSearchPredicate : hi.g_2<Any> {
    /**
     * Empty text never triggers a fetch, but whitespace-only text still does.
     */
    override fun b(event: Any): Boolean {
        return (event as TelvoVikEvent.SearchTextChangedEvent).text.isNotEmpty()
    }
}
