/*
 * Describes the UpdateMiveliaRecurringDate GraphQL mutation, which carries the target id and the
 * new recurringDate. It exposes the query text, operation id and operation name, and turns a
 * response back into Data. Variables reports the two arguments both through an f_2 writer and as a
 * map, reading them from the enclosing instance each time. ResponseCreator reads the single
 * miveliaUpdateRecurringDate field through MiveliaUpdateRecurringDateReader. Data.FIELDS binds
 * that field's arguments to the $id and $recurringDate variables declared in QUERY_DOCUMENT.
 */
package app.dorrotix

import app.input.GraphQlTypes
import app.order.MiveliaDetails
import cj.j_2
import cj.o_2
import ck.h_2
import e1.f_2
import e1.g_2
import java.util.Date
import c1.*

data class UpdateMiveliaRecurringDateMutation(
    val id: String,
    val recurringDate: Date
) : k<UpdateMiveliaRecurringDateMutation.Data, UpdateMiveliaRecurringDateMutation.Data, l_2.b_2> {

    override fun b(): String = OPERATION_ID

    override fun e(): String = QUERY_DOCUMENT

    override fun a(): m_2 = OPERATION

    override fun f(): Variables = variables

    // Returns a new ResponseCreator on each call; it keeps no state, so instances are
    // interchangeable.
    override fun c(): e1.k<Data> = ResponseCreator()

    // Delegates to a.c_2.A, passing this operation and the three arguments unchanged.
    override fun d(persistQueries: Boolean, sendQueryDocument: Boolean, scalarTypeAdapters: r_2): h_2 =
        a.c_2.A(this, persistQueries, sendQueryDocument, scalarTypeAdapters)

    // Data is returned as it is, because both of the first two type parameters of k are Data.
    override fun g(data: Data): Data = data

    // variables is not a primary-constructor property, so the generated equals, hashCode and
    // toString ignore it, and @Transient keeps it out of Java serialization.
    @Transient
    private val variables: Variables = Variables()

    // An inner class, so that it can read id and recurringDate from the enclosing mutation instead
    // of holding copies.
    inner class Variables() : l_2.b_2() {
        override fun b(): f_2 {
            return object : f_2 {
                override fun a(writer: g_2) {
                    // These keys must match the $id and $recurringDate names in QUERY_DOCUMENT and
                    // the variableName entries in Data.FIELDS.
                    writer.h("id", GraphQlTypes.ID, this@UpdateMiveliaRecurringDateMutation.id)
                    writer.h("recurringDate", GraphQlTypes.DATE, this@UpdateMiveliaRecurringDateMutation.recurringDate)
                }
            }
        }

        // Uses the same two keys as the writer above; both properties are non-null, so the map
        // never holds a null value.
        override fun c(): Map<String, Any> = mapOf(
            "id" to this@UpdateMiveliaRecurringDateMutation.id,
            "recurringDate" to this@UpdateMiveliaRecurringDateMutation.recurringDate
        )
    }

    class ResponseCreator : e1.k<Data> {
        override fun a(reader: e1.l_2): Data {
            // Data has only one field, so FIELDS[0] covers the whole response.
            val miveliaUpdateRecurringDate =
                reader.readObject(Data.FIELDS[0], MiveliaUpdateRecurringDateReader)
            return Data(miveliaUpdateRecurringDate)
        }
    }

    data class Data(
        val miveliaUpdateRecurringDate: MiveliaUpdateRecurringDate?
    ) : l_2.a_2 {
        companion object {
            /**
             * Each argument is declared as a Variable reference named id or recurringDate, which
             * ties it to the keys that Variables writes rather than to literal values.
             */
            val FIELDS: Array<p_2> = arrayOf(
                p_2(
                    p_2.e.OBJECT,
                    "miveliaUpdateRecurringDate",
                    "miveliaUpdateRecurringDate",
                    o_2.o(
                        bj.c_2("id", o_2.o(bj.c_2("kind", "Variable"), bj.c_2("variableName", "id"))),
                        bj.c_2(
                            "recurringDate",
                            o_2.o(bj.c_2("kind", "Variable"), bj.c_2("variableName", "recurringDate"))
                        )
                    ),
                    true,
                    j_2.g
                )
            )
        }
    }

    // A plain class whose hand-written equals, hashCode and toString cover both properties, so it
    // compares by value like a data class.
    class MiveliaUpdateRecurringDate(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Filled from the ...MiveliaDetails fragment in QUERY_DOCUMENT.
         */
        data class Fragments(val miveliaDetails: MiveliaDetails) {
            companion object {
                /**
                 * MiveliaUpdateRecurringDateReader passes this single entry to a when it reads the
                 * MiveliaDetails fragment.
                 */
                val FIELDS: Array<p_2> = arrayOf(
                    p_2(p_2.e.FRAGMENT, "__typename", "__typename", cj.k.g, false, j_2.g)
                )
            }
        }

        override fun toString(): String =
            "MiveliaUpdateRecurringDate(__typename=$__typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiveliaUpdateRecurringDate) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Uses the usual 31-multiplier combine: a typename hash of 2 and a fragments hash of 5
            // give 31*2+5 = 67.
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            val FIELDS: Array<p_2> = arrayOf(
                p_2(p_2.e.STRING, "__typename", "__typename", cj.k.g, false, j_2.g),
                p_2(p_2.e.STRING, "__typename", "__typename", cj.k.g, false, j_2.g)
            )
        }
    }

    companion object {
        /**
         * The mutation text, with the MiveliaDetails fragment appended, goes through a.d_2.H once,
         * when the companion is initialized.
         */
        private val QUERY_DOCUMENT: String = a.d_2.H(
            "mutation UpdateMiveliaRecurringDate(\$id: ID!, \$recurringDate: Date!) {\n" +
                "  miveliaUpdateRecurringDate(id: \$id, recurringDate: \$recurringDate) {\n" +
                "    __typename\n" +
                "    ...MiveliaDetails\n" +
                "  }\n" +
                "}\n" +
                "fragment MiveliaDetails on MiveliaType {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayId\n" +
                "  recurringDate\n" +
                "  previousOrderDate\n" +
                "  frequency\n" +
                "  active\n" +
                "  items {\n" +
                "    __typename\n" +
                "    lastShipment {\n" +
                "      __typename\n" +
                "      item {\n" +
                "        __typename\n" +
                "        thumbnailUrl\n" +
                "      }\n" +
                "      variant {\n" +
                "        __typename\n" +
                "        images {\n" +
                "          __typename\n" +
                "          url\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private const val OPERATION_ID =
            "19d082cda20339caa5642588e6e248e222aa025e977d00f7d4fdb48842166f12"

        /**
         * The name returned here matches the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION = object : m_2 {
            override fun a(): String = "UpdateMiveliaRecurringDate"
        }
    }
}
