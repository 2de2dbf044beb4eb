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
import app.input.PrescriptionInput
import app.order.PrescriptionInfo
import app.order.PrescriptionItemDetails
import java.util.LinkedHashMap

/**
 * Data class, so two mutations with equal prescriptions and vet compare equal; both values feed
 * the variables object below.
 */
data class CreatePrescriptionsMutation(val prescriptions: List<PrescriptionInput>, val vet: String) : Mutation<CreatePrescriptionsMutation.Data, CreatePrescriptionsMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePrescriptionsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePrescriptionsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreatePrescriptionsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CreatePrescriptionsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreatePrescriptionsDataMapper()
    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = "d4a63d7cc1e6f488f040a2e55f071a8beeef4a9d2d13b4784127f7acaae60aed"
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun queryDocument(): String = QUERY_DOCUMENT
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Each prescription input is written as one list item
                writer.writeList("prescriptions") { listItemWriter: InputFieldWriter.ListItemWriter ->
                    for (value in prescriptions)
                        listItemWriter.writeObject(value.marshaller())
                }
                // vet is written as GraphQlTypes.ID to match the $vet: ID! declaration in
                // QUERY_DOCUMENT.
                writer.writeCustom("vet", GraphQlTypes.ID, vet)
            }
        }
        // Keys must match the variable names in QUERY_DOCUMENT; LinkedHashMap keeps insertion
        // order, prescriptions before vet.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            // This holds the input list itself, not the value.a() results written above.
            linkedHashMap["prescriptions"] = this@CreatePrescriptionsMutation.prescriptions
            linkedHashMap["vet"] = this@CreatePrescriptionsMutation.vet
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
         * Each spread needs a matching fragment definition in this same string. thumbnailUrl is
         * requested twice, so the aliases largeImageUrl (size 1080) and thumbnailImageUrl (size
         * 150) keep the two results apart.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreatePrescriptions(\$prescriptions: [PrescriptionInput!]!, \$vet: ID!) {\n  prescriptionsCreate(prescriptions: \$prescriptions, vet: \$vet) {\n    __typename\n    prescriptions {\n      __typename\n      ...PrescriptionInfo\n      item {\n        __typename\n        ...PrescriptionItemDetails\n      }\n    }\n  }\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment PrescriptionItemDetails on PrescriptionItem {\n  __typename\n  id\n  displayName\n  name\n  sku\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name in QUERY_DOCUMENT.
            override fun name(): String = "CreatePrescriptions"
        }
    }
    data class Data(val prescriptionsCreate: PrescriptionsCreate?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The arguments map binds prescriptions and vet to variables of the same names rather
             * than to inline values.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("prescriptionsCreate", "prescriptionsCreate", mapOf(
                        Pair("prescriptions", mapOf(Pair("kind", "Variable"), Pair("variableName", "prescriptions"))),
                        Pair("vet", mapOf(Pair("kind", "Variable"), Pair("variableName", "vet")))
                    ), true, emptyList()
                )
            )
        }
    }
    /**
     * Field order is index 0 for __typename and index 1 for prescriptions.
     */
    data class PrescriptionsCreate(val __typename: String, val prescriptions: List<Prescription>) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forList("prescriptions", "prescriptions", emptyMap(), true, emptyList()))
        }
    }
    data class Prescription(val __typename: String, val item: Item, val fragments: Fragments) {
        data class Fragments(val prescriptionInfo: PrescriptionInfo) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forObject("item", "item", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
    data class Item(val __typename: String, val fragments: Fragments) {
        data class Fragments(val prescriptionItemDetails: PrescriptionItemDetails) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }
}
