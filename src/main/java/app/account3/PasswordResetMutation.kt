/*
 * Models the SendPasswordReset GraphQL mutation for the Apollo runtime: it carries the email
 * variable, the query text, name and operation id, builds the request body and parses replies into
 * Data. Going out, the runtime uses variables() and composeRequestBody(). Coming back, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper(). That mapper
 * reads the single passwordReset field and passes the nested object to PasswordResetPayloadMapper.
 * The mapper reads PasswordReset.fields by index, so those arrays must keep their order.
 */
package app.account3
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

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

data class PasswordResetMutation(
    val email: String
) : Mutation<PasswordResetMutation.Data, PasswordResetMutation.Data, Operation.Variables> {
    /**
     * Every other parse overload ends here. The ByteString forms copy the bytes into a fresh okio
     * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PasswordResetMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PasswordResetMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PasswordResetMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PasswordResetMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads pass the same fixed flags, false then true; only the three-argument
     * overload below lets a caller choose them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "c60a582a655e12ad39a0268b2470b76f5c402772814348f8a217f1d27be2161b"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().also {
            it += "email" to email
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer->
            writer.writeString("email", email)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * passwordReset is declared optional, so readObject may yield null, and Data then holds null
     * instead of a PasswordReset.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader->
        Data(reader.readObject(Data.fields[0], PasswordResetPayloadMapper))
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

    override fun toString() = "SendPasswordResetMutation(email=$email)"

    /**
     * Response data of the SendPasswordReset mutation
     */
    data class Data(
        val passwordReset: PasswordReset?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The arguments map binds the field's email argument to the operation variable named
             * email rather than to a literal. The true flag marks the field as optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.OBJECT, "passwordReset", "passwordReset",
                    mapOf("email" to mapOf("kind" to "Variable", "variableName" to "email")), true, emptyList())
            )
        }
    }

    data class PasswordReset(
        val __typename: String,
        val success: Boolean?
    ) {
        companion object {
            /**
             * Indexes 0 and 1 are read by PasswordResetPayloadMapper. __typename is required and
             * success is optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.BOOLEAN, "success", "success", emptyMap(), true, emptyList())
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendPasswordReset"
        }

        /**
         * The dollar signs are escaped so Kotlin keeps $email as literal text. String! means the
         * server requires a non-null email.
         */
        val QUERY_DOCUMENT: String = ListUtil.normalize("mutation SendPasswordReset(\$email: String!) {\n  passwordReset(email: \$email) {\n    __typename\n    success\n  }\n}")
    }
}
