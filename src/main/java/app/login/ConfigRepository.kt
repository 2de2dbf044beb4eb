/*
 * Fetches the practice configuration through Apollo and exposes the first answer as a single
 * Result. The Rx2 Apollo call is bridged into an RxJava 3 Flowable, ConfigMapper maps each
 * response, and ErrorMapper turns an error into a Failure value.
 */
package app.login

import app.apollo.ApolloClientFactory
import app.profile2.ProfileApi
import app.practice4.PracticeData
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import ei.p_2
import ni.f0_2
import ni.l_2
import ni.y_2
import practice.GetPracticeQuery
import result.Result
import ei.*
import w1.b_2

class ConfigRepository(
    val apiClient: ApolloClientFactory
) : ProfileApi {

    @Suppress("UNCHECKED_CAST")
    override fun fetchProfile(): Single<Result<PracticeData>> {
        // The BUFFER strategy keeps each Rx2 emission until the RxJava 3 side requests it.
        val responses = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.query(
                GetPracticeQuery()
            ))
            .toFlowable(BackpressureStrategy.BUFFER))
        // Errors have already become values by this point, so firstOrError fails only when the
        // stream completes with nothing in it. The cast is needed because both mappers are typed
        // Any.
        return responses.map(ConfigMapper).onErrorReturn(ErrorMapper).firstOrError() as Single<Result<PracticeData>>
    }
}
