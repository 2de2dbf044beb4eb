/*
 * Wraps the draftOrderLineDelete mutation. An instance holds only the line id. The variables
 * object exposes that id both through a writer callback and as a map, and Data.invoke reads the
 * response into nested data classes. Each FIELDS array lists its selections in the same order as
 * QUERY_DOCUMENT, and readers index into these arrays by position.
 */
package app.draftorder2

import com.apollographql.apollo.api.ResponseField
import app.input.GraphQlTypes
import e1.*

data class DraftOrderLineDeleteMutation(
    val id: String
) : c1.k<DraftOrderLineDeleteMutation.Data, DraftOrderLineDeleteMutation.Data, c1.l_2.b_2> {

    override fun e(): String = QUERY_DOCUMENT

    // Passes the parsed Data through unchanged, which is why both Data type arguments are the same
    // type; a null stays null.
    override fun g(data: Data?): Data? = data

    // Transient keeps this backing field out of Java serialization, and since it sits outside the
    // constructor it is also ignored by equals and hashCode.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    // The key id must match $id in QUERY_DOCUMENT and the variableName in
                    // Data.FIELDS.
                    writer.h("id", GraphQlTypes.ID, this@DraftOrderLineDeleteMutation.id)
                }
            }
        }

        override fun c(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "id" to this@DraftOrderLineDeleteMutation.id
            )
        }
    }

    override fun f(): c1.l_2.b_2 = variables

    override fun c(): e1.k<Data> {
        return object : e1.k<Data> {
            override fun a(reader: e1.l_2): Data {
                return Data(reader = reader)
            }
        }
    }

    override fun a(): c1.m_2 = OPERATION_NAME

    // A fixed literal rather than a value computed from QUERY_DOCUMENT, so editing the mutation
    // text leaves it unchanged.
    override fun b(): String = "74f20e4a035479aa023f5a02b0e29891152cce7f7910d2c19937700c3a28edf0"

    override fun d(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, autoPersist, withQuery, scalarTypeAdapters)
    }

    data class Data(
        val draftOrderLineDelete: DraftOrderLineDelete?
    ) : c1.l_2.a_2 {
        companion object FACTORY {
            /**
             * Binds the field's id argument to the operation variable named id; the true flag
             * pairs with the nullable property, just as false pairs with the non-null __typename
             * entries below.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(
                    c1.p_2.e.OBJECT,
                    "draftOrderLineDelete",
                    "draftOrderLineDelete",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * Reads only FIELDS[0] and hands the nested object to AddressReader, so the order of
             * FIELDS must stay fixed.
             */
            operator fun invoke(reader: e1.l_2): Data {
                return Data(
                    draftOrderLineDelete = reader.b(
                        FIELDS[0],
                        AddressReader
                    )
                )
            }
        }
    }

    data class DraftOrderLineDelete(
        val __typename: String,
        val orderLine: OrderLine?
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(
                    c1.p_2.e.OBJECT,
                    "orderLine",
                    "orderLine",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )
        }
    }

    data class OrderLine(
        val __typename: String,
        val id: String
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2.d_2(
                    "id",
                    "id",
                    emptyMap(),
                    false,
                    emptyList(),
                    GraphQlTypes.ID
                )
            )
        }
    }

    companion object {
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "draftOrderLineDelete"
            }
        }
        /**
         * ${'$'} puts a literal dollar sign in the raw string, and trimMargin removes each line's
         * indentation up to the bar before the text reaches a.d_2.H.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("""mutation draftOrderLineDelete(${'$'}id: ID!) {
  |  draftOrderLineDelete(id: ${'$'}id) {
  |    __typename
  |    orderLine {
  |      __typename
  |      id
  |    }
  |  }
  |}""".trimMargin())

    }
}
