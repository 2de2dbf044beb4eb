/*
 * Defines the GetProductCategories GraphQL query for the Apollo client: it sends a fixed query
 * document with no variables and turns the reply into nested Data, ProductCategory, Facet and
 * Value objects. SimpleOperationResponseParser maps the reply with this operation's
 * responseFieldMapper(). DataMapper then reads the productCategories list through
 * ProductCategoryFieldMapper, which goes on to FacetFieldMapper and FacetValueFieldMapper for the
 * nested lists. Each nested class keeps a RESPONSE_FIELDS array that those mappers index by
 * position, so an entry's place in the array and the mapper's index must change together.
 */
package app.categories

import okio.ByteString
import app.input.GraphQlTypes
import app.input.ItemCategory
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import c1.*

class GetProductCategoriesQuery :
    Query<GetProductCategoriesQuery.Data, GetProductCategoriesQuery.Data, Operation.Variables> {
    // scalarTypeAdapters decides how custom scalars, such as each id field typed GraphQlTypes.ID,
    // are decoded while the stream is read.
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetProductCategoriesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    // Wraps the bytes in a new okio Buffer and delegates to the BufferedSource overload, so both
    // input forms parse the same way.
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetProductCategoriesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    // Overloads without adapters use ScalarTypeAdapters.DEFAULT, so a custom scalar that needs its
    // own adapter must go through the two-argument forms.
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetProductCategoriesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetProductCategoriesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    // The flags are autoPersistQueries = false and withQueryDocument = true, so the body carries
    // the full query text.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    // Root field 'productCategories'
    data class Data(val productCategories: List<ProductCategory>?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object COMPANION {
            /**
             * The positional arguments are LIST type, response name, field name, no arguments,
             * optional = true and no conditions; optional matches productCategories being nullable
             * in Data.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField(
                    ResponseField.Type.LIST, "productCategories", "productCategories", emptyMap(), true,
                    emptyList()
                )
            )
        }
    }

    // One category of the reply; type holds the ItemCategory enum decoded from a string, and
    // facets is required.
    data class ProductCategory(
        val __typename: String, val id: String, val name: String, val type: ItemCategory,
        val facets: List<Facet>
    ) {
        companion object COMPANION {
            /**
             * ProductCategoryMapper reads these entries by index 0 to 4 in this order and casts
             * index 1 to CustomTypeField, so reordering or retyping them breaks mapping.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.h(
                    "__typename",
                    "__typename", null, false
                ),
                ResponseField.b(
                    "id",
                    "id", false, GraphQlTypes.ID
                ),
                ResponseField.h(
                    "name",
                    "name", null, false
                ),
                ResponseField.d(
                    "type",
                    "type", false
                ),
                ResponseField.f(
                    "facets",
                    "facets", null, false
                )
            )
        }
    }

    data class Facet(
        val __typename: String, val id: String, val name: String,
        val values: List<Value>?
    ) {
        companion object COMPANION {
            /**
             * FacetMapper reads these by index: 0 typename, 1 id cast to CustomTypeField, 2 name,
             * 3 values.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.h(
                    "__typename",
                    "__typename", null, false
                ),
                ResponseField.b(
                    "id",
                    "id", false, GraphQlTypes.ID
                ),
                ResponseField.h(
                    "name",
                    "name", null, false
                ),
                ResponseField.f(
                    "values",
                    "values", null, false
                )
            )
        }
    }

    data class Value(val __typename: String, val id: String, val name: String) {
        companion object COMPANION {
            /**
             * All three fields are non-optional; index 1 is the ID custom scalar, which
             * FacetValueMapper casts to CustomTypeField.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList()),
                ResponseField.forString("name", "name", emptyMap(), false, emptyList())
            )
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // A null productCategories list stays null because ?. skips the map, but a null
            // element inside the list throws NullPointerException through !!.
            return Data(
                productCategories = reader.readList(
                    Data.RESPONSE_FIELDS[0],
                    ProductCategoryFieldMapper
                )?.map { it!! }
            )
        }
    }

    companion object {
        /**
         * Asks for __typename at every nesting level, which fills the __typename field of each
         * data class.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("query GetProductCategories {\n" +
                "  productCategories {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "    type\n" +
                "    facets {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "      values {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetProductCategories"
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    // Data is returned unchanged because this query's data type and wrapped data type are both
    // Data.
    override fun wrapData(data: Data?): Data? = data

    // The query declares no variables, so the shared empty variables object is used.
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = "ca8244a3dc42f278eeac41c3d681d3a75eb76db3645609037d76011c5689d697"

    override fun name(): OperationName = OPERATION_NAME
}
