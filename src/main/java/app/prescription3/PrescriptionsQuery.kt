package app.prescription3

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
import app.input.OrderSortInputMarshaller
import app.input.PrescriptionFilterBy
import app.input.PrescriptionFilterByMarshaller
import app.input.PrescriptionSortBy
import app.order.PaginationInfo
import app.order.PrescriptionSummary

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments", "IMPLICIT_CAST_TO_ANY")

class PrescriptionsQuery(
        val query: Input<String> = Input.absent(),
        val filters: Input<PrescriptionFilterBy> = Input.absent(),
        val sortBy: Input<PrescriptionSortBy> = Input.absent(),
        val before: Input<String> = Input.absent(),
        val after: Input<String> = Input.absent(),
        val first: Input<Int> = Input.absent(),
        val last: Input<Int> = Input.absent()
) : Query<PrescriptionsQuery.Data, PrescriptionsQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrescriptionsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrescriptionsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PrescriptionsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PrescriptionsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Keeps the variables object out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables in declaration order. filters and sortBy go through their
        // marshallers. A null value skips the marshaller through ?.let and is passed on as null.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (query.defined) {
                        writer.writeString("query", query.value as String?)
                    }

                    if (filters.defined) {
                        writer.writeObject("filters", (filters.value as PrescriptionFilterBy?)?.let { PrescriptionFilterByMarshaller(it) })
                    }

                    if (sortBy.defined) {
                        writer.writeObject("sortBy", (sortBy.value as PrescriptionSortBy?)?.let { OrderSortInputMarshaller(it) })
                    }

                    if (before.defined) {
                        writer.writeString("before", before.value as String?)
                    }

                    if (after.defined) {
                        writer.writeString("after", after.value as String?)
                    }

                    if (first.defined) {
                        writer.writeInt("first", first.value as Int?)
                    }

                    if (last.defined) {
                        writer.writeInt("last", last.value as Int?)
                    }
                }
            }
        }

        // Uses the same keys and the same b gating as b(), but stores the raw values without
        // marshalling. LinkedHashMap keeps insertion order, so the keys come out in the same order
        // the writer sees them.
        override fun valueMap(): Map<String, Any?> {
            val mapBuilder = LinkedHashMap<String, Any?>()

            if (query.defined) {
                mapBuilder.put("query", query.value)
            }

            if (filters.defined) {
                mapBuilder.put("filters", filters.value)
            }

            if (sortBy.defined) {
                mapBuilder.put("sortBy", sortBy.value)
            }

            if (before.defined) {
                mapBuilder.put("before", before.value)
            }

            if (after.defined) {
                mapBuilder.put("after", after.value)
            }

            if (first.defined) {
                mapBuilder.put("first", first.value)
            }

            if (last.defined) {
                mapBuilder.put("last", last.value)
            }

            return mapBuilder
        }
    }

    override fun composeRequestBody(flag1: Boolean, flag2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, flag1, flag2, scalarTypeAdapters)
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The response root has a single field, prescriptions (Data.FIELDS[0]), read with
     * PrescriptionsReader. There is no !! here, so a missing value stays null, which Data allows.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data(prescriptions = reader.readObject(Data.FIELDS[0], PrescriptionsReader.INSTANCE))
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    // Operation id of the query document
    override fun operationId(): String {
        return "249972dbcacace42ee35de6c45b0f6cbc28b5cf53d38ef99a26d9cb7ffd56ff3"
    }

    /**
     * Returns the response data unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }


    override fun toString(): String {
        return "PrescriptionsQuery(query=$query, filters=$filters, sortBy=$sortBy, before=$before, after=$after, first=$first, last=$last)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PrescriptionsQuery) {
            return false
        }

        return query == other.query
                && filters == other.filters
                && sortBy == other.sortBy
                && before == other.before
                && after == other.after
                && first == other.first
                && last == other.last
    }

    /**
     * Combines the same seven properties that equals compares, in the same order, so equal queries
     * hash equally. Int overflow in the multiply simply wraps.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + filters.hashCode()
        result = result * 31 + sortBy.hashCode()
        result = result * 31 + before.hashCode()
        result = result * 31 + after.hashCode()
        result = result * 31 + first.hashCode()
        return result * 31 + last.hashCode()
    }

    class Prescriptions(
            val typename: String,
            val pageInfo: PageInfo?,
            val edges: List<Edge>
    ) {
        override fun toString(): String {
            return "Prescriptions(__typename=$typename, pageInfo=$pageInfo, edges=$edges)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Prescriptions) {
                return false
            }

            return typename == other.typename && pageInfo == other.pageInfo && edges == other.edges
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null pageInfo contributes 0, so two instances that both lack pageInfo still hash
            // alike.
            result = result * 31 + if ((pageInfo != null)) pageInfo.hashCode() else 0
            return result * 31 + edges.hashCode()
        }

        companion object {
            /**
             * Readers look these entries up by index: PrescriptionsReader uses 0, 1 and 2. The
             * order must therefore stay typename, pageInfo, edges. The fifth argument is true only
             * for pageInfo, the one nullable property here.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forObject("pageInfo", "pageInfo", emptyMap(), true, emptyList()),
                    ResponseField.forList("edges", "edges", emptyMap(), false, emptyList()))
        }
    }

    class PageInfo(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "PageInfo(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is PageInfo) {
                return false
            }

            return typename == other.typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            val result = typename.hashCode()
            return result * 31 + fragments.hashCode()
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }

        class Fragments(val paginationInfo: PaginationInfo) {
            override fun toString(): String {
                return "Fragments(paginationInfo=$paginationInfo)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Fragments) {
                    return false
                }

                return paginationInfo == other.paginationInfo
            }

            override fun hashCode(): Int {
                return paginationInfo.hashCode()
            }

            companion object {
                /**
                 * FRAGMENT entry for the ...PaginationInfo spread, keyed on __typename.
                 */
                val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * node is nullable, and its FIELDS entry is flagged true to match, so an edge may carry no
     * node.
     */
    class Edge(val typename: String, val node: Node?) {
        override fun toString(): String {
            return "Edge(__typename=$typename, node=$node)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Edge) {
                return false
            }

            return typename == other.typename && node == other.node
        }

        override fun hashCode(): Int {
            val result = typename.hashCode()
            return result * 31 + if ((node != null)) node.hashCode() else 0
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forObject("node", "node", emptyMap(), true, emptyList()))
        }
    }

    class Node(
            val typename: String,
            val fragments: NodeFragments
    ) {
        override fun toString(): String {
            return "Node(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Node) {
                return false
            }

            return typename == other.typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            val result = typename.hashCode()
            return result * 31 + fragments.hashCode()
        }

        class NodeFragments(val prescriptionSummary: PrescriptionSummary) {
            override fun toString(): String {
                return "Fragments(prescriptionSummary=$prescriptionSummary)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is NodeFragments) {
                    return false
                }

                return prescriptionSummary == other.prescriptionSummary
            }

            override fun hashCode(): Int {
                return prescriptionSummary.hashCode()
            }

            companion object {
                /**
                 * FRAGMENT entry for the ...PrescriptionSummary spread, keyed on __typename.
                 */
                val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }

    class Data(val prescriptions: Prescriptions?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        override fun toString(): String {
            return "Data(prescriptions=$prescriptions)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Data) {
                return false
            }

            return prescriptions == other.prescriptions
        }

        override fun hashCode(): Int {
            // A null prescriptions hashes to 0, consistent with equals treating two nulls as
            // equal.
            return if ((prescriptions != null)) prescriptions.hashCode() else 0
        }

        companion object {
            /**
             * Each argument refers to a variable by name. These names must match the keys written
             * by variables and the $-names declared in QUERY_DOCUMENT.
             */
            val FIELDS = arrayOf(ResponseField.forObject("prescriptions", "prescriptions", mapOf(
                    "query" to mapOf("kind" to "Variable", "variableName" to "query"),
                    "filters" to mapOf("kind" to "Variable", "variableName" to "filters"),
                    "sortBy" to mapOf("kind" to "Variable", "variableName" to "sortBy"),
                    "before" to mapOf("kind" to "Variable", "variableName" to "before"),
                    "after" to mapOf("kind" to "Variable", "variableName" to "after"),
                    "first" to mapOf("kind" to "Variable", "variableName" to "first"),
                    "last" to mapOf("kind" to "Variable", "variableName" to "last")), true, emptyList()
            ))
        }
    }

    companion object {
        /**
         * The document defines every fragment it spreads: PaginationInfo, PrescriptionSummary, and
         * PrescriptionPetSummary, which is spread inside PrescriptionSummary. GraphQL requires a
         * spread fragment to be defined in the same document. item requests thumbnailUrl twice
         * under aliases: largeImageUrl at size 1080 and thumbnailImageUrl at size 150. pet is an
         * alias of prescriptionPet.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Prescriptions(\$query: String, \$filters: PrescriptionFilterBy, \$sortBy: PrescriptionSortBy, \$before: String, \$after: String, \$first: Int, \$last: Int) {\n" +
                "  prescriptions(query: \$query, filters: \$filters, sortBy: \$sortBy, before: \$before, after: \$after, first: \$first, last: \$last) {\n" +
                "    __typename\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      ...PaginationInfo\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        ...PrescriptionSummary\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PaginationInfo on PageInfo {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}\n" +
                "fragment PrescriptionSummary on PrescriptionType {\n" +
                "  __typename\n" +
                "  id\n" +
                "  client {\n" +
                "    __typename\n" +
                "    id\n" +
                "    firstName\n" +
                "    lastName\n" +
                "  }\n" +
                "  etag\n" +
                "  number\n" +
                "  order {\n" +
                "    __typename\n" +
                "    createdBy {\n" +
                "      __typename\n" +
                "      isStaff\n" +
                "    }\n" +
                "  }\n" +
                "  pet: prescriptionPet {\n" +
                "    __typename\n" +
                "    ...PrescriptionPetSummary\n" +
                "  }\n" +
                "  status\n" +
                "  submitted\n" +
                "  vetDisplayName\n" +
                "  item {\n" +
                "    __typename\n" +
                "    name\n" +
                "    largeImageUrl: thumbnailUrl(size: 1080)\n" +
                "    thumbnailImageUrl: thumbnailUrl(size: 150)\n" +
                "  }\n" +
                "  assignedVet {\n" +
                "    __typename\n" +
                "    id\n" +
                "    firstName\n" +
                "    lastName\n" +
                "  }\n" +
                "}\n" +
                "fragment PrescriptionPetSummary on PrescriptionPet {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  weight\n" +
                "  breed {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "  }\n" +
                "  kind {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "  }\n" +
                "}")

        /**
         * Matches the operation name declared after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Prescriptions"
            }
        }
    }
}
