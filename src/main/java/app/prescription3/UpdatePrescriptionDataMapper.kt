package app.prescription3

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdatePrescriptionDataMapper : ResponseFieldMapper<UpdatePrescriptionMutation.Data> {
    /**
     * Reads prescriptionUpdate through PrescriptionUpdateMapper; a null result stays null through
     * the nullable cast.
     */
    override fun map(reader: ResponseReader): UpdatePrescriptionMutation.Data = UpdatePrescriptionMutation.Data(reader.readObject(UpdatePrescriptionMutation.Data.FIELDS[0], PrescriptionUpdateMapper) as UpdatePrescriptionMutation.PrescriptionUpdate?)
}
