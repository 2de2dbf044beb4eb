/*
 * Describes a one-field query that looks up a nullable integer customer id by email address. The
 * caller builds it with an email. f() returns a variables object that writes that email under the
 * name "email". c() returns a reader that builds Data from the first entry of Data.FIELDS. b(),
 * e() and a() return the fixed id, document text and name held in the companion object.
 */
package app.syvavio

import e1.*

data class CustomerIdQuery constructor(
        val email: String
) : c1.n<CustomerIdQuery.Data, CustomerIdQuery.Data, c1.l_2.b_2> {
    override fun b(): String = OPERATION_ID

    override fun e(): String = QUERY_DOCUMENT

    override fun a(): c1.m_2 = OPERATION_NAME

    override fun g(data: Data?): Data? = data

    override fun f(): c1.l_2.b_2 = variables

    // Reads exactly one value, through Data.FIELDS[0], and stores it as is; the Int? property type
    // lets the id be null.
    override fun c(): e1.k<Data> = object : e1.k<Data> {
        override fun a(reader: e1.l_2): Data = Data(
                reader.c(Data.FIELDS[0])
        )

    }

    override fun d(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: c1.r_2
    ): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // @Transient keeps this object out of Java serialization. It is not a constructor parameter,
    // so it plays no part in the data class's equals, hashCode or copy. It is rebuilt from email
    // whenever the query is constructed.
    @Transient
    private val variables = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 = object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                writer.f("email", email)
            }
        }

        // Holds the same single entry that the writer above emits, so keep the two views in step
        // when adding a variable.
        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("email", email)
        }
    }

    data class Data(
            val chewyCustomerId: kotlin.Int?
    ) : c1.l_2.a_2 {
        companion object {
            /**
             * The argument map binds the field's email argument to the query variable named
             * "email", which is the key that variables writes.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.INT, "chewyCustomerId", "chewyCustomerId", mapOf<String, Any>(
                            "email" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "email"
                            )
                    ), true, emptyList())
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "439738711cb968431e57a2f3fadf8739bb32d5f632bc4ba283e7e01bddc23a0b"

        /**
         * trimMargin removes everything up to each leading bar, and ${'$'} yields a literal dollar
         * sign, so the text reads query CustomerIdQuery($email: String!) with no string
         * interpolation.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("""
      |query CustomerIdQuery(${'$'}email: String!) {
      |  chewyCustomerId(email: ${'$'}email)
      |}
      """.trimMargin())

        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "CustomerIdQuery"
        }
    }
}
