package app.prescription3

class PrescriptionsReader() : (e1.l_2) -> PrescriptionsQuery.Prescriptions {

    /**
     * typename and edges are required and throw NullPointerException through !! when absent, while
     * pageInfo may be null. Indices follow the Prescriptions.FIELDS order.
     */
    override fun invoke(reader: e1.l_2): PrescriptionsQuery.Prescriptions {
        return PrescriptionsQuery.Prescriptions(
                typename = reader.g(PrescriptionsQuery.Prescriptions.FIELDS[0])!!,
                pageInfo = reader.b(PrescriptionsQuery.Prescriptions.FIELDS[1], PrescriptionsFragmentReader.INSTANCE),
                edges = reader.e(PrescriptionsQuery.Prescriptions.FIELDS[2], ItemFromParentReader.INSTANCE)!!
        )
    }

    companion object {
        val INSTANCE = PrescriptionsReader()
    }
}
