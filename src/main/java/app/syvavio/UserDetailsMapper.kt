/*
 * Wraps UserDetails.map as a plain function, so UserMapper can pass it to readFragment.
 */
package app.syvavio

import app.order.UserDetails
import com.apollographql.apollo.api.internal.ResponseReader

object UserDetailsMapper : Function1<ResponseReader, UserDetails> { override fun invoke(p1: ResponseReader): UserDetails = p1.let { reader -> UserDetails.map(reader) } }
