/*
 * Builds one Prescriptions page from its FIELDS in order: the typename, then a nullable pageInfo
 * through PrescriptionsFragmentReader, then edges through ItemFromParentReader. A null list or any
 * null element throws NullPointerException.
 */
package app.prescription3

import e1.*

class PrescriptionsReader() : (e1.l_2) -> PrescriptionsQuery.Prescriptions {

    override fun invoke(reader: e1.l_2): PrescriptionsQuery.Prescriptions {
        return PrescriptionsQuery.Prescriptions(
                typename = reader.g(PrescriptionsQuery.Prescriptions.FIELDS[0])!!,
                pageInfo = reader.readObject(PrescriptionsQuery.Prescriptions.FIELDS[1], PrescriptionsFragmentReader),
                edges = reader.readList(PrescriptionsQuery.Prescriptions.FIELDS[2], ItemFromParentReader)!!.map { it!! }
        )
    }

    companion object {
        val INSTANCE = PrescriptionsReader()
    }
}
