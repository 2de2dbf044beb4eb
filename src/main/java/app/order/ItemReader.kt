package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads PreexistingCondition fields by index, so the reads must keep the order of FIELDS.
 */
object ItemReader : (ResponseReader) -> PrescriptionPetDetails.PreexistingCondition {
    override fun invoke(reader: ResponseReader): PrescriptionPetDetails.PreexistingCondition {
        val fields = PrescriptionPetDetails.PreexistingCondition.FIELDS
        val typename = reader.readString(fields[0])!!
        // The integer is read with readInt and forced non-null, while typename and text are
        // required.
        val intValue = reader.readInt(fields[1])!!
        val text = reader.readString(fields[2])!!
        return PrescriptionPetDetails.PreexistingCondition(typename, intValue, text)
    }
}
