/*
 * Builds GetPetsQuery.Pets from a typename, a page-info object and an edge list. Any missing
 * value, including a null list element, throws NullPointerException, and a wrongly typed one
 * throws ClassCastException.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object PetDetailParser : Function1<l_2,GetPetsQuery.Pets> {
  override fun invoke(reader: l_2): GetPetsQuery.Pets {
    return GetPetsQuery.Pets(
      reader.readString(GetPetsQuery.Pets.FIELDS[0])!!,
      reader.readObject(GetPetsQuery.Pets.FIELDS[1],PrescriptionFragmentMapper)!! as GetPetsQuery.PageInfo,
      reader.readList(GetPetsQuery.Pets.FIELDS[2],OptionalPrescriptionMapper)!!.map{t->t!! as GetPetsQuery.Edge})
  }
}
