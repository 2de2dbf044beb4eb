/*
 * Builds UpdatePrescriptionVetMutation's Prescription from FIELDS by index: __typename and the ID
 * custom scalar, both forced non-null with !!, then a nested object handed to AssignedVetMapper.
 */
package app.prescription3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.UpdatePrescriptionVetMutation.Prescription

object ExternalPrescriptionMapper : (ResponseReader) -> Prescription {
  override fun invoke(reader: ResponseReader): Prescription = Prescription(reader.readString(Prescription.FIELDS[0])!!,
      reader.readCustomType<String>(Prescription.FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readObject(Prescription.FIELDS[2], AssignedVetMapper))
}
