/*
 * Defines the StaffUsers GraphQL query for an Apollo client: its four optional variables, the
 * query text and the response types it is parsed into. Request bodies are composed by
 * OperationRequestBodyComposer, and variablesMarshaller writes only the variables whose Input is
 * defined. Parsing goes through SimpleOperationResponseParser and responseFieldMapper, which reads
 * staffUsers with StaffUsersMapper; that mapper reads pageInfo with ObjectReader and reads the
 * edges with EdgeElementMapper, EdgeMapper and NodeMapper. Each nested type's FIELDS array sets
 * the indices those mappers read by, so FIELDS, the mappers and QUERY_DOCUMENT must change
 * together.
 */
package app.syvavio

import app.input.GraphQlTypes
import app.input.UserFilterBy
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
import okio.ByteString

/**
 * Each variable defaults to Input.absent() and is then left out of the request. A defined Input
 * that holds null is still written, as an explicit null. Because this is a data class, two queries
 * with equal inputs are equal.
 */
data class StaffUsersQuery(
        val query: Input<String?> = Input.absent(),
        val first: Input<Int?> = Input.absent(),
        val after: Input<String?> = Input.absent(),
        val filters: Input<UserFilterBy?> = Input.absent()
) : Query<StaffUsersQuery.Data, StaffUsersQuery.Data, Operation.Variables> {
    /**
     * The other parse overloads all end here, and the parser is handed this query so it can use
     * its field mapper.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<StaffUsersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<StaffUsersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parses with the default scalar adapters only.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<StaffUsersQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<StaffUsersQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, following the parameter
     * order of the three-argument overload, so the full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Returns the fixed constant, whatever the variables are.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the same marshaller object on every call; it reads this instance's Input fields when
     * it is used.
     */
    override fun variables(): Operation.Variables {
        return variablesMarshaller
    }

    /**
     * Returns data unchanged, because the parsed and wrapped data types are the same Data class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Reads the single top-level field. A null staffUsers is kept as null, unlike the nested
     * mappers, which throw on null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data(reader.readObject<StaffUsers>(Data.FIELDS[0], StaffUsersMapper))
        }
    }

    /**
     * Lets callers pick both flags; the overloads without flags fix them to false and true.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Top-level result. staffUsers is nullable, which matches the optional flag true in its
     * ResponseField.
     */
    data class Data(
            val staffUsers: StaffUsers?
    ) : Operation.Data {
        /**
         * This marshaller writes no fields, so Data written through it produces an empty object.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map ties each staffUsers argument to the operation variable of the same
             * name, marked with kind Variable, so the argument values come from variables().
             */
            val FIELDS = arrayOf(
                    ResponseField.forObject("staffUsers", "staffUsers", mapOf<String, Any>(
                            "query" to (mapOf<String, Any>(
                            "kind" to ("Variable"), 
                            "variableName" to ("query")
                    )), 
                            "first" to (mapOf<String, Any>(
                            "kind" to ("Variable"), 
                            "variableName" to ("first")
                    )), 
                            "after" to (mapOf<String, Any>(
                            "kind" to ("Variable"), 
                            "variableName" to ("after")
                    )), 
                            "filters" to (mapOf<String, Any>(
                            "kind" to ("Variable"), 
                            "variableName" to ("filters")
                    ))), true,emptyList())
            )
        }
    }

    /**
     * One page of staff users. All three fields are required, which is why StaffUsersMapper
     * applies !! to each one.
     */
    data class StaffUsers(
            val __typename: String,
            val pageInfo: PageInfo,
            val edges: List<Edge>
    ) {
        companion object {
            /**
             * StaffUsersMapper reads by these indices: 0 is __typename, 1 is pageInfo and 2 is
             * edges.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,emptyList()),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false,emptyList()),
                    ResponseField.forList("edges", "edges", null, false,emptyList())
            )
        }
    }

    /**
     * EdgeMapper reads __typename at index 0 and node at index 1; both are required.
     */
    data class Edge(
            val __typename: String,
            val node: Node
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,emptyList()),
                    ResponseField.forObject("node", "node", null, false,emptyList())
            )
        }
    }

    /**
     * Only isStaff and isVet are nullable, matching the optional flag true at indices 2 and 3 of
     * FIELDS.
     */
    data class Node(
            val __typename: String,
            val id: String,
            val isStaff: Boolean?,
            val isVet: Boolean?,
            val firstName: String,
            val lastName: String,
            val email: String
    ) {
        companion object {
            /**
             * id is declared with the GraphQlTypes.ID custom type, which is why NodeMapper casts
             * FIELDS[1] to CustomTypeField before reading it.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,emptyList()),
                    ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, emptyList()),
                    ResponseField.forBoolean("isStaff", "isStaff", null, true,emptyList()),
                    ResponseField.forBoolean("isVet", "isVet", null, true,emptyList()),
                    ResponseField.forString("firstName", "firstName", null, false,emptyList()),
                    ResponseField.forString("lastName", "lastName", null, false,emptyList()),
                    ResponseField.forString("email", "email", null, false,emptyList())
            )
        }
    }

    /**
     * hasNextPage is required, and endCursor is the only field here that can be null.
     */
    data class PageInfo(
            val __typename: String,
            val hasNextPage: Boolean,
            val endCursor: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,emptyList()),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false,emptyList()),
                    ResponseField.forString("endCursor", "endCursor", null, true,emptyList())
            )
        }
    }

    @Transient
    private val variablesMarshaller: Operation.Variables = object : Operation.Variables() {
            // Writes only defined variables. For example, StaffUsersQuery(first =
            // Input.fromNullable(20)) writes just first = 20, and query, after and filters are
            // omitted.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller.invoke { writer ->
                    if (query.defined) {
                        writer.writeString("query", query.value)
                    }
                    if (first.defined) {
                        writer.writeInt("first", first.value)
                    }
                    if (after.defined) {
                        writer.writeString("after", after.value)
                    }
                    if (filters.defined) {
                        // filters is written through its own marshaller. If filters is defined but
                        // null, the safe call passes null to writeObject.
                        writer.writeObject("filters", filters.value ?.marshaller())
                    }
                }
            }

        // Uses the same defined checks as marshaller, but stores filters as the UserFilterBy
        // object itself rather than marshalling it.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                if (query.defined) {
                    put("query", query.value)
                }
                if (first.defined) {
                    put("first", first.value)
                }
                if (after.defined) {
                    put("after", after.value)
                }
                if (filters.defined) {
                    put("filters", filters.value)
                }
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed string; the variables do not change it.
         */
        const val OPERATION_ID: String = "dd54f05e6028cb7251087b8003e163468643561227f85edbbd8f27efc0c24f90"

        /**
         * The query text is minified before use. ${'$'} gives a literal dollar sign, so GraphQL
         * variables such as $query are not read as Kotlin string templates. The selected fields
         * must match the FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StaffUsers(${'$'}query: String, ${'$'}first: Int, ${'$'}after: String, ${'$'}filters: UserFilterBy) {\n" +
                "  staffUsers(query: ${'$'}query, first: ${'$'}first, after: ${'$'}after, filters: ${'$'}filters) {\n" +
                "    __typename\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      hasNextPage\n" +
                "      endCursor\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        id\n" +
                "        isStaff\n" +
                "        isVet\n" +
                "        firstName\n" +
                "        lastName\n" +
                "        email\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * The name StaffUsers matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "StaffUsers"
            }
        }
    }
}
