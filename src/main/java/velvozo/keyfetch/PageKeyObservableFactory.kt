/*
 * Fetches the text for the current practice: it takes the first practice from PracticeUseCase,
 * runs a PageKeyFetcher request for it and returns the resulting Result as a Single.
 */
package velvozo.keyfetch

import app.garnevan.Action
import io.reactivex.rxjava3.core.Single
import app.adapter2.Fetcher
import app.practice.PracticeUseCase
import app.practice.model.Practice
import okhttp3.OkHttpClient
import result.Result

class PageKeyObservableFactory(
    internal val client: OkHttpClient,
    private val environmentProvider: PracticeUseCase
) : Fetcher {
    override fun fetch(key: Action): Single<Result<String>> {
        return environmentProvider.getPractice()
            // The cached practice stream does not complete: its current practice, once.
            .take(1)
            .flatMapSingle { practice: Practice ->
                Single.create(PageKeyFetcher(this, practice))
            }
            .singleOrError()
    }
}
