/*
 * Builds GetPetsQuery.Data by reading the optional pets object at Data.FIELDS[0] with
 * PetDetailParser.
 */
package app.pet.query

import e1.*

class PetsMapper : e1.k<GetPetsQuery.Data> {
    override fun a(reader: e1.l_2): GetPetsQuery.Data {
        return GetPetsQuery.Data((reader as r1.a_2).b<GetPetsQuery.Pets>(GetPetsQuery.Data.FIELDS[0], PetDetailParser))
    }
}
