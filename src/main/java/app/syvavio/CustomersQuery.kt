/*
 * Builds a GraphQL query that fetches one page of customers and maps the reply into a tree of
 * immutable classes. A caller constructs CustomersQuery with the search text, an optional active
 * filter and an optional cursor. The Apollo runtime then calls variables(), queryDocument() and
 * composeRequestBody() to send the request, and parse() to turn the reply into Data. Parsing runs
 * responseFieldMapper(), which passes a ResponseReader down through the CREATOR mappers of
 * Customers, Edge, Node and PageInfo, each reading fields by index from its FIELDS array. Node and
 * PageInfo hand their own reader to the shared UserSummary and PaginationInfo fragment mappers
 * rather than opening a nested object.
 */
package app.syvavio

import okio.ByteString

import app.util.ListUtil
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.order.PaginationInfo
import app.order.UserSummary

/**
 * Query for one page of customers matching query; isActive and cursor are Input, in line
 * with the nullable $isActive and $cursor in the document, while query fills the required $query.
 */
class CustomersQuery(
    val query: String,
    val isActive: Input<Boolean>,
    val cursor: Input<String>,
) : Query<CustomersQuery.Data, CustomersQuery.Data, Operation.Variables> {
    /**
     * Reads the reply with SimpleOperationResponseParser, which uses this query's
     * responseFieldMapper() to build Data; the other three parse overloads all end up here.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters when the caller supplies none.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CustomersQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CustomersQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes autoPersist to false and prefetch to true, in the argument order of the three-argument
     * overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    // Page size sent as the $first variable
    val first: Int = 20
    @Transient
    private val marshaller = PageVariables(this)

    companion object {
        // Each ${'$'} inserts a literal dollar sign, so the text declares $query, $isActive,
        // $first and $cursor and binds $cursor to the after argument; the PaginationInfo and
        // UserSummary fragment definitions at the end list the fields that the fragment mappers
        // read.
        val document: String =
            ListUtil.parse("query Customers(${'$'}query: String!, ${'$'}isActive: Boolean, ${'$'}first: Int!, ${'$'}cursor: String) {\n  customers(query: ${'$'}query, isActive: ${'$'}isActive, first: ${'$'}first, after: ${'$'}cursor) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...UserSummary\n      }\n    }\n    pageInfo {\n      __typename\n      ...PaginationInfo\n    }\n  }\n}\nfragment PaginationInfo on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment UserSummary on User {\n  __typename\n  chewyCustomerId\n  email\n  chewyAccountEmail\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    id\n    active\n    name\n    telroTia {\n      __typename\n      id\n    }\n    kind {\n      __typename\n      id\n      name\n    }\n  }\n  defaultShippingAddress {\n    __typename\n    phone\n  }\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}")

        // A single shared instance, which name() returns for every CustomersQuery.
        val operation = object : OperationName {
            override fun name() = "Customers"
        }
    }

    override fun name() = CustomersQuery.operation

    /**
     * Returns the data unchanged, which is why Data serves as both the data and the wrapped-data
     * type parameter.
     */
    override fun wrapData(data: CustomersQuery.Data?) = data

    override fun queryDocument() = CustomersQuery.document

    override fun composeRequestBody(
        autoPersist: Boolean,
        prefetch: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ) = OperationRequestBodyComposer.compose(this, autoPersist, prefetch, scalarTypeAdapters)

    /**
     * Returns the same PageVariables instance, built once at construction, on every call.
     */
    override fun variables() = marshaller

    /**
     * Reads only the top-level customers object, and Customers.CREATOR builds everything beneath
     * it; Data.FIELDS marks the field optional, so Data.customers may be null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(
            reader.readObject(Data.FIELDS[0]) { customersReader ->
                Customers.CREATOR.map(customersReader)
            }
        )
    }

    /**
     * A fixed string; nothing here recomputes it from document, so changing the query text does
     * not change it.
     */
    override fun operationId(): String =
        "7dcd01798d9ae2bfc31bd8e4283356f1d2d353ac2e991598ab8f14f9f83bb37d"

    /**
     * Includes first even though first is not a constructor argument.
     */
    override fun toString() =
        "CustomersQuery(query=${query}, isActive=${isActive}, first=${first}, cursor=${cursor})"

    /**
     * Compares by value: the identity check returns true early, and otherwise every input,
     * including the fixed first, must match, so two queries with the same search, filter and
     * cursor are equal.
     */
    override fun equals(other: Any?) =
        if (this !== other) {
            if (other is CustomersQuery) {
                this.query == other.query && this.isActive == other.isActive && this.first == other.first && this.cursor == other.cursor
            } else {
                false
            }
        } else {
            true
        }

    /**
     * Folds each input in with a factor of 31, letting Int overflow wrap. For example, with hashes
     * query=1, isActive=2 and cursor=3: 1*31+2=33, then 33*31+20=1043, then 1043*31+3=32336.
     */
    override fun hashCode(): Int {
        var hashCode = query.hashCode() * 31 + isActive.hashCode()
        hashCode = hashCode * 31 + first
        hashCode = hashCode * 31 + cursor.hashCode()
        return hashCode
    }

    /**
     * Root of the parsed result; customers is null when the reply carries no customers object.
     */
    class Data(val customers: Customers?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        override fun toString() =
            "Data(customers=${customers})"

        override fun equals(other: Any?) =
            if (this !== other) {
                if (other is Data) {
                    this.customers == other.customers
                } else {
                    false
                }
            } else {
                true
            }

        override fun hashCode(): Int {
            // Calling hashCode() on a null customers gives 0 through Kotlin's nullable hashCode
            // extension, so a Data without customers hashes to 0.
            var hashCode = customers.hashCode()
            return hashCode
        }

        companion object {
            /**
             * The single customers field. The argument map binds each GraphQL argument to a
             * variable by name, with after taking cursor, and the true flag makes the field
             * optional to match the nullable customers property.
             */
            val FIELDS = arrayOf(ResponseField.forObject(
                "customers",
                "customers",
                mapOf<String, Any>(
                    "query" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "query"
                    ),
                    "isActive" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "isActive"
                    ),
                    "first" to mapOf<String, Any>("kind" to "Variable", "variableName" to "first"),
                    "after" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "cursor"
                    )
                ),
                true,
                listOf()
            ))
        }
    }

    /**
     * One page of results: the edges in reply order plus the paging data. Entries inside edges may
     * be null, but the list itself and pageInfo are required.
     */
    class Customers(
        val __typename: String,
        val edges: List<Edge?>,
        val pageInfo: PageInfo,
    ) {
        override fun toString() =
            "Customers(__typename=${__typename}, edges=${edges}, pageInfo=${pageInfo})"

        override fun equals(other: Any?) =
            if (this !== other) {
                if (other is Customers) {
                    this.__typename == other.__typename && this.edges == other.edges && this.pageInfo == other.pageInfo
                } else {
                    false
                }
            } else {
                true
            }

        override fun hashCode(): Int {
            var hashCode = __typename.hashCode()
            hashCode = hashCode * 31 + edges.hashCode()
            hashCode = hashCode * 31 + pageInfo.hashCode()
            return hashCode
        }

        companion object {
            /**
             * CREATOR reads these by index, so the array order must match the constructor: index 0
             * is __typename, 1 is edges and 2 is pageInfo.
             */
            val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    emptyList()
                ), ResponseField.forList(
                    "edges",
                    "edges",
                    null,
                    false,
                    listOf()
                ), ResponseField.forObject("pageInfo", "pageInfo", null, false, listOf())
            )
            val CREATOR = object : ResponseFieldMapper<CustomersQuery.Customers> {
                override fun map(reader: ResponseReader): CustomersQuery.Customers {
                    // Each !! turns a missing required field into a NullPointerException, so a
                    // malformed reply fails parsing instead of producing a partial page; list
                    // items are read as nullable Edge values.
                    return Customers(
                        reader.readString(FIELDS[0])!!,
                        reader.readList(FIELDS[1]) { edgeReader ->
                            edgeReader.readObject { Edge.CREATOR.map(it) }
                        }!!,
                        reader.readObject(FIELDS[2]) { pageInfoReader ->
                            PageInfo.CREATOR.map(pageInfoReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * One list entry, wrapping a required node.
     */
    class Edge(val __typename: String, val node: Node) {
        override fun toString() =
            "Edge(__typename=${__typename}, node=${node})"

        override fun equals(other: Any?) =
            if (this !== other) {
                if (other is Edge) {
                    this.__typename == other.__typename && this.node == other.node
                } else {
                    false
                }
            } else {
                true
            }

        override fun hashCode(): Int {
            var hashCode = __typename.hashCode()
            hashCode = hashCode * 31 + node.hashCode()
            return hashCode
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    emptyList()
                ), ResponseField.forObject("node", "node", null, false, listOf())
            )
            val CREATOR = object : ResponseFieldMapper<CustomersQuery.Edge> {
                override fun map(reader: ResponseReader): CustomersQuery.Edge {
                    // Reads __typename and then the node object, handing the nested reader to
                    // Node.CREATOR; a null node fails at the !!.
                    return Edge(
                        reader.readString(FIELDS[0])!!,
                        reader.readObject(FIELDS[1]) { nodeReader ->
                            Node.CREATOR.map(nodeReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * A customer node whose data is reached through fragments.userSummary rather than through
     * fields on Node itself.
     */
    class Node(val __typename: String, val fragments: Node.Fragments) {
        override fun toString() =
            "Node(__typename=${__typename}, fragments=${fragments})"

        override fun equals(other: Any?) =
            if (this !== other) {
                if (other is Node) {
                    this.__typename == other.__typename && this.fragments == other.fragments
                } else {
                    false
                }
            } else {
                true
            }

        override fun hashCode(): Int {
            var hashCode = __typename.hashCode()
            hashCode = hashCode * 31 + fragments.hashCode()
            return hashCode
        }

        class Fragments(
            val userSummary: UserSummary,
        ) {
            override fun toString() =
                "Fragments(userSummary=${userSummary})"

            override fun equals(other: Any?) =
                if (this !== other) {
                    if (other is Fragments) {
                        this.userSummary == other.userSummary
                    } else {
                        false
                    }
                } else {
                    true
                }

            override fun hashCode(): Int {
                var hashCode = userSummary.hashCode()
                return hashCode
            }

            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    emptyList()
                ))
                val CREATOR = object : ResponseFieldMapper<CustomersQuery.Node.Fragments> {
                    override fun map(reader: ResponseReader): CustomersQuery.Node.Fragments {
                        // Passes the node's own reader rather than a nested one, so
                        // UserSummary.mapper reads the fragment's fields straight from the node
                        // object that Node.CREATOR is already reading.
                        return Fragments(
                            UserSummary.mapper.map(
                                reader
                            )
                        )
                    }
                }
            }
        }

        companion object {
            // The second __typename entry is read for the fragment selection
            val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    emptyList()
                ), ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    emptyList()
                )
            )
            val CREATOR = object : ResponseFieldMapper<CustomersQuery.Node> {
                override fun map(reader: ResponseReader): CustomersQuery.Node {
                    // Reads __typename first, then gives the same reader to the Fragments mapper,
                    // so both read from one node object.
                    return Node(
                        reader.readString(FIELDS[0])!!,
                        Node.Fragments.CREATOR.map(reader)
                    )
                }
            }
        }
    }

    /**
     * Paging data for the page, reached through fragments.paginationInfo.
     */
    class PageInfo(val __typename: String, val fragments: PageInfo.Fragments) {
        override fun toString() =
            "PageInfo(__typename=${__typename}, fragments=${fragments})"

        override fun equals(other: Any?) =
            if (this !== other) {
                if (other is PageInfo) {
                    this.__typename == other.__typename && this.fragments == other.fragments
                } else {
                    false
                }
            } else {
                true
            }

        override fun hashCode(): Int {
            var hashCode = __typename.hashCode()
            hashCode = hashCode * 31 + fragments.hashCode()
            return hashCode
        }

        class Fragments(
            val paginationInfo: PaginationInfo,
        ) {
            override fun toString() =
                "Fragments(paginationInfo=${paginationInfo})"

            override fun equals(other: Any?) =
                if (this !== other) {
                    if (other is Fragments) {
                        this.paginationInfo == other.paginationInfo
                    } else {
                        false
                    }
                } else {
                    true
                }

            override fun hashCode(): Int {
                var hashCode = paginationInfo.hashCode()
                return hashCode
            }

            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
                val CREATOR = object : ResponseFieldMapper<Fragments> {
                    override fun map(reader: ResponseReader): Fragments {
                        // Follows the same pattern as Node.Fragments: the PageInfo object's reader
                        // goes straight to PaginationInfo.fromReader.
                        return Fragments(
                            PaginationInfo.fromReader(
                                reader
                            )
                        )
                    }
                }
            }
        }

        companion object {
            // The second __typename entry is read for the fragment selection
            val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    emptyList()
                ),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
            val CREATOR = object : ResponseFieldMapper<CustomersQuery.PageInfo> {
                override fun map(reader: ResponseReader): CustomersQuery.PageInfo {
                    // Reads __typename and then builds the fragments from the same reader; the !!
                    // rejects a pageInfo object that has no __typename.
                    return PageInfo(
                        reader.readString(FIELDS[0])!!,
                        Fragments.CREATOR.map(reader)
                    )
                }
            }
        }
    }
}
