/*
 * Models the SetPassword GraphQL mutation for the Apollo runtime, carrying one SetPasswordInput
 * object as its only variable. Going out, variables() writes that object through its own
 * marshaller, and composeRequestBody() builds the body. Coming back, all parse overloads end in
 * SimpleOperationResponseParser, which calls responseFieldMapper(). That mapper reads the
 * setPassword field and passes the nested object to SetPasswordPayloadMapper, which reads
 * SetPassword.fields by index.
 */
package app.account3
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

import app.input.SetPasswordInput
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

data class SetPasswordMutation(
    val input: SetPasswordInput
) : Mutation<SetPasswordMutation.Data, SetPasswordMutation.Data, Operation.Variables> {
    /**
     * The other parse overloads all end here. ByteString input is copied into a new okio Buffer,
     * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetPasswordMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetPasswordMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SetPasswordMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<SetPasswordMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads fix the flags to false then true; only the three-argument overload
     * below lets a caller choose them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "b0fbd40a5a11e864f6379d42a42e76c02fb3cd8307170fdd257d77a7c116471d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().also {
            it += "input" to input
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // The nested fields are written by SetPasswordInput's own marshaller, so this object
            // does not need to know that type's field list.
            writer->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * setPassword is optional, so readObject may return null, and Data then holds null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader->
        Data(reader.readObject(Data.fields[0], SetPasswordPayloadMapper))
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

    override fun toString() = "SetPasswordMutation(input=$input)"

    /**
     * Response data of the SetPassword mutation
     */
    data class Data(
        val setPassword: SetPassword?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The input argument is bound to the operation variable named input, and the true flag
             * marks the field optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.OBJECT, "setPassword", "setPassword",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, emptyList())
            )
        }
    }

    data class SetPassword(
        val __typename: String,
        val success: Boolean?
    ) {
        companion object {
            /**
             * SetPasswordPayloadMapper reads index 0 as the required __typename and index 1 as the
             * optional success flag, so the order must stay fixed.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.BOOLEAN, "success", "success", emptyMap(), true, emptyList())
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetPassword"
        }

        /**
         * The escaped dollar signs keep $input as literal text. SetPasswordInput! makes the input
         * object mandatory on the server side.
         */
        val QUERY_DOCUMENT: String = ListUtil.normalize("mutation SetPassword(\$input: SetPasswordInput!) {\n  setPassword(input: \$input) {\n    __typename\n    success\n  }\n}")
    }
}
