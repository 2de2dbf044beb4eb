/*
 * Implements Apollo's Mutation for DraftOrderDelete by hand. orderId becomes the $id variable, and
 * the request is composed from QUERY_DOCUMENT, OPERATION_ID and that variable. The reply is read
 * through responseFieldMapper into DraftOrderDeleteData, DraftOrderDelete, Order and Error. Each
 * type's FIELDS array lists response fields in the order its map reads them, so FIELDS, map and
 * the document must change together. The parse and composeRequestBody overloads all funnel into
 * one full form that fills in defaults.
 */
package app.draftorder2

import app.input.GraphQlTypes
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Deletes a draft order by id. The reply carries the deleted order's id and any field errors.
 */
data class DraftOrderDeleteMutation(
    val orderId: String
) : Mutation<DraftOrderDeleteMutation.DraftOrderDeleteData, DraftOrderDeleteMutation.DraftOrderDeleteData, Operation.Variables> {

    /**
     * Built once per instance from orderId and excluded from Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must be "id" to match the $id variable in QUERY_DOCUMENT and the variableName in
        // DraftOrderDeleteData.FIELDS.
        override fun valueMap(): Map<String, Any?> = mapOf("id" to orderId)

        // Writes orderId as the ID custom scalar, so the scalar adapters decide how it is
        // serialized.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("id", GraphQlTypes.ID, orderId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The reply's top-level field is read through DraftOrderDelete.map and may be null, since the
     * field is declared optional.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DraftOrderDeleteData> = ResponseFieldMapper { reader ->
        DraftOrderDeleteData(reader.readObject(DraftOrderDeleteData.FIELDS[0]) { DraftOrderDelete.map(it) })
    }

    /**
     * Data and wrapped data are the same type, so nothing is converted.
     */
    override fun wrapData(data: DraftOrderDeleteData?): DraftOrderDeleteData? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * The full form every other parse overload ends in.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DraftOrderDeleteData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DraftOrderDeleteData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without adapters, ScalarTypeAdapters.DEFAULT is used; the ByteString form below does the
     * same.
     */
    override fun parse(source: BufferedSource): Response<DraftOrderDeleteData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<DraftOrderDeleteData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to sending the full query document without auto-persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    data class DraftOrderDeleteData(
        val draftOrderDelete: DraftOrderDelete?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map binds the field's id argument to the $id variable rather than a
             * literal, and true marks the result nullable.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("draftOrderDelete", "draftOrderDelete",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null)
            )
        }
    }

    data class DraftOrderDelete(
        val __typename: String,
        val order: Order?,
        val errors: List<Error>?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("order", "order", null, true, null),
                ResponseField.forList("errors", "errors", null, true, null)
            )

            /**
             * A null __typename throws. The errors list may be absent, but any null entry inside
             * it throws through it!!.
             */
            fun map(reader: ResponseReader): DraftOrderDelete = DraftOrderDelete(
                reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { Order.map(it) },
                reader.readList(FIELDS[2]) { item -> item.readObject { Error.map(it) } }?.map { it!! }
            )
        }
    }

    data class Order(
        val __typename: String,
        val id: String
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null)
            )

            /**
             * The id is read as the ID custom type, and FIELDS[1] is built with forCustomType, so
             * the cast holds; both fields are required and throw on null.
             */
            fun map(reader: ResponseReader): Order = Order(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }

    data class Error(
        val __typename: String,
        val field: String?,
        val message: String?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("field", "field", null, true, null),
                ResponseField.forString("message", "message", null, true, null)
            )

            /**
             * Only __typename is required; field and message may each be null.
             */
            fun map(reader: ResponseReader): Error = Error(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readString(FIELDS[2])
            )
        }
    }

    companion object {
        /**
         * Identifies this operation to the server when queries are auto-persisted.
         */
        const val OPERATION_ID: String = "16e939b1783dd3fdc67300ef8a9cedb84bd3b52921e2c9ba462df2737957dc79"

        /**
         * The selection set here must match the FIELDS arrays above field for field. Minifying
         * strips the layout whitespace before sending.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DraftOrderDelete(\$id: ID!) {\n" +
            "  draftOrderDelete(id: \$id) {\n" +
            "    __typename\n" +
            "    order {\n" +
            "      __typename\n" +
            "      id\n" +
            "    }\n" +
            "    errors {\n" +
            "      __typename\n" +
            "      field\n" +
            "      message\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "DraftOrderDelete"
        }
    }
}
