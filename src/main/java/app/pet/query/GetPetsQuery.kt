/*
 * Describes one paginated GraphQL request for pets. The request is filtered by optional search
 * text and an optional kind id, continues from an optional cursor, and always asks for 20 items.
 * The query object supplies its operation id, query document, name and variables, and the
 * variables' marshaller writes only the defined optional values. PetsMapper turns a response into
 * Data, and g returns that Data unchanged. The nested classes follow the response shape: Data
 * holds Pets, Pets holds PageInfo and a list of Edge, and each Edge holds a Node. Their FIELDS
 * arrays list the response fields, and PetsMapper reads Data.FIELDS by position.
 */
package app.pet.query

import a.c_2
import a.d_2
import app.order.PaginationInfo
import app.order.PetSummaryFragment
import kotlin.jvm.Transient

/**
 * Each constructor argument is an optional wrapper whose defined flag decides whether it is sent.
 * The query document declares $query, $kindId and $after without '!', so none of them is required,
 * while $count is Int!.
 */
class GetPetsQuery(val query: c1.i_2<String>, val kindId: c1.i_2<Int>, val after: c1.i_2<String>) : c1.n<GetPetsQuery.Data, GetPetsQuery.Data, c1.l_2.b_2> {
    /**
     * This is the page size, sent as $count and bound to the pets field's first argument. It is
     * not a constructor parameter, so every instance asks for 20 items and two queries never
     * differ by count.
     */
    private val count: Int = 20

    /**
     * Transient makes Java serialization skip this anonymous object, which refers to the enclosing
     * query's wrappers.
     */
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        // Lists all four variables by name whether or not the optional ones are defined. It holds
        // the wrappers themselves rather than their values, and count as the plain Int 20.
        override fun valueMap(): Map<String, Any> {
            return mapOf("query" to query,
                    "kindId" to kindId,
                    "count" to count,
                    "after" to after)

        }

        /**
         * Writes the variables into the request: the optional ones only when defined, count always.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller =
            com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
                if (query.defined) writer.writeString("query", query.value)
                // For example, a query with only query defined writes query and count=20, and
                // kindId and after are not written at all.
                if (kindId.defined) writer.writeInt("kindId", kindId.value)
                writer.writeInt("count", count)
                if (after.defined) writer.writeString("after", after.value)
            }


    }
    /**
     * Includes count even though it is not a constructor argument, so the printed form shows the
     * page size that will be sent.
     */
    override fun toString(): String = "GetPetsQuery(query=" + query + ", kindId=" + kindId + ", count=" + count + ", after=" + after + ")"

    /**
     * Compares the three wrappers and count, relying on the wrappers' own equals. Since count is
     * always 20, equality in practice turns on query, kindId and after.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o is GetPetsQuery) {
            val that = o
            return (query == that.query) && (kindId == that.kindId) && (count == that.count) && (after == that.after)
        }
        return false
    }

    /**
     * Combines the fields with the 31 multiplier in the same order equals compares them, so two
     * queries that are equal also hash equally as long as the wrappers hash consistently.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + kindId.hashCode()
        result = 31 * result + count
        result = 31 * result + after.hashCode()
        return result
    }

    /**
     * Unique identifier for the request
     */
    override fun b() : String = OPERATION_ID

    /**
     * Query document for the GetPets query, it is the string representation of graphql query used in [d]
     */
    override fun e(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Query name
     */
    override fun a(): c1.m_2 {
        return OPERATION_NAME;
    }

    /**
     * Map from [Data] to your model
     */
    override fun g(data: GetPetsQuery.Data): Data? {
        // No conversion is done: the parsed Data is itself the result, so the query's data type
        // and result type are the same class.
        return data;
    }

    /**
     * Variables instance for GetPets query
     */
    override fun f(): c1.l_2.b_2 {
        // Returns the single variables object built with this query, so repeated calls share it.
        return variables
    }

    override fun c(): e1.k<Data> {
        // A new mapper is made on each call; it reads the pets field through Data.FIELDS[0].
        return PetsMapper()
    }

    override fun d(
            withQueryDocument: Boolean,
            autoPersistQueries: Boolean,
            scalarTypeAdapters: c1.r_2): ck.h_2 {
        return c_2.A(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * The root of the response. pets is nullable, so a response without pets yields Data with pets
     * null, and its hashCode is 0.
     */
    class Data(val pets: Pets?) : c1.l_2.a_2 {
        override fun toString(): String {
            return "Data(pets=" + pets + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o is Data) {
                val that = o
                return pets == that.pets
            }
            return false
        }

        override fun hashCode(): Int {
            return pets?.hashCode() ?: 0
        }

        companion object {
            /**
             * Maps the pets field's arguments to request variables. query, kindId and after keep
             * their own names, while the field's first argument takes the $count variable,
             * matching the query document. PetsMapper reads this entry as FIELDS[0].
             */
            val FIELDS: Array<c1.p_2> =arrayOf(
                    c1.p_2(c1.p_2.e.OBJECT, "pets", "pets", mapOf(
                        "query" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "query"),
                        "kindId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "kindId"),
                        "first" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "count"),
                        "after" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "after")
                    ), true, emptyList()

        )
        )
        }
    }

    /**
     * One page of results. pageInfo carries paging data through its fragment, and edges holds the
     * items; the list itself is non-null, but any single edge in it may be null.
     */
    class Pets(val typename: String, val pageInfo: PageInfo, val edges: List<Edge?>) {
        override fun toString(): String {
            return "Pets(__typename=" + typename + ", pageInfo=" + pageInfo + ", edges=" + edges + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o is Pets) {
                val that = o
                return (typename == that.typename) && (pageInfo == that.pageInfo) && (edges == that.edges)
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            result = 31 * result + edges.hashCode()
            return result
        }

        companion object {
            /**
             * The entries follow the order of the response: __typename, pageInfo, edges.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false,  emptyList()), c1.p_2(c1.p_2.e.OBJECT, "pageInfo", "pageInfo", emptyMap(), false,  emptyList()), c1.p_2(c1.p_2.e.LIST, "edges", "edges", emptyMap(), false,  emptyList()))
        }
    }

    /**
     * The page info's fields come from the PaginationInfo fragment, which the query document
     * defines as endCursor and hasNextPage.
     */
    class PageInfo(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "PageInfo(__typename=" + typename + ", fragments=" + fragments + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o is PageInfo) {
                val that = o
                return (typename == that.typename) && (fragments == that.fragments)
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Holds the fragment data apart from the typename. PaginationInfo is the only fragment
         * spread on pageInfo in the query document.
         */
        class Fragments(val paginationInfo: PaginationInfo) {
            override fun toString(): String {
                return "Fragments(paginationInfo=" + paginationInfo + ")"
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) {
                    return true
                }
                if (o is Fragments) {
                    val that = o
                    return (paginationInfo == that.paginationInfo)
                }
                return false
            }

            override fun hashCode(): Int {
                return paginationInfo.hashCode()
            }

            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf<c1.p_2>(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false,  emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false,  emptyList()))
        }
    }

    /**
     * An Edge always has a non-null node, so a missing entry in Pets.edges appears as a null Edge
     * rather than as an Edge without a node.
     */
    class Edge(val typename: String, val node: Node) {
        override fun toString(): String {
            return "Edge(__typename=" + typename + ", node=" + node + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o is Edge) {
                val that = o
                return (typename == that.typename) && (node == that.node)
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + node.hashCode()
            return result
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.OBJECT, "node", "node", emptyMap(), false, emptyList()))
        }
    }

    /**
     * The pet itself. Its fields (id, active, name, weight, breed, kind and more, per the query
     * document) arrive through the PetSummaryFragment held in fragments.
     */
    class Node(val typename: String, val fragments: Fragments) {
        override fun toString(): String {
            return "Node(__typename=" + typename + ", fragments=" + fragments + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o is Node) {
                val that = o
                return (typename == that.typename) && (fragments == that.fragments)
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        class Fragments(val petSummaryFragment: PetSummaryFragment) {
            override fun toString(): String {
                return "Fragments(petSummaryFragment=" + petSummaryFragment + ")"
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) {
                    return true
                }
                if (o is Fragments) {
                    val that = o
                    return (petSummaryFragment == that.petSummaryFragment)
                }
                return false
            }

            override fun hashCode(): Int {
                return petSummaryFragment.hashCode()
            }

            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf<c1.p_2>(
                        c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false,  emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false,  emptyList()))
        }
    }

    companion object {
        private val OPERATION_ID = "7ee9ddb1ed5d35837149795766300f00b4c5238801949fcdf2e759dc16df17ba"
        /**
         * The full query text, including the definitions of both fragments it spreads,
         * PaginationInfo and PetSummaryFragment. It declares the variables query, kindId, count
         * (required) and after.
         */
        val QUERY_DOCUMENT: String = d_2.H("query GetPets(\$query: String, \$kindId: Int, \$count: Int!, \$after: String) {\n  pets(query: \$query, kindId: \$kindId, first: \$count, after: \$after) {\n    __typename\n    pageInfo {\n      __typename\n      ...PaginationInfo\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...PetSummaryFragment\n      }\n    }\n  }\n}\nfragment PaginationInfo on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}")
        /**
         * Returned by a; the name GetPets matches the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "GetPets"
            }
        }
    }
}
