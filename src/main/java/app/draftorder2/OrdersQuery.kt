package app.draftorder2

import com.apollographql.apollo.api.Input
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
import app.input.OrderFilterBy
import app.input.OrderFilterInputMarshaller
import app.input.OrderSortBy
import app.input.OrderSortByWriter
import app.order.OrderSummary
import app.order.PaginationInfo

/**
 * Query over five variables. Equality and hashing cover all five, so two queries with the same
 * variable values compare equal.
 */
class OrdersQuery(
    val count: Input<Int>,
    val cursor: Input<String>,
    val query: Input<String>,
    val filters: Input<OrderFilterBy>,
    val sortBy: Input<OrderSortBy>
) : Query<OrdersQuery.Data, OrdersQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrdersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrdersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<OrdersQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<OrdersQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Every variable is built with a false flag, so neither b() nor c() below writes any of them
     * and the query goes out with no arguments.
     */
    constructor() : this(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent())

    /**
     * The backing field is transient, so Java serialization skips it. It only holds an object that
     * reads the constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes only the variables that were given a value.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The flag decides inclusion, not the value. A variable with flag true and a
                    // null value is still written, as null. One with flag false is left out
                    // entirely.
                    if (count.defined) {
                        writer.writeInt("count", count.value)
                    }
                    if (cursor.defined) {
                        writer.writeString("cursor", cursor.value)
                    }
                    if (query.defined) {
                        writer.writeString("query", query.value)
                    }
                    if (filters.defined) {
                        // Input objects are wrapped for writing only when non-null. A null value
                        // is written as null.
                        writer.writeObject("filters", filters.value?.let { OrderFilterInputMarshaller(it) })
                    }
                    if (sortBy.defined) {
                        writer.writeObject("sortBy", sortBy.value?.let { OrderSortByWriter(it) })
                    }
                }
            }
        }

        // Must check the same flags as b() so both views list the same variables. Here filters and
        // sortBy are stored as the raw objects, not wrapped.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            if (count.defined) {
                valueMap["count"] = count.value
            }
            if (cursor.defined) {
                valueMap["cursor"] = cursor.value
            }
            if (query.defined) {
                valueMap["query"] = query.value
            }
            if (filters.defined) {
                valueMap["filters"] = filters.value
            }
            if (sortBy.defined) {
                valueMap["sortBy"] = sortBy.value
            }
            return valueMap
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Response data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                // Index 0 is the only entry in Data.FIELDS. The index must follow that array's
                // order.
                val orders = reader.readObject<Orders>(Data.FIELDS[0], OrdersMapper)
                return Data(orders)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(omitUnknown: Boolean, differentFieldsDefinedOnSameName: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, omitUnknown, differentFieldsDefinedOnSameName, scalarTypeAdapters)
    }

    override fun equals(other: Any?): Boolean {
        // Identity is tried first. Otherwise all five variables must be equal.
        return this === other || other is OrdersQuery && this.count == other.count && this.cursor == other.cursor && this.query == other.query && this.filters == other.filters && this.sortBy == other.sortBy
    }
    override fun hashCode(): Int {
        // Standard 31-multiplier chain. If count hashes to 1 and the other four to 0, the result
        // is 1*31^4 = 923521.
        return (((this.count.hashCode() * 31 + this.cursor.hashCode()) * 31 + this.query.hashCode()) * 31 + this.filters.hashCode()) * 31 + this.sortBy.hashCode()
    }
    override fun toString(): String {
        return "OrdersQuery(count=$count, cursor=$cursor, query=$query, filters=$filters, sortBy=$sortBy)"
    }

    /**
     * orders may be null. It then hashes to 0.
     */
    class Data(val orders: Orders?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Data && this.orders == other.orders
        }
        override fun hashCode(): Int {
            return this.orders?.hashCode() ?: 0
        }
        override fun toString(): String {
            return "Data(orders=$orders)"
        }

        companion object {
            /**
             * Each server argument names a query variable, e.g. first reads count and after reads
             * cursor. These variable names must match the ones declared in QUERY_DOCUMENT.
             */
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("orders", "orders", mapOf(
                    "first" to mapOf("kind" to "Variable", "variableName" to "count"),
                    "after" to mapOf("kind" to "Variable", "variableName" to "cursor"),
                    "query" to mapOf("kind" to "Variable", "variableName" to "query"),
                    "filters" to mapOf("kind" to "Variable", "variableName" to "filters"),
                    "sortBy" to mapOf("kind" to "Variable", "variableName" to "sortBy")
                ), true, emptyList())
            )
        }
    }

    /**
     * totalCount is optional. A null count hashes like 0 but is still unequal to 0 in equals.
     */
    class Orders(val __typename: String, val pageInfo: PageInfo, val edges: List<Edge>, val totalCount: Int?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Orders && this.__typename == other.__typename && this.pageInfo == other.pageInfo && this.edges == other.edges && this.totalCount == other.totalCount
        }
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            return ((result * 31 + this.pageInfo.hashCode()) * 31 + this.edges.hashCode()) * 31 + (this.totalCount ?: 0)
        }
        override fun toString(): String {
            return "Orders(__typename=$__typename, pageInfo=$pageInfo, edges=$edges, totalCount=$totalCount)"
        }

        companion object {
            /**
             * OrdersMapper reads these by index: 0 typename, 1 pageInfo, 2 edges, 3 totalCount.
             * Reordering the array makes it read the wrong fields.
             */
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, true, null)
            )
        }
    }

    /**
     * Both fields may be null. Kotlin's equals on a nullable String treats two nulls as equal.
     */
    class PageInfo(val __typename: String?, val fragments: Fragments?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PageInfo && this.__typename.equals(other.__typename) && this.fragments == other.fragments
        }
        override fun hashCode(): Int {
            return ((this.__typename?.hashCode() ?: 0) * 31) + (this.fragments?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "PageInfo(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(val paginationInfo: PaginationInfo?) {
            override fun equals(other: Any?): Boolean {
                return this === other || other is Fragments && this.paginationInfo == other.paginationInfo
            }
            override fun hashCode(): Int {
                return this.paginationInfo?.hashCode() ?: 0
            }
            override fun toString(): String {
                return "Fragments(paginationInfo=$paginationInfo)"
            }

            companion object {
                internal val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * The typename is required here, while node may be null.
     */
    class Edge(val __typename: String, val node: Node?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Edge && this.__typename == other.__typename && this.node == other.node
        }
        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + (this.node?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "Edge(__typename=$__typename, node=$node)"
        }

        companion object {
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("node", "node", emptyMap(), false, emptyList())
            )
        }
    }

    class Node(val __typename: String?, val fragments: Fragments?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Node && this.__typename.equals(other.__typename) && this.fragments == other.fragments
        }
        override fun hashCode(): Int {
            return ((this.__typename?.hashCode() ?: 0) * 31) + (this.fragments?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "Node(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(val orderSummary: OrderSummary?) {
            override fun equals(other: Any?): Boolean {
                return this === other || other is Fragments && this.orderSummary == other.orderSummary
            }
            override fun hashCode(): Int {
                return this.orderSummary?.hashCode() ?: 0
            }
            override fun toString(): String {
                return "Fragments(orderSummary=$orderSummary)"
            }

            companion object {
                internal val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            internal val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    companion object {
        private const val OPERATION_ID: String = "c303376ec4c1bc59fba01d9b99d0506a1910d7e658c85ffc6e91a2fb599d5080"
        /**
         * ${'$'} emits a literal dollar sign, because a bare $count would be Kotlin string
         * interpolation. Both fragments used in the query body are defined in the same document,
         * as GraphQL requires for any fragment spread.
         */
        internal val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Orders(${'$'}count: Int, ${'$'}cursor: String, ${'$'}query: String, ${'$'}filters: OrderFilterBy, ${'$'}sortBy: OrderSortBy) {\n" +
                "  orders(first: ${'$'}count, after: ${'$'}cursor, query: ${'$'}query, filters: ${'$'}filters, sortBy: ${'$'}sortBy) {\n" +
                "    __typename\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      ...PaginationInfo\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        ...OrderSummary\n" +
                "      }\n" +
                "    }\n" +
                "    totalCount\n" +
                "  }\n" +
                "}\n" +
                "fragment PaginationInfo on PageInfo {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}\n" +
                "fragment OrderSummary on Order {\n" +
                "  __typename\n" +
                "  id\n" +
                "  number\n" +
                "  chewyOrderId\n" +
                "  user {\n" +
                "    __typename\n" +
                "    firstName\n" +
                "    lastName\n" +
                "  }\n" +
                "  lines {\n" +
                "    __typename\n" +
                "    pet {\n" +
                "      __typename\n" +
                "      name\n" +
                "      kind {\n" +
                "        __typename\n" +
                "        name\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  created\n" +
                "  status\n" +
                "  rxApproval\n" +
                "  compoundState\n" +
                "  paymentStatus\n" +
                "}")
        /**
         * Matches the name given after "query" in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Orders"
        }
    }
}
