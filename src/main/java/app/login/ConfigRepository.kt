package app.login

import app.apollo.ApolloClientFactory
import app.profile2.ProfileApi
import app.practice4.PracticeData
import ei.p_2
import ni.f0_2
import ni.l_2
import ni.y_2
import practice.GetPracticeQuery
import result.Result
import w1.b_2

class ConfigRepository(
    val apiClient: ApolloClientFactory
) : ProfileApi {

    @Suppress("UNCHECKED_CAST")
    override fun fetchProfile(): p_2<Result<PracticeData>> {
        // Builds the GetPracticeQuery call on the client from apiClient.
        val responses = b_2.a(apiClient.getApolloClient().b(
                GetPracticeQuery()
            ))
            .c()
        // ConfigMapper takes each response and ErrorMapper a Throwable; both are typed Any, hence
        // the unchecked cast.
        return l_2(f0_2(y_2(responses, ConfigMapper), ErrorMapper)) as p_2<Result<PracticeData>>
    }
}
