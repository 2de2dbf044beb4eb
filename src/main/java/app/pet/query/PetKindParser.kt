package app.pet.query

import app.order.PetSummaryFragment
import e1.l_2

object PetKindParser : Function1<l_2,PetSummaryFragment> {
  /**
   * Delegates entirely to PetSummaryFragment.map and adds no checks of its own.
   */
  override fun invoke(reader: l_2): PetSummaryFragment {
    return PetSummaryFragment.map(reader)
  }
}
