/*
 * Reads one UserDetails object by delegating to UserDetails.map, in the shape of an object reader
 * function.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigReader : (ResponseReader) -> UserDetails {
    override fun invoke(reader: ResponseReader): UserDetails {
        return UserDetails.map(reader)
    }
}
