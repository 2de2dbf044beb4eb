package app.pet.query

import app.order.PetSummaryFragment
import com.apollographql.apollo.api.internal.ResponseReader

object PetKindParser : Function1<ResponseReader,PetSummaryFragment> {
  /**
   * Delegates entirely to PetSummaryFragment.map and adds no checks of its own.
   */
  override fun invoke(reader: ResponseReader): PetSummaryFragment {
    return PetSummaryFragment.mapper.map(reader)
  }
}
