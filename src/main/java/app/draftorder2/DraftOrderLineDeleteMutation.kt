package app.draftorder2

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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.GraphQlTypes

/**
 * Deletes one draft order line by id. The reply carries only the deleted line's typename and id.
 */
data class DraftOrderLineDeleteMutation(
    val id: String
) : Mutation<DraftOrderLineDeleteMutation.Data, DraftOrderLineDeleteMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderLineDeleteMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderLineDeleteMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderLineDeleteMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderLineDeleteMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    /**
     * Excluded from Java serialization. It keeps no state beyond id, which it reads through the
     * outer instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Writes the single $id variable declared in QUERY_DOCUMENT. The key must match
                 * that name and the map returned by c() below.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("id", GraphQlTypes.ID, this@DraftOrderLineDeleteMutation.id)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "id" to this@DraftOrderLineDeleteMutation.id
            )
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data(reader = reader)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "74f20e4a035479aa023f5a02b0e29891152cce7f7910d2c19937700c3a28edf0"

    override fun composeRequestBody(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQuery, scalarTypeAdapters)
    }

    data class Data(
        val draftOrderLineDelete: DraftOrderLineDelete?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object FACTORY {
            /**
             * The argument refers to the variable "id" by name, so it must match the key written
             * by variables.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("draftOrderLineDelete", "draftOrderLineDelete", mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * The payload is read with AddressReader and may be null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    draftOrderLineDelete = reader.readObject(
                        FIELDS[0],
                        AddressReader
                    )
                )
            }
        }
    }

    data class DraftOrderLineDelete(
        val __typename: String,
        val orderLine: OrderLine?
    ) {
        companion object FACTORY {
            /**
             * Entries are read by index, so their order must stay as listed.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(
                    ResponseField.Type.OBJECT,
                    "orderLine",
                    "orderLine",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )
        }
    }

    data class OrderLine(
        val __typename: String,
        val id: String
    ) {
        companion object FACTORY {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList())
            )
        }
    }

    companion object {
        /**
         * Lower-case, matching the name after "mutation" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "draftOrderLineDelete"
            }
        }
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation draftOrderLineDelete(${'$'}id: ID!) {
  |  draftOrderLineDelete(id: ${'$'}id) {
  |    __typename
  |    orderLine {
  |      __typename
  |      id
  |    }
  |  }
  |}""".trimMargin())

    }
}
