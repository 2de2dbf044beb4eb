/*
 * Defines the Prescriptions GraphQL operation: seven optional paging and filtering arguments, the
 * query text, and the nested value classes its response is read into. Each argument is sent only
 * when its b is true, with its a as the value, and the variables object checks these on every call
 * in one fixed order. The mapper from c() hands the root prescriptions object to
 * PrescriptionsReader, which builds Prescriptions by indexing its FIELDS array. Those arrays and
 * the query document must change together.
 */
package app.prescription3

import app.input.OrderSortInputMarshaller
import app.input.PrescriptionFilterBy
import app.input.PrescriptionFilterByMarshaller
import app.input.PrescriptionSortBy
import app.order.PaginationInfo
import app.order.PrescriptionSummary
import c1.*

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments", "IMPLICIT_CAST_TO_ANY")

class PrescriptionsQuery(
        val query: c1.i_2<String> = c1.i_2(null, false),
        val filters: c1.i_2<PrescriptionFilterBy> = c1.i_2(null, false),
        val sortBy: c1.i_2<PrescriptionSortBy> = c1.i_2(null, false),
        val before: c1.i_2<String> = c1.i_2(null, false),
        val after: c1.i_2<String> = c1.i_2(null, false),
        val first: c1.i_2<Int> = c1.i_2(null, false),
        val last: c1.i_2<Int> = c1.i_2(null, false)
) : c1.n<PrescriptionsQuery.Data, PrescriptionsQuery.Data, c1.l_2.b_2> {

    // The JVM backing field is transient, so Java serialization skips this object. Its contents
    // are recomputed from the seven constructor properties on every call.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        // Returns a writer that emits each argument whose b is true, in the same order as c(). An
        // argument with b true and a null is still written, as an explicit null. One with b false
        // is left out entirely.
        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    if (query.b) {
                        writer.f("query", query.a as String?)
                    }

                    if (filters.b) {
                        // The input object is wrapped in its marshaller only when it is non-null.
                        // A null value reaches the writer as null through the safe call.
                        writer.d("filters", (filters.a as PrescriptionFilterBy?)?.let { PrescriptionFilterByMarshaller(it) })
                    }

                    if (sortBy.b) {
                        // sortBy is serialized through OrderSortInputMarshaller, and null passes
                        // straight through in the same way.
                        writer.d("sortBy", (sortBy.a as PrescriptionSortBy?)?.let { OrderSortInputMarshaller(it) })
                    }

                    if (before.b) {
                        writer.f("before", before.a as String?)
                    }

                    if (after.b) {
                        writer.f("after", after.a as String?)
                    }

                    if (first.b) {
                        // first and last are written with the writer's a method, the string
                        // arguments with f and the input objects with d.
                        writer.a("first", first.a as Int?)
                    }

                    if (last.b) {
                        writer.a("last", last.a as Int?)
                    }
                }
            }
        }

        // Builds the same set of arguments as b(), as a map. LinkedHashMap keeps insertion order,
        // so with only after and first set the map iterates as after, then first. Values are
        // stored raw, without marshallers, so filters and sortBy appear as their input objects.
        override fun c(): Map<String, Any?> {
            val mapBuilder = LinkedHashMap<String, Any?>()

            if (query.b) {
                mapBuilder.put("query", query.a)
            }

            if (filters.b) {
                mapBuilder.put("filters", filters.a)
            }

            if (sortBy.b) {
                mapBuilder.put("sortBy", sortBy.a)
            }

            if (before.b) {
                mapBuilder.put("before", before.a)
            }

            if (after.b) {
                mapBuilder.put("after", after.a)
            }

            if (first.b) {
                mapBuilder.put("first", first.a)
            }

            if (last.b) {
                mapBuilder.put("last", last.a)
            }

            return mapBuilder
        }
    }

    // Hands this query, both flags and the scalar adapters to a.c_2.A unchanged and returns
    // whatever it builds.
    override fun d(flag1: Boolean, flag2: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, flag1, flag2, scalarTypeAdapters)
    }

    override fun e(): String {
        return QUERY_DOCUMENT
    }

    override fun f(): c1.l_2.b_2 {
        return variables
    }

    // The root mapper reads only the prescriptions field at Data.FIELDS[0], and everything beneath
    // it is built by PrescriptionsReader.INSTANCE. The nullable result is stored without a check.
    override fun c(): e1.k<Data> {
        return object : e1.k<Data> {
            override fun a(reader: e1.l_2): Data {
                return Data(prescriptions = reader.readObject(Data.FIELDS[0], PrescriptionsReader.INSTANCE))
            }
        }
    }

    override fun a(): c1.m_2 {
        return OPERATION_NAME
    }

    // Operation id of the query document
    override fun b(): String {
        return "249972dbcacace42ee35de6c45b0f6cbc28b5cf53d38ef99a26d9cb7ffd56ff3"
    }

    // Returns the parsed data as is, with no wrapping or transformation.
    override fun g(data: Data?): Data? {
        return data
    }


    override fun toString(): String {
        return "PrescriptionsQuery(query=$query, filters=$filters, sortBy=$sortBy, before=$before, after=$after, first=$first, last=$last)"
    }

    // Two queries are equal when all seven argument wrappers compare equal. The identity check is
    // a shortcut.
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

    // Folds the seven wrapper hashes in declaration order with the multiply-by-31 scheme, over the
    // same fields equals compares. If every wrapper hashed to 1, the steps would give 1, 32, 993,
    // 30784, 954305, 29583456 and finally 917087137. Larger hashes wrap around on Int overflow.
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + filters.hashCode()
        result = result * 31 + sortBy.hashCode()
        result = result * 31 + before.hashCode()
        result = result * 31 + after.hashCode()
        result = result * 31 + first.hashCode()
        return result * 31 + last.hashCode()
    }

    // One page of results: pageInfo may be null but edges may not. PrescriptionsReader fills the
    // three properties by reading FIELDS at positions 0, 1 and 2.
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
            // A null pageInfo contributes 0, so the result is then the typename hash times 961
            // plus the edges hash.
            result = result * 31 + if ((pageInfo != null)) pageInfo.hashCode() else 0
            return result * 31 + edges.hashCode()
        }

        companion object {
            /**
             * PrescriptionsReader indexes these entries by position, so reordering them changes
             * which field each slot reads. The boolean is true only for pageInfo, the one property
             * declared nullable.
             */
            val FIELDS = arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.OBJECT, "pageInfo", "pageInfo", emptyMap(), true, emptyList()),
                    c1.p_2(c1.p_2.e.LIST, "edges", "edges", emptyMap(), false, emptyList()))
        }
    }

    // Pairs the typename with the PaginationInfo fragment, which the document selects as endCursor
    // and hasNextPage.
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
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }

        /**
         * Holds the PaginationInfo fragment, and both equality and hash rest on it alone, so equal
         * fragments give equal wrappers.
         */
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
                val FIELDS = arrayOf(
                        c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }
    }

    // node is nullable, so an edge can carry no prescription. hashCode then adds 0 for it after
    // multiplying the typename hash by 31.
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
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.OBJECT, "node", "node", emptyMap(), true, emptyList()))
        }
    }

    // One prescription in a page, holding only its typename and the PrescriptionSummary fragment
    // that the document spreads into each node.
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

        /**
         * Equality and hash depend entirely on the PrescriptionSummary value.
         */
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
                val FIELDS = arrayOf(
                        c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }

    // Root of the response. prescriptions may be absent, and hashCode then returns 0.
    class Data(val prescriptions: Prescriptions?) : c1.l_2.a_2 {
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
            return if ((prescriptions != null)) prescriptions.hashCode() else 0
        }

        companion object {
            /**
             * Each argument maps to a Variable reference with the same name, so the values used
             * for this field come from the operation's variables at execution rather than being
             * fixed here. The true flag matches prescriptions being nullable.
             */
            val FIELDS = arrayOf(c1.p_2(c1.p_2.e.OBJECT, "prescriptions", "prescriptions", mapOf(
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
         * The operation text passes through a.d_2.H before being stored. It selects __typename at
         * every level and spreads three fragments: PaginationInfo into pageInfo,
         * PrescriptionSummary into each node, and PrescriptionPetSummary into the pet alias of
         * prescriptionPet. The item thumbnail is requested twice under aliases, at sizes 1080 and
         * 150. Any change to the selection needs matching FIELDS arrays and readers.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("query Prescriptions(\$query: String, \$filters: PrescriptionFilterBy, \$sortBy: PrescriptionSortBy, \$before: String, \$after: String, \$first: Int, \$last: Int) {\n" +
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
         * Names the operation Prescriptions, the same name the document declares after the query
         * keyword.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "Prescriptions"
            }
        }
    }
}
