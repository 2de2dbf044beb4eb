/*
 * Reads one PetDetailFragment by delegating to PetDetailFragment.map, in the shape of an object
 * reader function.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object SettingsReader : (ResponseReader) -> PetDetailFragment {
    override fun invoke(reader: ResponseReader): PetDetailFragment {
        return PetDetailFragment.map(reader)
    }
}
