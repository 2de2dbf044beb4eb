package mivelia.data

import app.apollo.ApolloClientFactory
import app.bradeto.MiveliaTypeData
import app.syvavio.CustomerAutoshipsQuery
import app.dorrotix.UpdateMiveliaRecurringDateMutation
import app.remote2.OrderApi
import app.adapter.i_2
import ei.p_2
import java.util.Date
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import w1.b_2

class MiveliaRepositoryImpl(private val service: ApolloClientFactory) : OrderApi {
	/**
	 * A null count and a given count are wrapped differently: the second argument to i_2 is false
	 * for null, true otherwise. ListErrorMapper turns a Throwable into a Failure.
	 */
	override fun fetchListByCount(id: String, count: Int?): p_2<Result<List<MiveliaTypeData>>> =
			l_2(
					f0_2(
							y_2(
									b_2.a(service.apolloClient.b(CustomerAutoshipsQuery(id,
											count?.let { i_2(it, true) } ?: i_2(null, false)))).c(),
									MiveliaListMapper
							),
							ListErrorMapper
					)
			)

	/**
	 * This sends UpdateMiveliaRecurringDateMutation rather than a query. MiveliaMapper maps the
	 * updated mivelia.
	 */
	override fun fetchByDate(id: String, recurringDate: Date): p_2<Result<MiveliaTypeData>> =
			l_2(
					f0_2(
							y_2(
									b_2.a(service.apolloClient.a(UpdateMiveliaRecurringDateMutation(id, recurringDate))).c(),
									MiveliaMapper
							),
							ErrorMapper
					)
			)
}
