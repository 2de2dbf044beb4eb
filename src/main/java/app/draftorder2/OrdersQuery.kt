/*
 * Describes a paged GraphQL orders query. Five optional inputs become request variables, a(), b()
 * and e() return the operation name, id and document text, and c() builds the reader that turns
 * the response into Data. Reading goes from Data to Orders through OrdersMapper, which looks
 * fields up by index in Orders.FIELDS to get pageInfo and the edges; each edge carries a Node
 * whose OrderSummary fragment NodeMapper reads. The variable keys in both writers, the argument
 * map in Data.FIELDS and the declarations in QUERY_DOCUMENT must stay in step. Two queries are
 * equal when all five inputs are equal.
 */
package app.draftorder2

import com.apollographql.apollo.api.Input
import app.input.OrderFilterBy
import app.input.OrderFilterInputMarshaller
import app.input.OrderSortBy
import app.input.OrderSortByWriter
import app.order.OrderSummary
import app.order.PaginationInfo
import c1.*

class OrdersQuery(
    val count: c1.i_2<Int>,
    val cursor: c1.i_2<String>,
    val query: c1.i_2<String>,
    val filters: c1.i_2<OrderFilterBy>,
    val sortBy: c1.i_2<OrderSortBy>
) : c1.n<OrdersQuery.Data, OrdersQuery.Data, c1.l_2.b_2> {
    // Builds all five inputs as c1.i_2(null, false); b() and c() of the variables object below
    // check each input's b flag before including it.
    constructor() : this(c1.i_2<Int>(null, false), c1.i_2<String>(null, false), c1.i_2<String>(null, false), c1.i_2<OrderFilterBy>(null, false), c1.i_2<OrderSortBy>(null, false))

    // Kotlin's @Transient leaves this field out of Java serialization; the object reads the five
    // constructor inputs each time b() or c() runs rather than copying their values up front.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        // Writes only the variables that were given a value.
        override fun b(): e1.f_2 {
            // A new writer object per call; its a() emits count, cursor, query, filters and sortBy
            // in that order, each behind the same b test that c() uses below.
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    if (count.b) {
                        writer.a("count", count.a)
                    }
                    if (cursor.b) {
                        writer.f("cursor", cursor.a)
                    }
                    if (query.b) {
                        writer.f("query", query.a)
                    }
                    if (filters.b) {
                        // A null filters.a becomes a null argument through ?.let, so the key is
                        // still written, with null; a non-null value is wrapped in
                        // OrderFilterInputMarshaller instead of being written raw.
                        writer.d("filters", filters.a?.let { OrderFilterInputMarshaller(it) })
                    }
                    if (sortBy.b) {
                        // Same null handling as filters, with OrderSortByWriter wrapping a
                        // non-null sort value.
                        writer.d("sortBy", sortBy.a?.let { OrderSortByWriter(it) })
                    }
                }
            }
        }

        // Builds the same five keys under the same b tests as the writer above, but stores raw
        // values: filters and sortBy go in unwrapped, and a key whose b is false is left out
        // rather than mapped to null. Example: if only count has b true and a equal to 20, the
        // result is {count=20}.
        override fun c(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            if (count.b) {
                valueMap["count"] = count.a
            }
            if (cursor.b) {
                valueMap["cursor"] = cursor.a
            }
            if (query.b) {
                valueMap["query"] = query.a
            }
            if (filters.b) {
                valueMap["filters"] = filters.a
            }
            if (sortBy.b) {
                valueMap["sortBy"] = sortBy.a
            }
            return valueMap
        }
    }

    // The returned name object gives "Orders", matching the operation name in QUERY_DOCUMENT.
    override fun a(): c1.m_2 = OPERATION_NAME

    override fun b(): String = OPERATION_ID

    override fun e(): String = QUERY_DOCUMENT

    // Data is both the raw and the wrapped type, so the value is passed through unchanged, null
    // included.
    override fun g(data: Data?): Data? = data

    // Each call makes a new response reader; reading starts at Data.FIELDS[0] and hands the orders
    // object to OrdersMapper.
    override fun c(): e1.k<Data> {
        return object : e1.k<Data> {
            override fun a(reader: e1.l_2): Data {
                // No !! here: Data.orders is nullable, so whatever readObject returns, null
                // included, is stored as is; the non-null checks begin inside OrdersMapper.
                val orders = reader.readObject<Orders>(Data.FIELDS[0], OrdersMapper)
                return Data(orders)
            }
        }
    }

    override fun f(): c1.l_2.b_2 = variables

    // Forwards this query and the three arguments unchanged to a.c_2.A and returns its result.
    override fun d(omitUnknown: Boolean, differentFieldsDefinedOnSameName: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, omitUnknown, differentFieldsDefinedOnSameName, scalarTypeAdapters)
    }

    override fun equals(other: Any?): Boolean {
        // Compares the five inputs pairwise, so equality rests on c1.i_2's own equals; hashCode
        // uses the same five.
        return this === other || other is OrdersQuery && this.count == other.count && this.cursor == other.cursor && this.query == other.query && this.filters == other.filters && this.sortBy == other.sortBy
    }
    override fun hashCode(): Int {
        // Folds the five input hashes with multiplier 31 in declaration order; if each hash were 1
        // the result would be 31^4+31^3+31^2+31+1 = 954305, and Int overflow just wraps.
        return (((this.count.hashCode() * 31 + this.cursor.hashCode()) * 31 + this.query.hashCode()) * 31 + this.filters.hashCode()) * 31 + this.sortBy.hashCode()
    }
    override fun toString(): String {
        return "OrdersQuery(count=$count, cursor=$cursor, query=$query, filters=$filters, sortBy=$sortBy)"
    }

    // Root of the response; orders may be null and then hashes as 0.
    class Data(val orders: Orders?) : c1.l_2.a_2 {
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
             * The argument map binds the server arguments first, after, query, filters and sortBy
             * to the variables count, cursor, query, filters and sortBy; renaming a variable means
             * changing it here, in both writers above and in QUERY_DOCUMENT.
             */
            internal val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.OBJECT, "orders", "orders", mapOf(
                    "first" to mapOf("kind" to "Variable", "variableName" to "count"),
                    "after" to mapOf("kind" to "Variable", "variableName" to "cursor"),
                    "query" to mapOf("kind" to "Variable", "variableName" to "query"),
                    "filters" to mapOf("kind" to "Variable", "variableName" to "filters"),
                    "sortBy" to mapOf("kind" to "Variable", "variableName" to "sortBy")
                ), true, emptyList())
            )
        }
    }

    // pageInfo and edges are non-null because OrdersMapper applies !! to both and to each edge, so
    // a missing one throws NullPointerException while reading; totalCount may be null.
    class Orders(val __typename: String, val pageInfo: PageInfo, val edges: List<Edge>, val totalCount: Int?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Orders && this.__typename == other.__typename && this.pageInfo == other.pageInfo && this.edges == other.edges && this.totalCount == other.totalCount
        }
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            // A null totalCount adds 0 and a present one adds its own value, since an Int hashes
            // to itself; a totalCount of 7 adds 7 after the other fields' multiples of 31.
            return ((result * 31 + this.pageInfo.hashCode()) * 31 + this.edges.hashCode()) * 31 + (this.totalCount ?: 0)
        }
        override fun toString(): String {
            return "Orders(__typename=$__typename, pageInfo=$pageInfo, edges=$edges, totalCount=$totalCount)"
        }

        companion object {
            /**
             * OrdersMapper reads these by position (0 typename, 1 pageInfo, 2 edges, 3
             * totalCount), so reordering the array changes which field each value comes from.
             */
            internal val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2.g.h("__typename", "__typename", null, false),
                c1.p_2.g.g("pageInfo", "pageInfo", null, false, null),
                c1.p_2.g.f("edges", "edges", null, false),
                c1.p_2.g.e("totalCount", "totalCount", true)
            )
        }
    }

    class PageInfo(val __typename: String?, val fragments: Fragments?) {
        override fun equals(other: Any?): Boolean {
            // Kotlin's String?.equals accepts null on either side, so two null typenames compare
            // equal without a NullPointerException.
            return this === other || other is PageInfo && this.__typename.equals(other.__typename) && this.fragments == other.fragments
        }
        override fun hashCode(): Int {
            // Null parts hash as 0; with both null the result is 0*31+0 = 0.
            return ((this.__typename?.hashCode() ?: 0) * 31) + (this.fragments?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "PageInfo(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the PaginationInfo fragment read from the pageInfo object, and may be null.
         */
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
                internal val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            internal val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    // One entry of Orders.edges; its node may be null even though the edges list itself holds no
    // nulls after OrdersMapper.
    class Edge(val __typename: String, val node: Node?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Edge && this.__typename == other.__typename && this.node == other.node
        }
        override fun hashCode(): Int {
            // The typename hash times 31 plus the node's hash, with a null node adding 0.
            return this.__typename.hashCode() * 31 + (this.node?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "Edge(__typename=$__typename, node=$node)"
        }

        companion object {
            internal val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.OBJECT, "node", "node", emptyMap(), false, emptyList())
            )
        }
    }

    // Instances built by NodeMapper always have a non-null typename and a Fragments holding a
    // non-null orderSummary, even though the types allow null.
    class Node(val __typename: String?, val fragments: Fragments?) {
        override fun equals(other: Any?): Boolean {
            // The same null-tolerant String?.equals as in PageInfo.
            return this === other || other is Node && this.__typename.equals(other.__typename) && this.fragments == other.fragments
        }
        override fun hashCode(): Int {
            return ((this.__typename?.hashCode() ?: 0) * 31) + (this.fragments?.hashCode() ?: 0)
        }
        override fun toString(): String {
            return "Node(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Wraps the OrderSummary fragment, which NodeMapper fills from Fragments.FIELDS[0] through
         * OrderSummary.MAPPER.
         */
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
                /**
                 * NodeMapper reads index 0 of this array for the OrderSummary fragment.
                 */
                internal val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            internal val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    companion object {
        /**
         * b() returns this unchanged; nothing in this class derives it from QUERY_DOCUMENT, so
         * editing the document text leaves it as it is.
         */
        private const val OPERATION_ID: String = "c303376ec4c1bc59fba01d9b99d0506a1910d7e658c85ffc6e91a2fb599d5080"
        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string for the GraphQL variable
         * markers; the five declared variables match the writer keys, and the two fragments at the
         * end list the fields that PaginationInfo and OrderSummary select. The full text passes
         * through a.d_2.H before it is stored.
         */
        internal val QUERY_DOCUMENT: String = a.d_2.H("query Orders(${'$'}count: Int, ${'$'}cursor: String, ${'$'}query: String, ${'$'}filters: OrderFilterBy, ${'$'}sortBy: OrderSortBy) {\n" +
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
         * Its a() returns "Orders", the same name that follows the query keyword in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "Orders"
        }
    }
}
