/*
 * List-item adapter that reads each element as an object and maps it with PetFragmentsMapper into
 * a PetRxQuery.ActivePrescription.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetFragmentReader: ((ResponseReader.ListItemReader) -> PetRxQuery.ActivePrescription) {
    override fun invoke(it: ResponseReader.ListItemReader): PetRxQuery.ActivePrescription {
        return it.readObject(PetFragmentsMapper )
    }
}
