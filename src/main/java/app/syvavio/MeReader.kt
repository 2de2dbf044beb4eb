/*
 * Builds a CurrentDashboardUserQuery.Me from a reader. It reads __typename from FIELDS[0] and the
 * fragment through UserFragmentReader, and it throws NullPointerException if either is null.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object MeReader : (ResponseReader) -> CurrentDashboardUserQuery.Me {
	override fun invoke(reader: ResponseReader): CurrentDashboardUserQuery.Me {
	return CurrentDashboardUserQuery.Me (
		__typename = reader.readString(CurrentDashboardUserQuery.Me.FIELDS[0])!!,
		fragments = reader.readFragment(CurrentDashboardUserQuery.Me.Fragments.FIELDS[0], UserFragmentReader)!!.let { CurrentDashboardUserQuery.Me.Fragments(currentUserDetails = it) }
	) }
}
