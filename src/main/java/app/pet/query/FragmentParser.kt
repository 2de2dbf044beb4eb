package app.pet.query

import app.order.PetDetailFragment
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentParser : Function1<ResponseReader,PetDetailFragment> {
  /**
   * Delegates entirely to PetDetailFragment.map and adds no checks of its own.
   */
  override fun invoke(reader: ResponseReader): PetDetailFragment {
    return PetDetailFragment.map(reader)
  }
}
