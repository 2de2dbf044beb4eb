/*
 * Builds a PetRxQuery.ExpiredPrescription from a response reader: its __typename string plus one
 * fragment read through ObjectValueMapper; a null for either throws NullPointerException.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object ApiPracticeMapper: ((ResponseReader) -> PetRxQuery.ExpiredPrescription) {
    override fun invoke(it: ResponseReader) =
          PetRxQuery.ExpiredPrescription(it.readString(PetRxQuery.ExpiredPrescription.FIELDS[0])!!,
            PetRxQuery.ExpiredPrescription.Fragments(
                it.readFragment(PetRxQuery.ExpiredPrescription.Fragments.FIELDS[0], ObjectValueMapper)!!
            ))

}
