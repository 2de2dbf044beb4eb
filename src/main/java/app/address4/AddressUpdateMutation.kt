package app.address4

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.AddressUpdateInput
import app.input.GraphQlTypes
import app.input.UserAddressInputMarshaller
import app.order.AddressDetails
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Mutation that updates one address, selected by id, with the given input.
 */
data class AddressUpdateMutation(val id: String, val addressInput: AddressUpdateInput) :
    Mutation<AddressUpdateMutation.Data, AddressUpdateMutation.Data, Operation.Variables> {
    /** Nested types under the names the readers use. */
    typealias AddressUpdateResult = AddressUpdate
    typealias AddressError = Error
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddressUpdateMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddressUpdateMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AddressUpdateMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<AddressUpdateMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    object AddressUpdateOperation : OperationName {
        override fun name() = "AddressUpdate"
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Names must match $id and $addressInput in QUERY_DOCUMENT, or the server gets
                    // unbound variables.
                    writer.writeCustom("id", GraphQlTypes.ID, id)
                    writer.writeObject("addressInput",
                        UserAddressInputMarshaller(addressInput))
                }
            }
        }

        // Same two keys as the writer above. Keep both in step when adding a variable.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any>().apply {
                put("id", id)
                put("addressInput", addressInput)
            }
        }
    }

    /**
     * The name AddressUpdate matches the operation name inside QUERY_DOCUMENT.
     */
    override fun name() = OPERATION_NAME

    override fun operationId() = "332b4f9f8c1a1a3407a70de91f77f37f8a7c317cd681689ed1837c1fdec081e3"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    /**
     * Data passes through unchanged because the operation and result types are the same.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = AddressUpdateMapper()

    /**
     * Builds the request body from this operation, forwarding both flags and the scalar adapters.
     */
    override fun composeRequestBody(
        persistQueries: Boolean,
        includeQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

    data class Data(val addressUpdate: AddressUpdate?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }


        companion object {
            /**
             * The argument map binds the id and input arguments to the mutation variables. The
             * field is nullable.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("addressUpdate", "addressUpdate", mapOf(
                        Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))),
                        Pair(
                            "input",
                            mapOf(Pair("kind", "Variable"), Pair("variableName", "addressInput"))
                        )
                    ),
                    true,
                    emptyList()
                )
            )
        }
    }

    /**
     * errors and address are both nullable, so a response may carry either one, both, or neither.
     */
    data class AddressUpdate(
        val __typename: String,
        val errors: List<Error?>?,
        val address: Address?
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                ResponseField(ResponseField.Type.LIST, "errors", "errors", emptyMap(), true, emptyList()),
                ResponseField(ResponseField.Type.OBJECT, "address", "address", emptyMap(), true,
                    emptyList())
            )
        }
    }

    /**
     * The Kotlin property field_ holds the response key "field".
     */
    data class Error(
        val __typename: String,
        val field_: String?,
        val message: String?
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                ResponseField(ResponseField.Type.STRING, "field", "field", emptyMap(), true, emptyList()),
                ResponseField(ResponseField.Type.STRING, "message", "message", emptyMap(), true,
                    emptyList())
            )
        }
    }

    data class Address(
        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList())
            )
        }

        /**
         * Wraps the AddressDetails fragment, which AddressMapper reads.
         */
        data class Fragments(val addressDetails: AddressDetails) {

            companion object {
                val RESPONSE_FIELDS = arrayOf(ResponseField(ResponseField.Type.FRAGMENT, "__typename",
                    "__typename", emptyMap(), false, emptyList()))
            }
        }
    }

    /**
     * Reads the single top-level addressUpdate field, which may be null.
     */
    class AddressUpdateMapper : ResponseFieldMapper<Data> {

        override fun map(reader: ResponseReader): Data {
            return Data(
                reader.readObject(
                    Data.RESPONSE_FIELDS[0],
                    AddressCreateMapper
                ) as AddressUpdate?
            )
        }
    }

    companion object {

        val OPERATION_NAME = AddressUpdateOperation

        /**
         * The AddressDetails fragment is appended after the mutation in the same text. Selections
         * here must line up with the RESPONSE_FIELDS above.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation AddressUpdate(\$id: ID!, \$addressInput: AddressUpdateInput!) {\n  addressUpdate(id: \$id, input: \$addressInput) {\n    __typename\n    errors {\n      __typename\n      field\n      message\n    }\n    address {\n      __typename\n      ...AddressDetails\n    }\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}"
        )
    }
}
