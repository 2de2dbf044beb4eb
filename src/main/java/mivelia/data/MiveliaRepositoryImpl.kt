/*
 * Implements OrderApi on the Apollo client from the factory: one call queries autoships and the
 * other sends a recurring-date mutation. Each call wraps the Apollo call with Rx3Apollo and
 * buffers it as a Flowable. It then maps the response with a mapper object, turns stream errors
 * into a failure Result and returns the first value as a Single.
 */
package mivelia.data

import app.apollo.ApolloClientFactory
import app.bradeto.MiveliaTypeData
import app.syvavio.CustomerAutoshipsQuery
import app.dorrotix.UpdateMiveliaRecurringDateMutation
import app.remote2.OrderApi
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.Rx3Apollo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import java.util.Date
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import w1.b_2
import ei.*

class MiveliaRepositoryImpl(private val service: ApolloClientFactory) : OrderApi {
	// A null count becomes Input.absent(), so the variable is left out; 20 becomes
	// Input.fromNullable(20). Errors become Failure values before firstOrError, but a stream that
	// ends with no value still errors.
	override fun fetchListByCount(id: String, count: Int?): Single<Result<List<MiveliaTypeData>>> =
			Rx3Apollo.from(service.apolloClient.query(CustomerAutoshipsQuery(id,
											count?.let { Input.fromNullable(it) } ?: Input.absent()))).toFlowable(BackpressureStrategy.BUFFER)
					.map(
									MiveliaListMapper
							)
					.onErrorReturn(
							ListErrorMapper
					)
					.firstOrError()

	/**
	 * This sends UpdateMiveliaRecurringDateMutation rather than a query. MiveliaMapper maps the
	 * updated mivelia.
	 */
	override fun fetchByDate(id: String, recurringDate: Date): Single<Result<MiveliaTypeData>> =
			Rx3Apollo.from(service.apolloClient.mutate(UpdateMiveliaRecurringDateMutation(id, recurringDate))).toFlowable(BackpressureStrategy.BUFFER)
					.map(
									MiveliaMapper
							)
					.onErrorReturn(
							ErrorMapper
					)
					.firstOrError()
}
