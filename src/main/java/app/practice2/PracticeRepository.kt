/*
 * Serves practice data from an EventSource cache that refresh fills from ProfileApi. In refresh,
 * cache.getJob() runs first through startWith. The profile is then fetched and mapped with
 * PracticeDataMapper, and PracticeCacheWriter stores each success in the cache. PracticeMapper
 * then turns each result into a completion. clear returns the same cache.getJob() call.
 */
package app.practice2

import app.practice.model.Practice
import app.dradavo.PracticeDataSource
import app.profile2.EventSource
import app.profile2.ProfileApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import ei.a_2
import ei.e
import hi.f_2
import ni.j_2
import result.Result
import ei.*

class PracticeRepository(private val remote: ProfileApi, internal val cache: EventSource) :
    PracticeDataSource {

    /** @return Completable */
    override fun refresh(): Completable {
        // Successful results are written to the cache as they pass through
        return remote.fetchProfile().map(PracticeDataMapper).toFlowable().doOnNext(PracticeCacheWriter(this))
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(PracticeMapper)
            .startWith(cache.getJob())
            .subscribeOn(Schedulers.io())
    }

    // Observers only see what the cache emits, so fetched data reaches them after refresh writes
    // it.
    override fun observe(): Flowable<Practice> = cache.observeUpdates()

    /** @return Completable */
    override fun clear() = cache.getJob()

    private object PracticeMapper : f_2<Result<Practice>, a_2> {
        override fun c(result: Result<Practice>): a_2 {
            return a_2.d(ResultCallable(result))
        }
    }
}
