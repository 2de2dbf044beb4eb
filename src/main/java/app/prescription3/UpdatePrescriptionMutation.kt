package app.prescription3

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import app.input.GraphQlTypes
import app.input.PrescriptionUpdateInput
import app.input.OrderLineCreateInputWriter
import app.order.PrescriptionDetails
import java.util.LinkedHashMap

/**
 * Data class, so two mutations with equal id and input compare equal; both values feed the
 * variables object below.
 */
data class UpdatePrescriptionMutation(val id: String, val input: PrescriptionUpdateInput) : Mutation<UpdatePrescriptionMutation.Data, UpdatePrescriptionMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePrescriptionMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePrescriptionMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdatePrescriptionMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<UpdatePrescriptionMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdatePrescriptionDataMapper()
    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = "a21330544b491a97a3d9a85389ad7afc6d160799f67a7085947e055f38530d58"
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun queryDocument(): String = QUERY_DOCUMENT
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // id is written as GraphQlTypes.ID to match the $id: ID! declaration.
                writer.writeCustom("id", GraphQlTypes.ID, id)
                writer.writeObject("input", OrderLineCreateInputWriter(input))
            }
        }
        // Keys must match $id and $input in QUERY_DOCUMENT; insertion order is id, then input.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["id"] = this@UpdatePrescriptionMutation.id
            // This holds the input object itself, not the writer wrapped around it above.
            linkedHashMap["input"] = this@UpdatePrescriptionMutation.input
            return linkedHashMap
        }
    }
    override fun variables(): Operation.Variables = variables
    /**
     * Response data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    companion object {
        /**
         * PrescriptionDetails spreads PrescriptionSummary and PrescriptionPetDetails, and both of
         * those spread PrescriptionPetSummary. Each fragment is defined once here, so removing one
         * breaks every spread naming it. Both PrescriptionDetails and PrescriptionSummary select
         * pet: prescriptionPet, which merges because the alias, field and arguments agree.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdatePrescription(\$id: ID!, \$input: PrescriptionUpdateInput!) {\n  prescriptionUpdate(id: \$id, input: \$input) {\n    __typename\n    prescription {\n      __typename\n      ...PrescriptionDetails\n    }\n  }\n}\nfragment PrescriptionDetails on PrescriptionType {\n  __typename\n  ...PrescriptionSummary\n  pet: prescriptionPet {\n    __typename\n    ...PrescriptionPetDetails\n  }\n  type\n  quantity\n  refills\n  unlimitedRefills\n  expirationDate\n  usageInstructions\n  notesToPharmacist\n  order {\n    __typename\n    id\n    number\n  }\n  declineReason\n  declineNote\n  compounded\n  compoundingReasons\n  compoundingReasonComment\n}\nfragment PrescriptionSummary on PrescriptionType {\n  __typename\n  id\n  client {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  etag\n  number\n  order {\n    __typename\n    createdBy {\n      __typename\n      isStaff\n    }\n  }\n  pet: prescriptionPet {\n    __typename\n    ...PrescriptionPetSummary\n  }\n  status\n  submitted\n  vetDisplayName\n  item {\n    __typename\n    name\n    largeImageUrl: thumbnailUrl(size: 1080)\n    thumbnailImageUrl: thumbnailUrl(size: 150)\n  }\n  assignedVet {\n    __typename\n    id\n    firstName\n    lastName\n  }\n}\nfragment PrescriptionPetDetails on PrescriptionPet {\n  __typename\n  ...PrescriptionPetSummary\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PrescriptionPetSummary on PrescriptionPet {\n  __typename\n  id\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name in QUERY_DOCUMENT.
            override fun name(): String = "UpdatePrescription"
        }
    }
    data class Data(val prescriptionUpdate: PrescriptionUpdate?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The arguments map binds id and input to variables of the same names.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("prescriptionUpdate", "prescriptionUpdate", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))), Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))), true, emptyList()))
        }
    }
    data class PrescriptionUpdate(val __typename: String, val prescription: Prescription?) {
        companion object {
            /**
             * PrescriptionUpdateMapper reads by index, so fields[0] must stay __typename and
             * fields[1] must stay prescription.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forObject("prescription", "prescription", emptyMap(), true, emptyList()))
        }
    }
    data class Prescription(val __typename: String, val fragments: Fragments) {
        data class Fragments(val prescriptionDetails: PrescriptionDetails) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
}
