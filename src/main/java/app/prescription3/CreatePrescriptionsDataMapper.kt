package app.prescription3

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CreatePrescriptionsDataMapper : ResponseFieldMapper<CreatePrescriptionsMutation.Data> {
    /**
     * Reads FIELDS[0], prescriptionsCreate, and casts the result; a null result stays null through
     * the nullable cast.
     */
    override fun map(reader: ResponseReader): CreatePrescriptionsMutation.Data = CreatePrescriptionsMutation.Data(reader.readObject(CreatePrescriptionsMutation.Data.FIELDS[0], PrescriptionItemMapper) as CreatePrescriptionsMutation.PrescriptionsCreate?)
}
