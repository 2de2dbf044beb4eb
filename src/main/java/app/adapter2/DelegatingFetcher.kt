package app.adapter2

import app.garnevan.GarneVanRepository
import app.garnevan.SearchError
import ei.p_2
import result.Result

/**
 * Adds no behaviour: every fetchKey call goes straight to source with the same request.
 */
internal class DelegatingFetcher(
    private val source: Fetcher
) : GarneVanRepository {

    override fun fetchKey(request: SearchError): p_2<Result<String>> =
        source.fetch(request)
}
