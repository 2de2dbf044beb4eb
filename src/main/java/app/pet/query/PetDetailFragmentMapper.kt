/*
 * Function-object adapter that lets readFragment call PetDetailFragment.map on the reader it is
 * given.
 */
package app.pet.query

import app.order.PetDetailFragment
import com.apollographql.apollo.api.internal.ResponseReader

object PetDetailFragmentMapper: ((ResponseReader) -> PetDetailFragment) {
    override fun invoke(it: ResponseReader): PetDetailFragment = PetDetailFragment.map(it)

}
