/*
 * Builds a PetRxQuery.ActivePrescription from its __typename string and a single fragment parsed
 * by RawValueMapper, reading both at index 0 of the matching FIELDS arrays; a null in either
 * throws NullPointerException.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetFragmentsMapper: ((ResponseReader) -> PetRxQuery.ActivePrescription) {
    override fun invoke(message: ResponseReader): PetRxQuery.ActivePrescription =
        message.let {
            PetRxQuery.ActivePrescription(
                it.readString(PetRxQuery.ActivePrescription.FIELDS[0])!!,
                PetRxQuery.ActivePrescription.Fragments(
                    it.readFragment(PetRxQuery.ActivePrescription.Fragments.FIELDS[0], RawValueMapper)!!
                )
            )
        }

}
