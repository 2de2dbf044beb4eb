package app.syvavio

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class CustomerIdQuery constructor(
        val email: String
) : Query<CustomerIdQuery.Data, CustomerIdQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerIdQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerIdQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CustomerIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CustomerIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(
                reader.readInt(Data.FIELDS[0])
        )

    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient so Java serialization skips it; only the email property is stored.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Both this writer and the map below use the key "email", which must match $email
                // in QUERY_DOCUMENT.
                writer.writeString("email", email)
            }
        }

        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("email", email)
        }
    }

    data class Data(
            val chewyCustomerId: kotlin.Int?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map binds the field's email argument to the email variable by name;
             * renaming either side breaks the binding.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forInt("chewyCustomerId", "chewyCustomerId", mapOf<String, Any>(
                            "email" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "email"
                            )
                    ), true, emptyList())
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "439738711cb968431e57a2f3fadf8739bb32d5f632bc4ba283e7e01bddc23a0b"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query CustomerIdQuery(${'$'}email: String!) {
      |  chewyCustomerId(email: ${'$'}email)
      |}
      """.trimMargin())

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CustomerIdQuery"
        }
    }
}
