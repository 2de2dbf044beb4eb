/*
 * List-item adapter that reads each element as an object and maps it with ApiPracticeMapper into a
 * PetRxQuery.ExpiredPrescription.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PracticeWrapperMapper: ((ResponseReader.ListItemReader) -> PetRxQuery.ExpiredPrescription) {
    override fun invoke(it: ResponseReader.ListItemReader):
            PetRxQuery.ExpiredPrescription = it.readObject(ApiPracticeMapper)
}
