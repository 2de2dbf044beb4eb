/*
 * Describes the UpdatePrescription GraphQL mutation, which sends a prescription id and a
 * PrescriptionUpdateInput and reads back prescriptionUpdate with the PrescriptionDetails fragment.
 * The writer in b() streams the variables, and c() returns them as a map, both with id first and
 * input second. UpdatePrescriptionDataMapper reads Data.FIELDS[0], and PrescriptionUpdateMapper
 * reads the nested level. Each nested data class keeps a positional FIELDS array that these
 * mappers index.
 */
package app.prescription3

import app.input.GraphQlTypes
import app.input.PrescriptionUpdateInput
import app.input.OrderLineCreateInputWriter
import app.order.PrescriptionDetails
import java.util.LinkedHashMap

data class UpdatePrescriptionMutation(val id: String, val input: PrescriptionUpdateInput) : c1.k<UpdatePrescriptionMutation.Data, UpdatePrescriptionMutation.Data, c1.l_2.b_2> {
    override fun c(): e1.k<Data> = UpdatePrescriptionDataMapper()
    override fun a(): c1.m_2 = OPERATION_NAME
    override fun b(): String = "a21330544b491a97a3d9a85389ad7afc6d160799f67a7085947e055f38530d58"
    /**
     * Delegates to a.c_2.A, passing this instance and the three arguments unchanged.
     */
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun e(): String = QUERY_DOCUMENT
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 = object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                // The id is written with the GraphQlTypes.ID type, matching the ID! variable in
                // the mutation text.
                writer.h("id", GraphQlTypes.ID, id)
                // The input goes through an OrderLineCreateInputWriter built around it rather than
                // being written as a scalar.
                writer.d("input", OrderLineCreateInputWriter(input))
            }
        }
        override fun c(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["id"] = this@UpdatePrescriptionMutation.id
            // The raw PrescriptionUpdateInput is stored, not its written form, and the insertion
            // order id then input matches the writer.
            linkedHashMap["input"] = this@UpdatePrescriptionMutation.input
            return linkedHashMap
        }
    }
    override fun f(): c1.l_2.b_2 = variables
    /**
     * Returns the parsed data unchanged, including null.
     */
    override fun g(data: Data?): Data? = data
    companion object {
        /**
         * The mutation text pulls in four fragments, but only PrescriptionDetails is selected
         * directly on prescription. That fragment must stay in step with the PrescriptionDetails
         * type wrapped by Prescription.Fragments.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation UpdatePrescription(\$id: ID!, \$input: PrescriptionUpdateInput!) {\n  prescriptionUpdate(id: \$id, input: \$input) {\n    __typename\n    prescription {\n      __typename\n      ...PrescriptionDetails\n    }\n  }\n}\nfragment PrescriptionDetails on PrescriptionType {\n  __typename\n  ...PrescriptionSummary\n  pet: prescriptionPet {\n    __typename\n    ...PrescriptionPetDetails\n  }\n  type\n  quantity\n  refills\n  unlimitedRefills\n  expirationDate\n  usageInstructions\n  notesToPharmacist\n  order {\n    __typename\n    id\n    number\n  }\n  declineReason\n  declineNote\n  compounded\n  compoundingReasons\n  compoundingReasonComment\n}\nfragment PrescriptionSummary on PrescriptionType {\n  __typename\n  id\n  client {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  etag\n  number\n  order {\n    __typename\n    createdBy {\n      __typename\n      isStaff\n    }\n  }\n  pet: prescriptionPet {\n    __typename\n    ...PrescriptionPetSummary\n  }\n  status\n  submitted\n  vetDisplayName\n  item {\n    __typename\n    name\n    largeImageUrl: thumbnailUrl(size: 1080)\n    thumbnailImageUrl: thumbnailUrl(size: 150)\n  }\n  assignedVet {\n    __typename\n    id\n    firstName\n    lastName\n  }\n}\nfragment PrescriptionPetDetails on PrescriptionPet {\n  __typename\n  ...PrescriptionPetSummary\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PrescriptionPetSummary on PrescriptionPet {\n  __typename\n  id\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n}")
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "UpdatePrescription"
        }
    }
    data class Data(val prescriptionUpdate: PrescriptionUpdate?) : c1.l_2.a_2 {
        companion object {
            /**
             * Both arguments are bound by name to the id and input variables. The true flag here
             * goes with the nullable prescriptionUpdate property.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.OBJECT, "prescriptionUpdate", "prescriptionUpdate", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))), Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))), true, emptyList()))
        }
    }
    data class PrescriptionUpdate(val __typename: String, val prescription: Prescription?) {
        companion object {
            /**
             * PrescriptionUpdateMapper reads index 0 as __typename and index 1 as the prescription
             * object. The true flag on index 1 goes with the nullable prescription property.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.OBJECT, "prescription", "prescription", emptyMap(), true, emptyList()))
        }
    }
    data class Prescription(val __typename: String, val fragments: Fragments) {
        data class Fragments(val prescriptionDetails: PrescriptionDetails) {
            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }
        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
}
