/*
 * Builds a GraphQL product search request and turns its JSON reply into a tree of Kotlin value
 * objects, on top of the Apollo Android runtime. ProductSearchQuery holds four optional inputs.
 * Its variables object writes only the inputs that are defined, and composeRequestBody hands the
 * operation, including the minified QUERY_DOCUMENT, to OperationRequestBodyComposer. On the way
 * back, parse passes the bytes to SimpleOperationResponseParser with this operation, and
 * ProductSearchDataMapper reads the single productSearch field described by Data.FIELDS. The
 * nested classes mirror the selection sets of QUERY_DOCUMENT, and each one's FIELDS array has to
 * stay in step with that document and with its constructor parameters.
 */
package app.categories

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.internal.response.RealResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.input.CatalogFiltersType
import app.input.CatalogFiltersTypeMarshaller
import app.input.GraphQlTypes
import app.order.Money
import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every input defaults to Input.absent(), which leaves that variable out of both the marshalled
 * request and valueMap. A defined input is always sent, even when its value is null. For example,
 * ProductSearchQuery(first = Input.fromNullable(20)) sends only first, so the server applies its
 * own defaults for query, filters and after.
 */
class ProductSearchQuery(
    val query: Input<String> = Input.absent(),
    val filters: Input<CatalogFiltersType> = Input.absent(),
    val first: Input<Int> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<ProductSearchQuery.Data, ProductSearchQuery.Data, Operation.Variables> {
    /** Item under the name the image readers use. */
    typealias Thumbnail = Item

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {

        override fun marshaller(): InputFieldMarshaller {
            // Writes the variables in the order query, filters, first, after, and writes each one
            // only when its Input is defined. This is the same rule valueMap follows, so the
            // serialized body and the map agree on which keys exist.
            return InputFieldMarshaller { writer ->
                val queryRet =
                    query
                if (queryRet.defined) {
                    writer.writeString("query", queryRet.value)
                }

                val filtersRet =
                    filters
                if (filtersRet.defined) {
                    // filters is an input object, so a non-null value is wrapped in a
                    // CatalogFiltersTypeMarshaller, which writes its nested fields. A defined null
                    // reaches writeObject as null instead.
                    writer.writeObject("filters",
                        filtersRet.value?.let { CatalogFiltersTypeMarshaller(
                            it
                        ) })
                }

                val firstRet =
                    first
                if (firstRet.defined) {
                    // first is an Int page size. It is written as given, with no range check here.
                    writer.writeInt("first", firstRet.value)
                }

                val afterRet =
                    after
                if (afterRet.defined) {
                    writer.writeString("after", afterRet.value)
                }
            }
        }

        // Returns a new insertion-ordered map on each call. Unlike the marshaller, it stores the
        // raw CatalogFiltersType object under "filters" instead of a marshaller. For example,
        // query defined as "shoes" with the others absent yields {"query": "shoes"}. A defined
        // null yields a key whose value is null, so callers must use containsKey rather than a
        // null check to tell absent from explicit null.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // The let block returns the property itself, so zipped is simply query. The same holds
            // for zipped1 to zipped3 below.
            val zipped = query.let {
                query
            }
            if (zipped.defined) {
                valueMap["query"] = zipped.value
            }

            val zipped1 = filters.let {
                filters
            }
            if (zipped1.defined) {
                valueMap["filters"] = zipped1.value
            }

            val zipped2 = first.let {
                first
            }
            if (zipped2.defined) {
                valueMap["first"] = zipped2.value
            }

            val zipped3 = after.let {
                after
            }
            if (zipped3.defined) {
                valueMap["after"] = zipped3.value
            }

            return valueMap
        }
    }

    /**
     * Returns the same constant for every instance, whatever the variables are.
     */
    override fun operationId(): String {
        return "deff2efcfbd842742454f006a15c49cf1eed9ad6154ca60b4f378973ad2a4892"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is both the raw and the wrapped data type of this operation, so the parsed value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * A new mapper is created on each call. It holds no state, so sharing or discarding it has no
     * effect on results.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ProductSearchDataMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "ProductSearchQuery(query=$query, filters=$filters, first=$first, after=$after)"
    }

    /**
     * Combines the four Inputs with the usual 31 multiplier, in the same order equals compares
     * them. As a result, equal queries always hash alike, and two instances built with the same
     * inputs can stand in for each other as map keys.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is ProductSearchQuery &&
                this.query == other.query &&
                this.filters == other.filters &&
                this.first == other.first &&
                this.after == other.after
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The request body is built by OperationRequestBodyComposer, and the three arguments are
        // passed through unchanged.
        return OperationRequestBodyComposer.compose(this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)
    }

    /**
     * The short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
     * full query text is always included. This one keeps the caller's scalar adapters, and the one
     * below uses ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * All four parse overloads end here. SimpleOperationResponseParser receives this operation, so
     * it uses responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer, which is a BufferedSource, so byte strings and
     * streams share one parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The parse overloads without adapters use ScalarTypeAdapters.DEFAULT. Any custom scalar, such
     * as the GraphQlTypes.ID on Node.id, then goes through the default adapters only.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the reply. productSearch is null when the server returns null for that field, which
     * Data.FIELDS permits by marking it optional.
     */
    @Suppress("unused")
    class Data(val productSearch: ProductSearch?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { }

        override fun toString(): String {
            return "Data(productSearch=$productSearch)"
        }

        // A null productSearch hashes to 0, so two empty Data objects hash and compare equal.
        override fun hashCode(): Int {
            return productSearch?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            return other is Data &&
                    this.productSearch == other.productSearch
        }

        companion object {
            /**
             * Holds the one root field. Each argument is a map with kind "Variable" that names an
             * operation variable, and the reader resolves it against the operation's variables.
             * Those names must match the keys in valueMap and the dollar names in QUERY_DOCUMENT.
             * The array is created on first access by lazy, which is synchronized by default, so
             * concurrent first reads get the same array.
             */
            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forObject("productSearch",
                        "productSearch",
                        mapOf("query" to mapOf("kind" to "Variable",
                                "variableName" to "query"),
                            "filters" to mapOf("kind" to "Variable",
                                "variableName" to "filters"),
                            "first" to mapOf("kind" to "Variable",
                                "variableName" to "first"),
                            "after" to mapOf("kind" to "Variable",
                                "variableName" to "after")),
                        true,
                        emptyList())
                )
            }
        }
    }

    /**
     * A page of search results. pageInfo and edges are always present, while totalCount and
     * suggestions may be null. edges, their cursors and pageInfo follow the cursor-connection
     * shape that the first and after arguments page through.
     */
    @Suppress("unused")
    class ProductSearch(
        val typename: String,
        val totalCount: Int?,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
        val suggestions: List<String>?
    ) {
        override fun toString(): String {
            return "ProductSearch(__typename=$typename, totalCount=$totalCount, pageInfo=$pageInfo, edges=$edges, suggestions=$suggestions)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null totalCount contributes 0, the same as a real count of 0. Only the hash is
            // affected, because equals still tells the two apart.
            result = 31 * result + (totalCount ?: 0)
            result = 31 * result + pageInfo.hashCode()
            result = 31 * result + edges.hashCode()
            result = 31 * result + (suggestions?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is ProductSearch &&
                    this.typename == other.typename &&
                    this.totalCount == other.totalCount &&
                    this.pageInfo == other.pageInfo &&
                    this.edges == other.edges &&
                    this.suggestions == other.suggestions
        }

        /**
         * A getter over FIELDS, so every access returns the same lazily built array instance
         * instead of a copy.
         */
        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                // The optional flags here match the nullability of the constructor: false for
                // __typename, pageInfo and edges, and true for totalCount and suggestions.
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forInt("totalCount",
                        "totalCount",
                        null,
                        true,
                        emptyList()),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, emptyList()),
                    ResponseField.forList("edges", "edges", null, false, emptyList()),
                    ResponseField.forList("suggestions", "suggestions", null, true, emptyList())
                )
            }
        }
    }

    /**
     * One search hit. cursor is required, and it is the per-edge position token that the after
     * argument accepts for paging.
     */
    @Suppress("unused")
    class Edge(val typename: String, val cursor: String, val node: Node) {
        override fun toString(): String {
            return "Edge(__typename=$typename, cursor=$cursor, node=$node)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + cursor.hashCode()
            result = 31 * result + node.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Edge &&
                    this.typename == other.typename &&
                    this.cursor == other.cursor &&
                    this.node == other.node
        }

        /**
         * Every entry is required, which matches the non-null typename, cursor and node
         * parameters.
         */
        companion object {
            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("cursor", "cursor", null, false, emptyList()),
                    ResponseField.forObject("node", "node", null, false, emptyList())
                )
            }
        }
    }

    /**
     * A product. id is declared as the custom scalar GraphQlTypes.ID in FIELDS but is held as a
     * String. items may be null as a whole and may also contain null entries, so readers must
     * check both levels.
     */
    @Suppress("unused")
    class Node(
        val typename: String,
        val id: String,
        val name: String,
        val inStock: Boolean?,
        val thumbnailUrl: String?,
        val items: List<Item?>?,
        val prices: Prices?
    ) {
        override fun toString(): String {
            return "Node(__typename=$typename, id=$id, name=$name, inStock=$inStock, thumbnailUrl=$thumbnailUrl, items=$items, prices=$prices)"
        }

        /**
         * Each nullable property contributes 0 when null, so a Node whose inStock is null hashes
         * the same as one whose other optional values are also null. Equality still compares every
         * field.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (inStock?.hashCode() ?: 0)
            result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            result = 31 * result + (prices?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Node &&
                    this.typename == other.typename &&
                    this.id == other.id &&
                    this.name == other.name &&
                    this.inStock == other.inStock &&
                    this.thumbnailUrl == other.thumbnailUrl &&
                    this.items == other.items &&
                    this.prices == other.prices
        }

        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                // The thumbnailUrl entry carries the argument size "64", which has to match the
                // literal thumbnailUrl(size: 64) in QUERY_DOCUMENT. If one is changed without the
                // other, the field the reader requests and the one the query selects diverge.
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, emptyList()),
                    ResponseField.forString("name", "name", null, false, emptyList()),
                    ResponseField.forBoolean("inStock",
                        "inStock",
                        null,
                        true,
                        emptyList()),
                    ResponseField.forString("thumbnailUrl",
                        "thumbnailUrl",
                        mapOf("size" to "64"),
                        true,
                        emptyList()),
                    ResponseField.forList("items", "items", null, true, emptyList()),
                    ResponseField.forObject("prices", "prices", null, true, emptyList())
                )
            }
        }
    }

    /**
     * A nested entry of Node.items, holding only its typename and an optional wholesaleDosage
     * string.
     */
    @Suppress("unused")
    class Item(val typename: String, val wholesaleDosage: String?) {
        override fun toString(): String {
            return "Item(__typename=$typename, wholesaleDosage=$wholesaleDosage)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (wholesaleDosage?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Item &&
                    this.typename == other.typename &&
                    this.wholesaleDosage == other.wholesaleDosage
        }

        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("wholesaleDosage",
                        "wholesaleDosage",
                        null,
                        true,
                        emptyList())
                )
            }
        }
    }

    /**
     * Node.prices may be null, but once Prices exists, both min and max are required, as the false
     * optional flags in FIELDS show.
     */
    @Suppress("unused")
    class Prices(val typename: String, val min: Min, val max: Max) {
        override fun toString(): String {
            return "Prices(__typename=$typename, min=$min, max=$max)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + min.hashCode()
            result = 31 * result + max.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Prices &&
                    this.typename == other.typename &&
                    this.min == other.min &&
                    this.max == other.max
        }

        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("min", "min", null, false, emptyList()),
                    ResponseField.forObject("max", "max", null, false, emptyList())
                )
            }
        }
    }

    /**
     * Holds the lower price. Its content lives in fragments.money, which is filled from the
     * ...Money spread under min in QUERY_DOCUMENT.
     */
    @Suppress("unused")
    class Min(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "Min(__typename=$typename, fragments=$fragments)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Min &&
                    this.typename == other.typename &&
                    this.fragments == other.fragments
        }

        /**
         * Wraps the Money fragment data. hashCode delegates to money alone, which stays consistent
         * with equals because that compares only money too.
         */
        @Suppress("unused")
        class Fragments(val money: Money) {
            override fun toString(): String {
                return "Fragments(money=$money)"
            }

            override fun hashCode(): Int {
                return money.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return other is Fragments &&
                        this.money == other.money
            }

            companion object {
                /**
                 * The name the readers use for FIELDS.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

                /**
                 * The single entry has type FRAGMENT and is keyed on __typename with no
                 * conditions. It stands for the ...Money spread rather than for a named JSON
                 * field.
                 */
                val FIELDS: Array<ResponseField> by lazy {
                    arrayOf(
                        ResponseField(ResponseField.Type.FRAGMENT,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList())
                    )
                }
            }
        }

        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
                )
            }
        }
    }

    /**
     * Shaped exactly like Min, including its own nested Fragments class. The two are still
     * distinct types, so a Min never equals a Max, even when they hold the same amount.
     */
    @Suppress("unused")
    class Max(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "Max(__typename=$typename, fragments=$fragments)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is Max &&
                    this.typename == other.typename &&
                    this.fragments == other.fragments
        }

        @Suppress("unused")
        class Fragments(val money: Money) {
            override fun toString(): String {
                return "Fragments(money=$money)"
            }

            override fun hashCode(): Int {
                return money.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return other is Fragments &&
                        this.money == other.money
            }

            companion object {
                /**
                 * The name the readers use for FIELDS.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

                /**
                 * Matches Min.Fragments.FIELDS entry for entry, because both read the same Money
                 * fragment.
                 */
                val FIELDS: Array<ResponseField> by lazy {
                    arrayOf(
                        ResponseField(ResponseField.Type.FRAGMENT,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList())
                    )
                }
            }
        }

        companion object {
            /**
             * The name the readers use for FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> get() = FIELDS

            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
                )
            }
        }
    }

    /**
     * Paging state of the result. Its content sits in fragments.paginationInfo, which is filled
     * from the ...PaginationInfo spread. That fragment selects endCursor and hasNextPage in
     * QUERY_DOCUMENT.
     */
    @Suppress("unused")
    class PageInfo(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "PageInfo(__typename=$typename, fragments=$fragments)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is PageInfo &&
                    this.typename == other.typename &&
                    this.fragments == other.fragments
        }

        /**
         * Unlike the Money wrappers, this Fragments companion exposes only FIELDS and has no
         * RESPONSE_FIELDS getter.
         */
        @Suppress("unused")
        class Fragments(val paginationInfo: PaginationInfo) {
            override fun toString(): String {
                return "Fragments(paginationInfo=$paginationInfo)"
            }

            override fun hashCode(): Int {
                return paginationInfo.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return other is Fragments &&
                        this.paginationInfo == other.paginationInfo
            }

            companion object {
                val FIELDS: Array<ResponseField> by lazy {
                    arrayOf(
                        ResponseField(ResponseField.Type.FRAGMENT,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList())
                    )
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> by lazy {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
                )
            }
        }
    }

    /**
     * Entry point for reading the reply. It reads the one root field and wraps it in Data.
     */
    private class ProductSearchDataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The reader must be a RealResponseReader; any other ResponseReader makes the cast
            // throw ClassCastException. Data.FIELDS[0] is the only root entry, so this index
            // depends on that array's order. The result is cast to ProductSearch?, so a null field
            // yields Data(null).
            return Data((reader as RealResponseReader<*>).readObject(Data.FIELDS[0],
                ProductMapper
            ) as ProductSearch?)
        }
    }

    companion object {
        /**
         * The name returned here has to match the operation name after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "productSearch"
            }
        }
        /**
         * Minified once, when the companion is initialized. In Kotlin strings, ${"$"} emits a
         * literal dollar sign, because a bare $ would start a string template. The document
         * includes the PaginationInfo and Money fragment definitions that its spreads need. Any
         * field added here also needs a matching ResponseField entry and constructor parameter in
         * the nested classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query productSearch(${"$"}query: String, ${"$"}filters: CatalogFiltersType, ${"$"}first: Int, ${"$"}after: String) {\n" +
                    "  productSearch(query: ${"$"}query, filters: ${"$"}filters, first: ${"$"}first, after: ${"$"}after) {\n" +
                    "    __typename\n" +
                    "    totalCount\n" +
                    "    pageInfo {\n" + "      __typename\n" +
                    "      ...PaginationInfo\n" +
                    "    }\n" +
                    "    edges {\n" +
                    "      __typename\n" +
                    "      cursor\n" +
                    "      node {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        name\n" +
                    "        inStock\n" +
                    "        thumbnailUrl(size: 64)\n" +
                    "        items {\n" +
                    "          __typename\n" +
                    "          wholesaleDosage\n" +
                    "        }\n" +
                    "        prices {\n" +
                    "          __typename\n" +
                    "          min {\n" +
                    "            __typename\n" +
                    "            ...Money\n" +
                    "          }\n" +
                    "          max {\n" +
                    "            __typename\n" +
                    "            ...Money\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "    suggestions\n" +
                    "  }\n" +
                    "}" + "\n" +
                    "fragment PaginationInfo on PageInfo {\n" +
                    "  __typename\n" +
                    "  endCursor\n" +
                    "  hasNextPage\n" +
                    "}\n" +
                    "fragment Money on Money {\n" +
                    "  __typename\n" +
                    "  currency\n" +
                    "  amount\n" +
                    "}"
        )
    }
}
