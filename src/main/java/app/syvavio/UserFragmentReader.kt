/*
 * Reads the CurrentUserDetails fragment by delegating to CurrentUserDetails.map; MeReader passes
 * it to readFragment.
 */
package app.syvavio

import app.order.CurrentUserDetails
import com.apollographql.apollo.api.internal.ResponseReader

object UserFragmentReader : (ResponseReader) -> CurrentUserDetails {
	override fun invoke(reader: ResponseReader): CurrentUserDetails {
	return CurrentUserDetails.map(reader)}
}
