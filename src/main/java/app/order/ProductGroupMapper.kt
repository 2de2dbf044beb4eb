package app.order

import e1.l_2

object ProductGroupMapper : (l_2) -> MoneyDetails.Vet {
  override fun invoke(reader: l_2): MoneyDetails.Vet {
    val __typename = reader.g(MoneyDetails.Vet.FIELDS[0])!!
    // A null money fragment throws NullPointerException through "!!" before Fragments is built.
    val money = reader.a(MoneyDetails.Vet.Fragments.FIELDS[0], MoneyReader)!!
    val fragments = MoneyDetails.Vet.Fragments(money)
    return MoneyDetails.Vet(__typename, fragments)
  }
}
