/*
 * Wraps PetDetailFragment.map as a function value, so fragment reads can pass it as a reader
 * lambda.
 */
package app.pet.query

import app.order.PetDetailFragment
import com.apollographql.apollo.api.internal.ResponseReader

object PetDetailFragmentParser: (ResponseReader) -> PetDetailFragment {
    override fun invoke(reader: ResponseReader): PetDetailFragment {
        return PetDetailFragment.map(reader)
    }
}
