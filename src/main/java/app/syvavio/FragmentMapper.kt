/*
 * Wraps UserSummary.mapper as a plain function, so UserNodeMapper can pass it to readFragment.
 */
package app.syvavio

import app.order.UserSummary
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentMapper : Function1<ResponseReader, UserSummary> { override fun invoke(p1: ResponseReader): UserSummary = p1.let { reader -> UserSummary.mapper.map(reader) } }
