/*
 * Defines the SearchProducts GraphQL query for the Apollo client: three optional variables, the
 * minified query document, and the typed response model. Only variables marked defined go into the
 * request. The parse overloads hand the response to Apollo's SimpleOperationResponseParser, and
 * responseFieldMapper begins the mapping by passing the products object to ProductsMapper, whose
 * readers fill Products, PageInfo, Edge and Node. The nested data classes mirror the selection
 * set, and each companion FIELDS array lists the ResponseField entries that those readers index by
 * position, so the array order and the reader order must match.
 */
package app.categories

import app.order.PaginationInfo
import app.order.ProductSummary
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Each variable is an Input, so an absent variable, which is not sent at all, stays distinct from
 * a defined one; the three constructor arguments also drive equals, hashCode and toString.
 */
class SearchProductsQuery(
        val query: Input<String>,
        val first: Input<Int>,
        val after: Input<String>) : Query<SearchProductsQuery.Data, SearchProductsQuery.Data, Operation.Variables> {
    /**
     * Parses a raw JSON response with the given scalar adapters; every other parse overload ends
     * up here.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchProductsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so the source-based
     * overload can parse them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchProductsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered for this parse.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SearchProductsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<SearchProductsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the request body with the fixed flags false and true; the three-argument overload
     * further down lets a caller choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * No-argument form: all three variables are absent, so none of them is written to the request.
     */
    constructor() : this(Input.absent(), Input.absent(), Input.absent())

    // Only variables that were explicitly given are sent.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. An Input defined with null still gets its key holding
        // null; for example, query defined as "shoe" with the other two absent gives {query=shoe}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
            if (query.defined) {
                result["query"] = query.value
            }
            if (first.defined) {
                result["first"] = first.value
            }
            if (after.defined) {
                result["after"] = after.value
            }
        }

        // Writes the same keys as valueMap, typed as string, int and string; when a variable is
        // added, both this and valueMap need the change.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (query.defined) {
                writer.writeString("query", query.value)
            }
            if (first.defined) {
                writer.writeInt("first", first.value)
            }
            if (after.defined) {
                writer.writeString("after", after.value)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Passes both flags straight through to the composer; this is the general form behind the two
     * composeRequestBody overloads above.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, withBooleanFields: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, withBooleanFields, scalarTypeAdapters)

    /**
     * Name and document are companion constants, shared by every instance whatever its variables.
     */
    override fun name(): OperationName = OPERATION

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's wrapped data type is Data itself, so the value, including null, is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Starts response mapping. Data.FIELDS marks products as optional, so a missing products
     * object yields Data(null), while its contents go to ProductsMapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data =
                Data(
                        responseReader.readObject<Products>(Data.FIELDS[0], ProductsMapper)
                )
    }


    override fun toString(): String = "SearchProductsQuery(query=$query, first=$first, after=$after)"

    /**
     * Two queries are equal only when all three Input wrappers compare equal; nothing else is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductsQuery) return false
        if (query != other.query) return false
        if (first != other.first) return false
        if (after != other.after) return false
        return true
    }

    /**
     * Combines the same three fields that equals checks, using the usual 31 multiplier, so equal
     * queries get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    /**
     * Returns a fixed identifier. Nothing here derives it from QUERY_DOCUMENT, so editing the
     * document leaves it unchanged.
     */
    override fun operationId(): String = "6a2982cbca2f1a82481e96e8f57ef46cc024390d0b5f4f57a66952ec03d685c9"

    /**
     * Root of the response; products is nullable to match the optional products field.
     */
    data class Data(val products: Products?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        override fun toString(): String = "Data(products=$products)"
        companion object {
            /**
             * The products field takes its three arguments from the variables of the same names,
             * each given as a kind/variableName map, and the true flag marks the field optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("products", "products", mapOf(Pair("query", mapOf(Pair("kind", "Variable"), Pair("variableName", "query"))), Pair("first", mapOf(Pair("kind", "Variable"), Pair("variableName", "first"))), Pair("after", mapOf(Pair("kind", "Variable"), Pair("variableName", "after")))), true, emptyList()))
        }
    }

    /**
     * Every property is non-null; ProductsMapper fills them from FIELDS positions 0, 1 and 2 and
     * throws when one is missing.
     */
    data class Products(val typename: String, val pageInfo: PageInfo, val edges: List<Edge>) {
        override fun toString(): String = "Products(__typename=$typename, pageInfo=$pageInfo, edges=$edges)"
        companion object {
            /**
             * The order typename, pageInfo, edges is the order ProductsMapper indexes, so
             * reordering this array changes which field each read gets.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, emptyList()), ResponseField.forList("edges", "edges", null, false, emptyList()))
        }
    }

    /**
     * Holds the pageInfo typename and the PaginationInfo fragment that the query document spreads
     * into pageInfo.
     */
    data class PageInfo(val typename: String, val fragments: Fragments) {
        override fun toString(): String = "PageInfo(__typename=$typename, fragments=$fragments)"
        data class Fragments(val paginationInfo: PaginationInfo) {
            override fun toString(): String = "Fragments(paginationInfo=$paginationInfo)"
            companion object {
                /**
                 * The fragment entry reuses the __typename name, and readers pass it to
                 * readFragment to parse the fragment from the same JSON object.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))
        }
    }

    /**
     * One connection edge: the typename and a required node.
     */
    data class Edge(val typename: String, val node: Node) {
        override fun toString(): String = "Edge(__typename=$typename, node=$node)"
        companion object {
            /**
             * Readers use position 0 for the typename and position 1 for the node object.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("node", "node", null, false, emptyList()))
        }
    }

    /**
     * Product node: the typename plus the ProductSummary fragment, which ProductEdgeNodeReader
     * fills from FIELDS[0] and Fragments.FIELDS[0].
     */
    data class Node(val typename: String, val fragments: Fragments) {
        override fun toString(): String = "Node(__typename=$typename, fragments=$fragments)"
        data class Fragments(val productSummary: ProductSummary) {
            override fun toString(): String = "Fragments(productSummary=$productSummary)"
            companion object {
                /**
                 * As in PageInfo, the fragment is keyed on __typename, so readFragment parses
                 * ProductSummary from the node object itself.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))
        }
    }

    companion object {
        /**
         * Returns the operation name, which matches the name declared in QUERY_DOCUMENT.
         */
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String = "SearchProducts"
        }
        /**
         * The GraphQL text is minified once, when the companion object loads. The fragments after
         * the main query are all spread inside it: ProductSummary pulls in VariantSummary, which
         * pulls in Money, and the two aliases fetch thumbnailUrl at sizes 1080 and 150 under
         * separate names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SearchProducts(\$query: String, \$first: Int, \$after: String) {\n" +
                "  products(query:\$query, first: \$first, after: \$after) {\n" +
                "    __typename\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      ...PaginationInfo\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        ...ProductSummary\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PaginationInfo on PageInfo {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}\n" +
                "fragment ProductSummary on Product {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  isPublished\n" +
                "  images {\n" +
                "    __typename\n" +
                "    url\n" +
                "  }\n" +
                "  variants {\n" +
                "    __typename\n" +
                "    ...VariantSummary\n" +
                "  }\n" +
                "}\n" +
                "fragment VariantSummary on ProductVariant {\n" +
                "  __typename\n" +
                "  id\n" +
                "  largeImageUrl: thumbnailUrl(size: 1080)\n" +
                "  name\n" +
                "  sku\n" +
                "  thumbnailImageUrl: thumbnailUrl(size: 150)\n" +
                "  product {\n" +
                "    __typename\n" +
                "    partNumber\n" +
                "  }\n" +
                "  miveliaPrice {\n" +
                "    __typename\n" +
                "    ...Money\n" +
                "  }\n" +
                "  clinicRetailPrice {\n" +
                "    __typename\n" +
                "    ...Money\n" +
                "  }\n" +
                "  images {\n" +
                "    __typename\n" +
                "    url\n" +
                "  }\n" +
                "}\n" +
                "fragment Money on Money {\n" +
                "  __typename\n" +
                "  currency\n" +
                "  amount\n" +
                "}")
    }
}
