/*
 * Builds a Pet from a required typename and a required fragment. SettingsReader parses the
 * fragment, which is then cast to PetDetailFragment.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object ShippingPriceReader : Function1<ResponseReader, UserDetails.Pet> {
  override fun apply(reader: ResponseReader): UserDetails.Pet {
    return UserDetails.Pet(
        reader.readString(UserDetails.Pet.FIELDS[0],)!!,
        UserDetails.Pet.Fragments(reader.readFragment(UserDetails.Pet.Fragments.FIELDS[0],SettingsReader)!! as PetDetailFragment)

    )
  }
}
