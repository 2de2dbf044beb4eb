/*
 * Describes a GraphQL request for the practice's pet medications, each with an id and a name, and
 * it takes no variables. The query object supplies its operation id, document and name, and hands
 * responses to PetMedicationsMapper. That mapper reads the nullable practice through
 * PracticeFromReader, which reads each list item through PetMedicationItemMapper and
 * PetMedicationFromReader. Those readers index the nested FIELDS arrays by position, so each
 * array's order must match its class's constructor order.
 */
package app.pet.query

import a.c_2
import a.d_2

/**
 * Has no constructor arguments and no state, so every instance sends the same request.
 */
class PetMedicationsQuery : c1.n<PetMedicationsQuery.Data, PetMedicationsQuery.Data, c1.l_2.b_2> {
    /**
     * Unique identifier for the request
     */
    override fun b(): String {
        return OPERATION_ID
    }

    /**
     * Query document for the PetMedications query, it is the string representation of graphql query used in [d]
     */
    override fun e(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Query name
     */
    override fun a(): c1.m_2 {
        return OPERATION_NAME;
    }

    /**
     * Map from [Data] to your model
     */
    override fun g(data: Data): Data {
        // Returned as is, with no model conversion.
        return data
    }

    override fun f(): c1.l_2.b_2 {
        return c1.l_2.a_5
    }

    override fun c(): e1.k<Data> {
        // A new mapper is made on each call; it reads Data.FIELDS[0], the practice entry.
        return PetMedicationsMapper()
    }

    override fun d(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return c_2.A(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * practice is nullable, so a response without it gives Data(practice=null), whose hashCode is
     * 0.
     */
    class Data(val practice: Practice?) : c1.l_2.a_2 {
        override fun toString(): String {
            return StringBuilder().append("Data(practice=")
                .append(practice)
                .append(")")
                .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Data) {
                val data = other
                return practice == data.practice
            }
            return false
        }

        override fun hashCode(): Int {
            return practice?.hashCode() ?: 0
        }

        companion object {
            /**
             * This is the only entry, so FIELDS[0] in PetMedicationsMapper is practice.
             */
            val FIELDS = arrayOf(
                    c1.p_2(c1.p_2.e.OBJECT, "practice", "practice", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * petMedications is a non-null list of non-null items. PracticeFromReader enforces this by
     * throwing on a null list or a null element.
     */
    class Practice(val typename: String, val petMedications: List<PetMedication>) {
        override fun toString(): String {
            return StringBuilder().append("Practice(__typename=")
                    .append(typename)
                    .append(", petMedications=")
                    .append(petMedications)
                    .append(")")
                    .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Practice) {
                val practice = other
                return typename == practice.typename && petMedications == practice.petMedications
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + petMedications.hashCode()
            return result
        }

        companion object {
            /**
             * PracticeFromReader reads index 0 as __typename and index 1 as the list, so the order
             * here is fixed.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING,
                    "__typename", "__typename", emptyMap(), false,
                    emptyList()
            ), c1.p_2(c1.p_2.e.LIST,
                    "petMedications", "petMedications", emptyMap(), false,
                    emptyList()
            ))
        }
    }

    class PetMedication(val typename: String, val id: Int, val name: String) {
        override fun toString(): String {
            return StringBuilder().append("PetMedication(__typename=")
                    .append(typename)
                    .append(", id=")
                    .append(id)
                    .append(", name=")
                    .append(name)
                    .append(")")
                    .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is PetMedication) {
                val petMedication = other
                return typename == petMedication.typename && id == petMedication.id && name == petMedication.name
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // The id is added as is. For example, a typename hash h and id 7 give 31*h + 7 before
            // name is mixed in.
            result = 31 * result + id
            result = 31 * result + name.hashCode()
            return result
        }

        companion object {
            /**
             * PetMedicationFromReader reads indices 0, 1 and 2 as __typename, id and name.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING,
                    "__typename", "__typename", emptyMap(), false,
                    emptyList()
            ), c1.p_2(c1.p_2.e.INT,
                    "id", "id", emptyMap(), false,
                    emptyList()
            ), c1.p_2(c1.p_2.e.STRING,
                    "name", "name", emptyMap(), false,
                    emptyList()
            ))
        }
    }

    companion object {
        val OPERATION_ID = "c55a04fce3a0aa9a18871a330d78c5642e9e0a1bec1013a19090bab409a5bbad"
        /**
         * The document names the operation GetPetMedications rather than after this class, and
         * OPERATION_NAME below returns that same name.
         */
        val QUERY_DOCUMENT: String = d_2.H("query GetPetMedications {\n  practice {\n    __typename\n    petMedications {\n      __typename\n      id\n      name\n    }\n  }\n}")
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "GetPetMedications"
            }
        }
    }
}
