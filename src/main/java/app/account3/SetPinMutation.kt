/*
 * Models the SetPin GraphQL mutation for the Apollo runtime, taking a user id and a SetPINInput
 * object. variables() writes the id as the custom ID scalar and the input through its own
 * marshaller, and composeRequestBody() builds the body. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper(). That mapper reads setPIN and
 * passes the nested object to SetPinPayloadMapper. That mapper depends on both the index order of
 * SetPIN.fields and the kind of each entry.
 */
package app.account3
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

import app.input.GraphQlTypes
import app.input.SetPINInput
import app.util.ListUtil
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import java.util.LinkedHashMap

data class SetPinMutation(
    val userId: String,
    val input: SETPINInputAlias
) : Mutation<SetPinMutation.Data, SetPinMutation.Data, Operation.Variables> {
    /**
     * The other parse overloads all end here. ByteString input is copied into a new okio Buffer,
     * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetPinMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetPinMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SetPinMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<SetPinMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads pass fixed flags, false then true; only the three-argument overload
     * below lets a caller choose them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "0e6ef39f8740dfc0953cc0ff4640419158aaf21ecc75004637c0477e96b2ca53"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().also {
            it += "userId" to userId
            it += "input" to input
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // userId goes through writeCustom with GraphQlTypes.ID, so the scalar adapters passed
            // to composeRequestBody decide how it is encoded. input writes its nested fields
            // through its own marshaller.
            writer->
            writer.writeCustom("userId", GraphQlTypes.ID, userId)
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * setPIN is optional, so readObject may return null, and Data then holds null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader->
        Data(reader.readObject(Data.fields[0], SetPinPayloadMapper))
    }

    /**
     * Data serves as both the data type and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        withQueryDocument: Boolean,
        autoPersist: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersist, scalarTypeAdapters)

    override fun toString() = "SetPinMutation(userId=$userId, input=$input)"

    /**
     * Response data of the SetPin mutation
     */
    data class Data(
        val setPIN: SetPIN?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The GraphQL argument is named id but is bound to the variable userId, matching
             * setPIN(id: $userId) in QUERY_DOCUMENT. A rename must change both places.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.OBJECT, "setPIN", "setPIN",
                    mapOf(
                        "id" to mapOf("kind" to "Variable", "variableName" to "userId"),
                        "input" to mapOf("kind" to "Variable", "variableName" to "input")
                    ), true, emptyList())
            )
        }
    }

    data class SetPIN(
        val __typename: String,
        val id: String
    ) {
        companion object {
            /**
             * id is built with forCustomType, and SetPinPayloadMapper relies on this when it casts
             * fields[1] to CustomTypeField. With a plain field there, that cast would throw
             * ClassCastException.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList())
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetPin"
        }

        /**
         * Both variables are declared non-null, ID! and SetPINInput!, so the server expects a
         * value for each.
         */
        val QUERY_DOCUMENT: String = ListUtil.normalize("mutation SetPin(\$userId: ID!, \$input: SetPINInput!) {\n  setPIN(id: \$userId, input: \$input) {\n    __typename\n    id\n  }\n}")
    }
}

private typealias SETPINInputAlias = SetPINInput
