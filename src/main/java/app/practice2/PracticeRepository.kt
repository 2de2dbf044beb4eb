package app.practice2

import app.practice.model.Practice
import app.dradavo.PracticeDataSource
import app.profile2.EventSource
import app.profile2.ProfileApi
import ei.a_2
import ei.e
import hi.f_2
import ni.j_2
import result.Result
import supervisor.ConnectionSupervisor

class PracticeRepository(private val remote: ProfileApi, internal val cache: EventSource) :
    PracticeDataSource {

    /** @return Completable */
    override fun refresh(): a_2 {
        // Successful results are written to the cache as they pass through
        return j_2(qi.f_2(remote.fetchProfile(), ConnectionSupervisor).h(), PracticeCacheWriter(this))
            .J(yi.a_2.b)
            .t(PracticeMapper)
            .f(cache.getJob())
            .i(yi.a_2.b)
    }

    /**
     * Reads only from the cache, so new values appear only after refresh stores them.
     */
    override fun observe(): e<Practice> = cache.observeUpdates()

    /** @return Completable */
    override fun clear() = cache.getJob()

    private object PracticeMapper : f_2<Result<Practice>, a_2> {
        // Every result is wrapped, whether it succeeded or failed.
        override fun c(result: Result<Practice>): a_2 {
            return a_2.d(ResultCallable(result))
        }
    }
}
