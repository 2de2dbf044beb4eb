/*
 * Delegates to PetSummaryFragment.mapper, so the summary fragment can be passed as a parser
 * function.
 */
package app.pet.query

import app.order.PetSummaryFragment
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object PetKindParser : Function1<l_2,PetSummaryFragment> {
  override fun invoke(reader: ResponseReader): PetSummaryFragment {
    return PetSummaryFragment.mapper.map(reader)
  }
}
