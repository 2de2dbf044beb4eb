package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

class PrescriptionsReader() : (ResponseReader) -> PrescriptionsQuery.Prescriptions {

    /**
     * typename and edges are required and throw NullPointerException through !! when absent, while
     * pageInfo may be null. Indices follow the Prescriptions.FIELDS order.
     */
    override fun invoke(reader: ResponseReader): PrescriptionsQuery.Prescriptions {
        return PrescriptionsQuery.Prescriptions(
                typename = reader.readString(PrescriptionsQuery.Prescriptions.FIELDS[0])!!,
                pageInfo = reader.readObject(PrescriptionsQuery.Prescriptions.FIELDS[1], PrescriptionsFragmentReader),
                edges = reader.readList(PrescriptionsQuery.Prescriptions.FIELDS[2], ItemFromParentReader)!!.map { it!! }
        )
    }

    companion object {
        val INSTANCE = PrescriptionsReader()
    }
}
