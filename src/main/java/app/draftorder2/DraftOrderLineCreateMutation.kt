/*
 * Sends the draftOrderLineCreate mutation with an id and an OrderLineCreateInput, and defines the
 * model types its reply is parsed into. Apollo sends the variables object together with
 * QUERY_DOCUMENT or operationId. It parses the reply through DraftOrderLineCreateDataAdapter,
 * which hands each nested object to a field mapper: first DraftOrderLineCreateFieldMapper, then
 * OrderLineFieldMapper, then the item and variant mappers and the fragment readers. Those mappers
 * read fields by index into each type's RESPONSE_FIELDS array, so the order of entries there must
 * stay in step with the mappers.
 */
package app.draftorder2

import okio.ByteString

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.input.GraphQlTypes
import app.input.OrderLineCreateInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.ProductItemSummary
import app.order.RxInfo
import app.order.VariantSummary
import app.order.VariantSummary2

/**
 * Each instance is one request; id and input are captured by the variables object when the
 * instance is constructed.
 */
data class DraftOrderLineCreateMutation(val id: String, val input: OrderLineCreateInput) : Mutation<DraftOrderLineCreateMutation.Data, DraftOrderLineCreateMutation.Data, Operation.Variables> {
    /**
     * Parses a raw response with Apollo's simple parser, which builds the result with this
     * operation's response mapper and the given scalar adapters.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderLineCreateMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an in-memory okio Buffer so parsing goes through the same BufferedSource
     * path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderLineCreateMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalars get
     * only the default mapping.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderLineCreateMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderLineCreateMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body leaves autoPersistQueries off and includes the full query document; the
     * three-argument overload lets callers choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Built once per instance and marked transient, so Java serialization of the data class skips
     * it; it reads id and input from the enclosing instance.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The names "id" and "input" must match $id and $input in QUERY_DOCUMENT and
                    // the variableName entries in Data.RESPONSE_FIELDS; id is written as the ID
                    // custom scalar.
                    writer.writeCustom("id", GraphQlTypes.ID, id)
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

        // Holds the same two variables as the marshaller, keyed by name; input is stored as the
        // object itself, not in marshalled form.
        override fun valueMap(): Map<String, Any?> {
            val someMap = mutableMapOf<String, Any>()
            someMap["id"] = id
            someMap["input"] = input
            return someMap
        }
    }

    /**
     * Fixed operation identifier handed to Apollo together with name() and queryDocument().
     */
    override fun operationId() = "db1fb9a7a82b7d580d5da1f1c73e354efeb0059167c8427549226834199568fa"
    override fun responseFieldMapper() = DraftOrderLineCreateDataAdapter()
    override fun name() = OPERATION_NAME
    override fun queryDocument() = QUERY_DOCUMENT
    override fun variables() = variables
    /**
     * Data is already the result type, so it is returned as is, including null.
     */
    override fun wrapData(data: Data?) = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; draftOrderLineCreate is null when the server sends no payload for the
     * field.
     */
    data class Data(val draftOrderLineCreate: DraftOrderLineCreate?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The single entry read by DraftOrderLineCreateDataAdapter; its arguments bind the
             * field's id and input to the operation variables of the same names, and true marks
             * the field optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(
                    ResponseField.Type.OBJECT,
                    "draftOrderLineCreate",
                    "draftOrderLineCreate",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"), "input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    emptyList()
                )
            )
        }
    }

    data class DraftOrderLineCreate(val __typename: String, val orderLine: OrderLine?) {
        companion object {
            /**
             * Index 0 is __typename and index 1 is orderLine, matching the reads in
             * DraftOrderLineCreateFieldMapper; the boolean is the optional flag.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.OBJECT, "orderLine", "orderLine", emptyMap(), true, emptyList())
            )
        }
    }

    data class OrderLine(
        val __typename: String,
        val item: Item,
        val variant: Variant?,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * OrderLineFieldMapper reads index 0 as __typename, 1 as item and 2 as variant; item
             * is not optional, so its read is asserted non-null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("item", "item", null, false, null),
                ResponseField.forObject("variant", "variant", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * The RxInfo fragment is read through this FRAGMENT-typed __typename entry rather than
         * through a named field.
         */
        data class Fragments(val rxInfo: RxInfo) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    data class Item(val __typename: String, val fragments: Fragments) {
        companion object {
            /**
             * ItemFragmentMapper2 reads only index 0, as __typename; the fragment comes through
             * Fragments.RESPONSE_FIELDS.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val productItemSummary: ProductItemSummary) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    /**
     * Optional variant of the order line, carrying a VariantSummary2 fragment.
     */
    data class Variant(val __typename: String, val fragments: Fragments) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(val variantSummary: VariantSummary2) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    /**
     * Entry point of parsing: reads the one root field and hands its object to
     * DraftOrderLineCreateFieldMapper.
     */
    class DraftOrderLineCreateDataAdapter : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            val draftOrderLineCreate = reader.readObject(Data.RESPONSE_FIELDS[0], DraftOrderLineCreateFieldMapper)
            return Data(draftOrderLineCreate)
        }
    }

    companion object {
        /**
         * The name matches the mutation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "draftOrderLineCreate"
        }
        /**
         * Minified once when the companion object loads. It requests the payload's orderLine with
         * the RxInfo, ProductItemSummary and VariantSummary fragments and the Money fragment they
         * share, and the response types above mirror that selection.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation draftOrderLineCreate(\$id: ID!, \$input: OrderLineCreateInput!) {\n  draftOrderLineCreate(id: \$id, input: \$input) {\n    __typename\n    orderLine {\n      __typename\n      ...RxInfo\n      item {\n        __typename\n        ...ProductItemSummary\n      }\n      variant {\n        __typename\n        ...VariantSummary\n      }\n    }\n  }\n}\nfragment RxInfo on OrderLine {\n  __typename\n  id\n  quantity\n  usageInstructions\n  refills\n  unlimitedRefills\n  expirationDate\n  notesToPharmacist\n  rxApproval\n}\nfragment ProductItemSummary on ItemType {\n  __typename\n  id\n  name\n  partNumber\n  thumbnailUrl\n  inStock\n  prices {\n    __typename\n    clinicPrice {\n      __typename\n      ...Money\n    }\n  }\n}\nfragment Money on Money {\n  __typename\n  currency\n  amount\n}\nfragment VariantSummary on ProductVariant {\n  __typename\n  id\n  largeImageUrl: thumbnailUrl(size: 1080)\n  name\n  sku\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  product {\n    __typename\n    partNumber\n  }\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n}"
        )
    }
}
