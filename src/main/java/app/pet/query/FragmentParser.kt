package app.pet.query

import app.order.PetDetailFragment
import e1.l_2

object FragmentParser : Function1<l_2,PetDetailFragment> {
  /**
   * Delegates entirely to PetDetailFragment.map and adds no checks of its own.
   */
  override fun invoke(reader: l_2): PetDetailFragment {
    return PetDetailFragment.map(reader)
  }
}
