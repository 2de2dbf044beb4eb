/*
 * Builds an AssignedVet by reading AssignedVet.FIELDS by position: __typename, the ID custom
 * scalar, then first and last name. Every value is asserted non-null, so a missing one throws.
 */
package app.prescription3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AssignedVetMapper : Function1<ResponseReader, UpdatePrescriptionVetMutation.AssignedVet> {
    override fun invoke(reader: ResponseReader): UpdatePrescriptionVetMutation.AssignedVet {
        // The indexes used below must follow the order of this array.
        val assignedVetFields = UpdatePrescriptionVetMutation.AssignedVet.FIELDS
        return UpdatePrescriptionVetMutation.AssignedVet(
            reader.readString(
                assignedVetFields[0]
            )!!,
            reader.readCustomType<String>(assignedVetFields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(
                assignedVetFields[2]
            )!!,
            reader.readString(
                assignedVetFields[3]
            )!!
        )
    }
}
