/*
 * Exposes PetDetailFragment.map as a function from a ResponseReader to a PetDetailFragment.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object MedicationsReader : (ResponseReader) -> PetDetailFragment {
    override fun invoke(reader: ResponseReader): PetDetailFragment {
        return PetDetailFragment.map(reader)
    }
}
