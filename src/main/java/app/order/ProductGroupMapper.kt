package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ProductGroupMapper : (ResponseReader) -> MoneyDetails.Vet {
  override fun invoke(reader: ResponseReader): MoneyDetails.Vet {
    val __typename = reader.readString(MoneyDetails.Vet.FIELDS[0])!!
    // A null money fragment throws NullPointerException through "!!" before Fragments is built.
    val money = reader.readFragment(MoneyDetails.Vet.Fragments.FIELDS[0], MoneyReader)!!
    val fragments = MoneyDetails.Vet.Fragments(money)
    return MoneyDetails.Vet(__typename, fragments)
  }
}
