/*
 * Reads one PrescriptionPetSummary by delegating to PrescriptionPetSummary.read, in the shape of
 * an object reader function.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object MetaReader : (ResponseReader) -> PrescriptionPetSummary {
    override fun invoke(reader: ResponseReader): PrescriptionPetSummary {
        return PrescriptionPetSummary.read(reader)
    }
}
