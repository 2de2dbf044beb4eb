/*
 * Describes one GraphQL search for a product's items and decodes its JSON reply into nested Kotlin
 * data classes using the Apollo runtime. The constructor's product, optional attribute filters and
 * optional cursor become the operation's variables, together with a page size of 20. The
 * composeRequestBody overloads turn the query text and those variables into a request body. parse
 * hands the reply to Apollo's parser, which calls responseFieldMapper. That mapper builds Data and
 * then walks down through each nested type's companion invoke: SearchResult, Items, Edge, Node,
 * Prices and ClinicPrice, with each one reading its own FIELDS array by position.
 */
package app.categories

import app.input.AttributeFilterType
import app.input.CustomType
import app.order.Money
import app.order.PaginationInfo
import app.order.ProductAttributes
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The cursor is sent as the items field's after argument, so each page begins after the position
 * it names. When the cursor is absent, the server gets no after value. The attributes filter
 * applies to the whole productItemsSearch field, not to each page alone.
 */
class ProductItemsSearchQuery(
    val product: String,
    val attributes: Input<List<AttributeFilterType>>,
    val cursor: Input<String>
) : Query<ProductItemsSearchQuery.Data, ProductItemsSearchQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The query text is minified once when the class loads and shared by every instance. Its
         * field order and its fragment spreads must match the FIELDS arrays and readFragment calls
         * below. If a field is added here and no matching reader is added, that field is skipped
         * when decoding. The Money, Attributes and PaginationInfo fragments are defined after the
         * operation, in the same document.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ProductItemsSearch(\$product: ID!, \$attributes: [AttributeFilterType!], \$first: Int!, \$cursor: String) {\n" +
                    "  productItemsSearch(product: \$product, attributes: \$attributes) {\n" +
                    "    __typename\n" +
                    "    items(first: \$first, after: \$cursor) {\n" +
                    "      __typename\n" +
                    "      edges {\n" +
                    "        __typename\n" +
                    "        node {\n" +
                    "          __typename\n" +
                    "          id\n" +
                    "          name\n" +
                    "          partNumber\n" +
                    "          inStock\n" +
                    "          thumbnailUrl\n" +
                    "          wholesaleDosage\n" +
                    "          prices {\n" +
                    "            __typename\n" +
                    "            clinicPrice {\n" +
                    "              __typename\n" +
                    "              ...Money\n" +
                    "            }\n" +
                    "          }\n" +
                    "          attributes {\n" +
                    "            __typename\n" +
                    "            ...Attributes\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "      pageInfo {\n" +
                    "        __typename\n" +
                    "        ...PaginationInfo\n" +
                    "      }\n" +
                    "      totalCount\n" +
                    "    }\n" +
                    "    attributes {\n" +
                    "      __typename\n" +
                    "      ...Attributes\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment Attributes on AttributeType {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  values {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    name\n" +
                    "    valid\n" +
                    "    inStock\n" +
                    "  }\n" +
                    "}\n" +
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

        /**
         * One shared name object is used by every instance, and name() returns it. The string must
         * match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME =
            object : OperationName {
                override fun name(): String = "ProductItemsSearch"
            }
    }

    // Page size is fixed for every request.
    val first: Int = 20

    @Transient
    private val variables: ProductQuery = ProductQuery(this)

    /**
     * This is the top-level search result. Both items and attributes may be null here, because
     * their ResponseFields are marked optional. In contrast, an attributes list that is present
     * must contain no null entries.
     */
    data class SearchResult(
        val `__typename`: String?,
        val items: Items?,
        val attributes: List<SearchAttribute>?
    ) {
        override fun toString(): String =
            "ProductItemsSearch(__typename=$__typename, items=$items, attributes=$attributes)"

        companion object {
            /**
             * The argument map for items records that first takes the first variable and after
             * takes the cursor variable. The names here must match the variables in
             * QUERY_DOCUMENT. The order of this array sets the indexes that invoke uses: 0 is
             * typename, 1 is items and 2 is attributes.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "items", "items",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "first"
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cursor"
                        )
                    ),
                    true, null
                ),
                ResponseField.forList("attributes", "attributes", null, true, null)
            )

            /**
             * Although the property is nullable, a missing __typename still throws at the !!. For
             * attributes, a null list stays null, but a list that holds a null object throws at
             * it!!. For example, [a, null] fails, while an absent attributes field gives null.
             */
            operator fun invoke(reader: ResponseReader): SearchResult {
                return SearchResult(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    items = reader.readObject<Items>(FIELDS[1]) { itemsReader ->
                        Items(itemsReader)
                    },
                    attributes = reader.readList<SearchAttribute>(FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<SearchAttribute> { searchAttributeReader ->
                            SearchAttribute(searchAttributeReader)
                        }
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * This type wraps one attribute of the whole search result. Its data comes only through the
     * Attributes fragment, which it keeps in fragments.
     */
    data class SearchAttribute(
        val `__typename`: String?,
        val fragments: Fragments
    ) {
        override fun toString(): String = "Attribute1(__typename=$__typename, fragments=$fragments)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments is given this same reader, not a nested one, because the fragment's fields
             * sit in the same JSON object as __typename.
             */
            operator fun invoke(reader: ResponseReader): SearchAttribute {
                return SearchAttribute(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val attributes: ProductAttributes
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment reads the Attributes fields from the current object. The !! makes
                 * decoding fail if the fragment yields nothing, so attributes is never null once
                 * this returns.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        attributes = reader.readFragment<ProductAttributes>(FIELDS[0]) { attributesReader ->
                            ProductAttributes(attributesReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * This type holds one page of items. edges and pageInfo are required, and totalCount is the
     * only nullable field that the server may omit.
     */
    data class Items(
        val `__typename`: String?,
        val edges: List<Edge>,
        val pageInfo: PageInfo,
        val totalCount: Int?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, true, null)
            )

            /**
             * When edges or pageInfo is missing, the !! throws, so one missing required field
             * makes the whole reply fail to decode rather than yielding a partial page. An empty
             * edges list is allowed and gives an empty list. totalCount is read as a plain Int
             * with no default, so an absent value stays null.
             */
            operator fun invoke(reader: ResponseReader): Items {
                return Items(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    edges = reader.readList<Edge>(FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Edge> { edgeReader ->
                            Edge(edgeReader)
                        }
                    }!!.map { it!! },
                    pageInfo = reader.readObject<PageInfo>(FIELDS[2]) { pageInfoReader ->
                        PageInfo(pageInfoReader)
                    }!!,
                    totalCount = reader.readInt(FIELDS[3])
                )
            }
        }
    }

    /**
     * An Edge wraps exactly one Node, and the node is required.
     */
    data class Edge(
        val `__typename`: String?,
        val node: Node
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            /**
             * A missing node object throws at the !!. That keeps Edge.node non-null for callers.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    node = reader.readObject<Node>(FIELDS[1]) { nodeReader ->
                        Node(nodeReader)
                    }!!
                )
            }
        }
    }

    /**
     * This type holds one product item. name and partNumber are required strings. id is declared
     * nullable, yet its ResponseField is marked non-optional. prices and attributes may both be
     * missing.
     */
    data class Node(
        val `__typename`: String?,
        val id: String?,
        val name: String,
        val partNumber: String,
        val inStock: Boolean?,
        val thumbnailUrl: String?,
        val wholesaleDosage: String?,
        val prices: Prices?,
        val attributes: List<NodeAttribute>?
    ) {
        companion object {
            /**
             * id is declared as the custom ID scalar. Because of that, the ScalarTypeAdapters
             * passed to parse decide how it is read into a String. The positions in this array
             * match the FIELDS[n] reads in invoke, from 0 through 8.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("partNumber", "partNumber", null, false, null),
                ResponseField.forBoolean("inStock", "inStock", null, true, null),
                ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
                ResponseField.forString("wholesaleDosage", "wholesaleDosage", null, true, null),
                ResponseField.forObject("prices", "prices", null, true, null),
                ResponseField.forList("attributes", "attributes", null, true, null)
            )

            /**
             * Only __typename, name and partNumber are forced with !!, so a reply missing any of
             * these throws. The other fields pass through as null when they are absent. The
             * attributes list follows the same rule as SearchResult: a null list gives null, but a
             * null entry inside the list throws.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(FIELDS[2])!!,
                    partNumber = reader.readString(FIELDS[3])!!,
                    inStock = reader.readBoolean(FIELDS[4]),
                    thumbnailUrl = reader.readString(FIELDS[5]),
                    wholesaleDosage = reader.readString(FIELDS[6]),
                    prices = reader.readObject<Prices>(FIELDS[7]) { pricesReader ->
                        Prices(pricesReader)
                    },
                    attributes = reader.readList<NodeAttribute>(FIELDS[8]) { listItemReader ->
                        listItemReader.readObject<NodeAttribute> { nodeAttributeReader ->
                            NodeAttribute(nodeAttributeReader)
                        }
                    }?.map { it!! }
                )
            }
        }
    }

    /**
     * This type holds an attribute attached to a single node. Its structure matches
     * SearchAttribute, but it is declared as a separate type.
     */
    data class NodeAttribute(
        val `__typename`: String?,
        val fragments: Fragments?
    ) {
        override fun toString(): String = "Attribute(__typename=$__typename, fragments=$fragments)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments is built from the same reader, so the Attributes fragment is read from the
             * fields of this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): NodeAttribute {
                return NodeAttribute(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        /**
         * The !! in invoke ensures that attributes is always present once decoding succeeds.
         */
        data class Fragments(
            val attributes: ProductAttributes
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        attributes = reader.readFragment<ProductAttributes>(FIELDS[0]) { attributesReader ->
                            ProductAttributes(attributesReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Both prices and clinicPrice are optional, so a node may have no price object, or a price
     * object without a clinic price.
     */
    data class Prices(
        val `__typename`: String?,
        val clinicPrice: ClinicPrice?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("clinicPrice", "clinicPrice", null, true, null)
            )

            /**
             * A null clinicPrice is passed through without error. Only a missing __typename throws
             * here.
             */
            operator fun invoke(reader: ResponseReader): Prices {
                return Prices(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    clinicPrice = reader.readObject<ClinicPrice>(FIELDS[1]) { clinicPriceReader ->
                        ClinicPrice(clinicPriceReader)
                    }
                )
            }
        }
    }

    /**
     * This type holds the clinic price amount, and its data comes only through the Money fragment.
     */
    data class ClinicPrice(
        val `__typename`: String?,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The Money fields sit beside __typename in the same object, so the reader is passed
             * to Fragments as it is.
             */
            operator fun invoke(reader: ResponseReader): ClinicPrice {
                return ClinicPrice(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        /**
         * The !! in invoke means a clinicPrice object that is present must yield a Money fragment,
         * or decoding fails.
         */
        data class Fragments(
            val money: Money
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        money = reader.readFragment<Money>(FIELDS[0]) { moneyReader ->
                            Money(moneyReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * This type holds the page cursor details. The PaginationInfo fragment supplies endCursor and
     * hasNextPage, which come back with each page.
     */
    data class PageInfo(
        val `__typename`: String?,
        val fragments: PageInfo.Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Like the other fragment holders, this reads __typename and then reads the fragment
             * from the same reader.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    `__typename` = reader.readString(FIELDS[0])!!,
                    fragments = PageInfo.Fragments(reader)
                )
            }
        }

        /**
         * The !! in invoke ensures that paginationInfo is always set once PageInfo has been
         * decoded.
         */
        data class Fragments(
            val paginationInfo: PaginationInfo
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): PageInfo.Fragments {
                    return PageInfo.Fragments(
                        paginationInfo = reader.readFragment<PaginationInfo>(FIELDS[0]) { paginationInfoReader ->
                            PaginationInfo(paginationInfoReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * This is the root of the decoded reply. productItemsSearch is nullable, because its
     * ResponseField is marked optional.
     */
    data class Data(
        val productItemsSearch: SearchResult?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map ties productItemsSearch's product and attributes arguments to the
             * operation variables of the same names. There is only one root field, so
             * responseFieldMapper reads index 0.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "productItemsSearch",
                            "productItemsSearch",
                            mapOf(
                                    "product" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "product"
                                    ),
                                    "attributes" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "attributes"
                                    )
                            ),
                            true,
                            null
                    )
            )
        }
    }

    /**
     * This fixed identifier is returned for the operation. The request composer can send it in
     * place of the full query text when autoPersistQueries is set.
     */
    override fun operationId(): String = "3e31ee2463acde4c365652511f47348805092c5e3ab4095e772f1323100b9c2f"

    /**
     * This returns the minified text that was built once in the companion.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * This returns the same variables instance each time, built when the query was constructed.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Apollo's parser calls this mapper with the reader for the reply's data object. A null
     * productItemsSearch gives a Data whose only field is null, not an error.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(
            reader.readObject<SearchResult>(Data.FIELDS[0]) { searchResultReader ->
                SearchResult(searchResultReader)
            }
        )
    }

    /**
     * With this overload, the caller chooses whether to send the operation id, the query text, or
     * both. Custom scalars in the variables are encoded with the given adapters.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This always sends the full query text and does not use persisted queries, with the caller's
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * This works like the overload above, but uses ScalarTypeAdapters.DEFAULT. Any custom scalar
     * that needs a registered adapter therefore falls back to default handling.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * SimpleOperationResponseParser reads the JSON reply, calls responseFieldMapper for the data,
     * and wraps the result in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new okio Buffer, so they can go through the same BufferedSource
     * path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This delegates with default scalar adapters, so the custom ID field is decoded with the
     * default adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun wrapData(data: Data?): Data? = data

    /**
     * The hash mixes each property with the usual multiply-by-31 step. first is always 20, so it
     * adds the same amount for every instance. Two queries that differ only in cursor therefore
     * differ only through cursor.hashCode(). This matches equals, which compares the same four
     * properties.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = result * 31 + attributes.hashCode()
        result = result * 31 + first
        result = result * 31 + cursor.hashCode()
        return result
    }

    /**
     * Two queries are equal when product, attributes, first and cursor are all equal. The
     * attributes and cursor checks use Input's own equality. A non-query argument, or null,
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other is ProductItemsSearchQuery) {
         return product == other.product && attributes == other.attributes && first == other.first && cursor == other.cursor
      }

      return false
    }

    /**
     * The output lists all four properties, including the fixed first value. A cursor or attribute
     * filter shows in Input's own string form.
     */
    override fun toString(): String = "ProductItemsSearchQuery(" + "product=$product, " + "attributes=$attributes, " + "first=$first, " + "cursor=$cursor" + ")"
}
