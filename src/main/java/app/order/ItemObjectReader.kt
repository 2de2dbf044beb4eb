/*
 * Reads one list element as a PrescriptionPetDetails.PreexistingCondition by passing its nested
 * object to ItemReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemObjectReader : (ResponseReader.ListItemReader) -> PrescriptionPetDetails.PreexistingCondition {
    override fun invoke(reader: ResponseReader.ListItemReader): PrescriptionPetDetails.PreexistingCondition {
        return reader.readObject(ItemReader)
    }
}
