package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.UserDetails

/**
 * Delegates to UserDetails.invoke with the same reader; no null handling happens here.
 */
val UserMapper2: (ResponseReader) -> UserDetails =
    { reader -> UserDetails.map(reader) }
