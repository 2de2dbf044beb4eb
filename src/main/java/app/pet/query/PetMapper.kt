/*
 * Builds GetPetDetailQuery.Pet by reading __typename from Pet.FIELDS[0], then the fragment at
 * Pet.Fragments.FIELDS[0] through PetDetailFragmentMapper; a null __typename or fragment throws
 * NullPointerException.
 */
package app.pet.query

import app.pet.query.GetPetDetailQuery.Pet
import com.apollographql.apollo.api.internal.ResponseReader

object PetMapper : (ResponseReader) -> Pet {
    override fun invoke(message: ResponseReader): Pet =
        message.let {
            val __typename = it.readString(Pet.FIELDS[0])!!
            val fields = Pet.Fragments.FIELDS
            Pet( __typename,
                Pet.Fragments(
                    it.readFragment(fields[0]) { reader ->
                        PetDetailFragmentMapper.invoke(reader)
                    }!!
                )
            )
        }

}
