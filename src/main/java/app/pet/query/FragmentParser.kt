/*
 * Adapts PetDetailFragment.map to a function value, so it can be passed wherever a
 * reader-to-fragment parser is expected.
 */
package app.pet.query

import app.order.PetDetailFragment
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object FragmentParser : Function1<l_2,PetDetailFragment> {
  override fun invoke(reader: l_2): PetDetailFragment {
    return PetDetailFragment.map(reader)
  }
}
