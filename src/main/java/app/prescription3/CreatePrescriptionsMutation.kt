/*
 * Describes the CreatePrescriptions GraphQL mutation, which sends a list of PrescriptionInput
 * values and a vet ID. Variables leave the object two ways: the writer from b() streams them, and
 * c() returns them as a map, both in the order prescriptions then vet.
 * CreatePrescriptionsDataMapper reads the reply. The nested Data, PrescriptionsCreate,
 * Prescription and Item classes follow the selection in QUERY_DOCUMENT level by level, each with a
 * positional FIELDS array.
 */
package app.prescription3

import app.input.GraphQlTypes
import app.input.PrescriptionInput
import app.order.PrescriptionInfo
import app.order.PrescriptionItemDetails
import java.util.LinkedHashMap
import ei.*

data class CreatePrescriptionsMutation(val prescriptions: List<PrescriptionInput>, val vet: String) : c1.k<CreatePrescriptionsMutation.Data, CreatePrescriptionsMutation.Data, c1.l_2.b_2> {
    // Each call creates a new mapper, and that mapper reads Data.FIELDS[0].
    override fun c(): e1.k<Data> = CreatePrescriptionsDataMapper()
    override fun a(): c1.m_2 = OPERATION_NAME
    override fun b(): String = "d4a63d7cc1e6f488f040a2e55f071a8beeef4a9d2d13b4784127f7acaae60aed"
    // Delegates to a.c_2.A, passing this instance and the three arguments unchanged.
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun e(): String = QUERY_DOCUMENT
    // Built once per instance and handed out by f(). @Transient keeps the field out of Java
    // serialization. Both members read the outer prescriptions and vet properties.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 = object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                // Each prescription input is written as one list item
                writer.e("prescriptions") { listItemWriter: e1.g_2.b_2 ->
                    for (value in prescriptions)
                        // Each item's own marshaller writes its fields, so an empty prescriptions
                        // list makes this loop write nothing.
                        listItemWriter.writeObject(value.marshaller())
                }
                writer.h("vet", GraphQlTypes.ID, vet)
            }
        }
        // LinkedHashMap keeps insertion order, so keys come out as prescriptions then vet,
        // matching the writer. The values are the raw objects, not their marshalled form.
        override fun c(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["prescriptions"] = this@CreatePrescriptionsMutation.prescriptions
            linkedHashMap["vet"] = this@CreatePrescriptionsMutation.vet
            return linkedHashMap
        }
    }
    override fun f(): c1.l_2.b_2 = variables
    // Returns the parsed data unchanged, including null.
    override fun g(data: Data?): Data? = data
    companion object {
        /**
         * The variable names and fragment selections here must agree with the argument map in
         * Data.FIELDS and with the PrescriptionInfo and PrescriptionItemDetails types wrapped by
         * the Fragments classes.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation CreatePrescriptions(\$prescriptions: [PrescriptionInput!]!, \$vet: ID!) {\n  prescriptionsCreate(prescriptions: \$prescriptions, vet: \$vet) {\n    __typename\n    prescriptions {\n      __typename\n      ...PrescriptionInfo\n      item {\n        __typename\n        ...PrescriptionItemDetails\n      }\n    }\n  }\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment PrescriptionItemDetails on PrescriptionItem {\n  __typename\n  id\n  displayName\n  name\n  sku\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n}")
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "CreatePrescriptions"
        }
    }
    data class Data(val prescriptionsCreate: PrescriptionsCreate?) : c1.l_2.a_2 {
        companion object {
            /**
             * The arguments map binds each field argument to the variable of the same name
             * returned by c(). The true flag here goes with the nullable prescriptionsCreate
             * property.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(
                    c1.p_2.e.OBJECT,
                    "prescriptionsCreate",
                    "prescriptionsCreate",
                    mapOf(
                        Pair("prescriptions", mapOf(Pair("kind", "Variable"), Pair("variableName", "prescriptions"))),
                        Pair("vet", mapOf(Pair("kind", "Variable"), Pair("variableName", "vet")))
                    ), true, emptyList()
                )
            )
        }
    }
    data class PrescriptionsCreate(val __typename: String, val prescriptions: List<Prescription>) {
        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.LIST, "prescriptions", "prescriptions", emptyMap(), true, emptyList()))
        }
    }
    data class Prescription(val __typename: String, val item: Item, val fragments: Fragments) {
        data class Fragments(val prescriptionInfo: PrescriptionInfo) {
            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }
        companion object {
            /**
             * Entries are read by position: index 0 is __typename, index 1 is item, and index 2 is
             * a second __typename entry.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.OBJECT, "item", "item", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
    data class Item(val __typename: String, val fragments: Fragments) {
        data class Fragments(val prescriptionItemDetails: PrescriptionItemDetails) {
            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }
        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
}
