/*
 * Reads a UserSummary through UserSummary.mapper; the mutation's result reader passes it to
 * readFragment.
 */
package app.syvavio

import app.order.UserSummary
import com.apollographql.apollo.api.internal.ResponseReader

object UserSummaryReader : (ResponseReader) -> UserSummary {
	override fun invoke(reader: ResponseReader): UserSummary {
	return UserSummary. mapper.map(reader)}
}
