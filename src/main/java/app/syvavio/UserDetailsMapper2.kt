/*
 * Adapts UserDetails.map to the function type that readFragment takes.
 */
package app.syvavio

import app.order.UserDetails
import com.apollographql.apollo.api.internal.ResponseReader

object UserDetailsMapper2 : (ResponseReader) -> UserDetails {
  override fun invoke(reader: ResponseReader): UserDetails {
    return UserDetails.map(reader)
  }
}
