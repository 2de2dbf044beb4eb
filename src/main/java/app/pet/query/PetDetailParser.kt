package app.pet.query

import e1.l_2

object PetDetailParser : Function1<l_2,GetPetsQuery.Pets> {
  /**
   * Reads fields in Pets.FIELDS order; a missing field or a null edge throws NullPointerException.
   */
  override fun invoke(reader: l_2): GetPetsQuery.Pets {
    return GetPetsQuery.Pets(
      reader.g(GetPetsQuery.Pets.FIELDS[0])!!,
      reader.b(GetPetsQuery.Pets.FIELDS[1],PrescriptionFragmentMapper)!! as GetPetsQuery.PageInfo,
      reader.e(GetPetsQuery.Pets.FIELDS[2],OptionalPrescriptionMapper)!!.map{t->t!! as GetPetsQuery.Edge})
  }
}
