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
import java.util.Date
import app.input.DraftOrderLineUpdateInput
import app.input.DraftOrderLineUpdateInputMarshaller
import app.input.GraphQlTypes

/**
 * Updates one draft order line. The id and input become the $id and $input variables, and the
 * reply's orderLine fields are read into OrderLine below.
 */
data class UpdateDraftOrderLineMutation(
    val id: String,
    val input: DraftOrderLineUpdateInput
) : Mutation<UpdateDraftOrderLineMutation.Data, UpdateDraftOrderLineMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateDraftOrderLineMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateDraftOrderLineMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdateDraftOrderLineMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<UpdateDraftOrderLineMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    /**
     * Excluded from Java serialization. It holds no state of its own and reads id and input
     * through the outer instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Writes id, then input, under the names QUERY_DOCUMENT declares as $id and
                 * $input. A renamed key no longer matches the declaration.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("id", GraphQlTypes.ID, this@UpdateDraftOrderLineMutation.id)
                    writer.writeObject("input", DraftOrderLineUpdateInputMarshaller(this@UpdateDraftOrderLineMutation.input))
                }
            }
        }

        // Uses the same keys as the writer above. Keep both in step with the variable declarations
        // in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "id" to this@UpdateDraftOrderLineMutation.id,
                "input" to this@UpdateDraftOrderLineMutation.input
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

    override fun operationId(): String = "e0490c0ae1a2d6f00b729d97e410d242221c46458e9f1130ac5c2b9e60a09891"

    override fun composeRequestBody(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQuery, scalarTypeAdapters)
    }

    data class Data(
        val draftOrderLineUpdate: DraftOrderLineUpdate?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object FACTORY {
            /**
             * The argument map refers to the operation variables by name. "id" and "input" here
             * must match the keys written by variables.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("draftOrderLineUpdate", "draftOrderLineUpdate", mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * The payload may be null. DraftOrderLineUpdateMapper reads it through FIELDS[0].
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    draftOrderLineUpdate = reader.readObject(
                        FIELDS[0],
                        DraftOrderLineUpdateMapper
                    )
                )
            }
        }
    }

    data class DraftOrderLineUpdate(
        val __typename: String,
        val orderLine: OrderLine?
    ) {
        companion object FACTORY {
            /**
             * DraftOrderLineUpdateMapper reads these entries by index, so reordering them changes
             * which field it gets.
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
        val id: String,
        val isValid: Boolean?,
        val quantity: Int,
        val usageInstructions: String?,
        val refills: Int,
        val unlimitedRefills: Boolean,
        val notesToPharmacist: String,
        val expirationDate: Date?,
        val item: Item,
        val variant: Variant?,
        val pet: Pet?
    ) {
        companion object FACTORY {
            /**
             * Entries follow the orderLine selection order in QUERY_DOCUMENT. Each true/false flag
             * lines up with whether the matching property is nullable, so change both together.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forBoolean("isValid", "isValid", null, true, null),
                ResponseField.forInt("quantity", "quantity", null, false, null),
                ResponseField.forString("usageInstructions", "usageInstructions", null, true, null),
                ResponseField.forInt("refills", "refills", null, false, null),
                ResponseField.forBoolean("unlimitedRefills", "unlimitedRefills", null, false, null),
                ResponseField.forString("notesToPharmacist", "notesToPharmacist", null, false, null),
                ResponseField.forCustomType("expirationDate", "expirationDate", null, true, GraphQlTypes.DATE, null),
                ResponseField.forObject("item", "item", null, false, null),
                ResponseField.forObject("variant", "variant", null, true, null),
                ResponseField.forObject("pet", "pet", null, true, null)
            )
        }
    }

    data class Item(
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

    data class Variant(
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

    data class Pet(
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
         * Matches the name given after "mutation" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UpdateDraftOrderLine"
            }
        }
        /**
         * ${'$'} puts a literal dollar sign into the raw string, where $id would otherwise be a
         * string template. trimMargin strips each line up to and including its leading '|'.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation UpdateDraftOrderLine(${'$'}id: ID!, ${'$'}input: DraftOrderLineUpdateInput!) {
  |  draftOrderLineUpdate(id: ${'$'}id, input: ${'$'}input) {
  |    __typename
  |    orderLine {
  |      __typename
  |      id
  |      isValid
  |      quantity
  |      usageInstructions
  |      refills
  |      unlimitedRefills
  |      notesToPharmacist
  |      expirationDate
  |      item {
  |        __typename
  |        id
  |      }
  |      variant {
  |        __typename
  |        id
  |      }
  |      pet {
  |        __typename
  |        id
  |      }
  |    }
  |  }
  |}""".trimMargin())

    }
}
