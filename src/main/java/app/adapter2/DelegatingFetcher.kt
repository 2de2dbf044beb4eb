/*
 * Adapts a Fetcher to GarneVanRepository: fetchKey forwards each Action to the wrapped fetch
 * unchanged.
 */
package app.adapter2

import app.garnevan.Action
import io.reactivex.rxjava3.core.Single
import app.garnevan.GarneVanRepository
import result.Result

class DelegatingFetcher(
    private val source: Fetcher
) : GarneVanRepository {

    override fun fetchKey(request: Action): Single<Result<String>> =
        source.fetch(request)
}
