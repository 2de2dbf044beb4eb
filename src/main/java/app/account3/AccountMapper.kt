/*
 * Wraps CurrentUserDetails.map as a one-argument function of the reader, so AccountDataMapper can
 * pass it to readFragment.
 */
package app.account3

import app.order.CurrentUserDetails
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads the [CurrentUserDetails] fragment from a response.
 */
internal object AccountMapper : Lambda<CurrentUserDetails>(1), Function1<ResponseReader, CurrentUserDetails> {
    override fun invoke(reader: ResponseReader): CurrentUserDetails {
        return CurrentUserDetails.map(reader)
    }
}
