/*
 * Builds the mutation's result object from a reader. It reads __typename from FIELDS[0], then
 * reads the fragment through UserSummaryReader and wraps it in Fragments; a null for either throws
 * NullPointerException.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object SetChewyCustomerEmailReader : (ResponseReader) -> SetChewyCustomerEmailMutation.SetChewyCustomerEmail {
	override fun invoke(reader: ResponseReader): SetChewyCustomerEmailMutation.SetChewyCustomerEmail {
	return SetChewyCustomerEmailMutation.SetChewyCustomerEmail (
		__typename = reader.readString(SetChewyCustomerEmailMutation.SetChewyCustomerEmail.FIELDS[0])!!,
		fragments = reader.readFragment(SetChewyCustomerEmailMutation.SetChewyCustomerEmail.Fragments.FIELDS[0], UserSummaryReader)!!.let { SetChewyCustomerEmailMutation.SetChewyCustomerEmail.Fragments(userSummary = it) }
	) }
}
