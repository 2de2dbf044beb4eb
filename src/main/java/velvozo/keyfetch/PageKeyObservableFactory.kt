package velvozo.keyfetch

import app.adapter2.Fetcher
import app.garnevan.GarneVan
import app.practice.PracticeUseCase
import app.practice.model.Practice
import io.reactivex.Single
import okhttp3.OkHttpClient
import result.Result

class PageKeyObservableFactory(
    internal val client: OkHttpClient,
    private val environmentProvider: PracticeUseCase
) : Fetcher {
    /**
     * Builds one key request from the current practice. singleOrError fails if getPractice emits
     * no practice or more than one.
     */
    override fun fetch(key: GarneVan): Single<Result<String>> {
        return environmentProvider.getPractice()
            .flatMapSingle { practice: Practice ->
                Single.create(PageKeyFetcher(this, practice))
            }
            .singleOrError()
    }
}
