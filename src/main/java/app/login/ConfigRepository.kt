package app.login

import app.apollo.ApolloClientFactory
import app.profile2.ProfileApi
import app.practice4.PracticeData
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import practice.GetPracticeQuery
import result.Result

class ConfigRepository(
    val apiClient: ApolloClientFactory
) : ProfileApi {

    @Suppress("UNCHECKED_CAST")
    override fun fetchProfile(): Single<Result<PracticeData>> {
        // Builds the GetPracticeQuery call on the client from apiClient.
        val responses = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.query(
                GetPracticeQuery()
            ))
            .toFlowable(BackpressureStrategy.BUFFER))
        // ConfigMapper takes each response and ErrorMapper a Throwable; both are typed Any, hence
        // the unchecked cast.
        return responses.map(ConfigMapper).onErrorReturn(ErrorMapper).firstOrError() as Single<Result<PracticeData>>
    }
}
