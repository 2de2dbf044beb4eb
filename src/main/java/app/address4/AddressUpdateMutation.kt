/*
 * Describes the AddressUpdate GraphQL mutation: it supplies the operation name, a fixed identifier
 * string, the query text and the id and addressInput variables, and nests data classes shaped like
 * the query's selection. AddressUpdateMapper reads a response into Data, whose addressUpdate holds
 * a list of errors and an address carrying the AddressDetails fragment. The variable names written
 * in variables must match $id and $addressInput in QUERY_DOCUMENT and the variableName entries in
 * Data.RESPONSE_FIELDS.
 */
package app.address4

import app.input.AddressUpdateInput
import app.input.GraphQlTypes
import app.input.UserAddressInputMarshaller
import app.order.AddressDetails
import c1.*

data class AddressUpdateMutation(val id: String, val addressInput: AddressUpdateInput) :
    c1.k<AddressUpdateMutation.Data, AddressUpdateMutation.Data, c1.l_2.b_2> {
    /** Nested types under the names the readers use. */
    typealias AddressUpdateResult = AddressUpdate
    typealias AddressError = Error

    // Returns "AddressUpdate", the same name the mutation carries in QUERY_DOCUMENT.
    object AddressUpdateOperation : c1.m_2 {
        override fun a() = "AddressUpdate"
    }

    // The annotation keeps this field out of Java serialization. Because it sits outside the
    // constructor, the data class's equals, hashCode and toString leave it out too.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {

        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                /**
                 * Writes id with the ID type and hands addressInput to UserAddressInputMarshaller,
                 * which writes the input object's contents.
                 */
                override fun a(writer: e1.g_2) {
                    writer.h("id", GraphQlTypes.ID, id)
                    writer.d("addressInput",
                        UserAddressInputMarshaller(addressInput))
                }
            }
        }

        // Holds the same two values as a plain map keyed by variable name. addressInput is stored
        // as the object itself, not marshalled.
        override fun c(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("id", id)
                put("addressInput", addressInput)
            }
        }
    }

    override fun a() = OPERATION_NAME

    override fun b() = "332b4f9f8c1a1a3407a70de91f77f37f8a7c317cd681689ed1837c1fdec081e3"

    override fun e() = QUERY_DOCUMENT

    override fun f() = variables

    // Returns the parsed data unchanged, so both type parameters are Data.
    override fun g(data: Data?) = data

    // Each call creates a new AddressUpdateMapper.
    override fun c(): e1.k<Data> = AddressUpdateMapper()

    // Passes this operation and the three arguments through unchanged.
    override fun d(
        persistQueries: Boolean,
        includeQueryDocument: Boolean,
        scalarTypeAdapters: r_2
    ): ck.h_2 = a.c_2.A(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

    data class Data(val addressUpdate: AddressUpdate?) : c1.l_2.a_2 {

        companion object {
            /**
             * The single field binds argument id to variable id and argument input to variable
             * addressInput. Its true flag matches the nullable addressUpdate property.
             */
            val RESPONSE_FIELDS = arrayOf(
                p_2(
                    p_2.e.OBJECT,
                    "addressUpdate",
                    "addressUpdate",
                    mapOf(
                        Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))),
                        Pair(
                            "input",
                            mapOf(Pair("kind", "Variable"), Pair("variableName", "addressInput"))
                        )
                    ),
                    true,
                    emptyList()
                )
            )
        }
    }

    data class AddressUpdate(
        val __typename: String,
        val errors: List<Error?>?,
        val address: Address?
    ) {

        companion object {
            /**
             * In the RESPONSE_FIELDS arrays, the flag is false only for __typename, matching the
             * one non-nullable property in each class.
             */
            val RESPONSE_FIELDS = arrayOf(
                p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                p_2(p_2.e.LIST, "errors", "errors", emptyMap(), true, emptyList()),
                p_2(p_2.e.OBJECT, "address", "address", emptyMap(), true,
                    emptyList())
            )
        }
    }

    data class Error(
        val __typename: String,
        val field_: String?,
        val message: String?
    ) {

        companion object {
            /**
             * The response key is "field", while the Kotlin property is named field_.
             */
            val RESPONSE_FIELDS = arrayOf(
                p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                p_2(p_2.e.STRING, "field", "field", emptyMap(), true, emptyList()),
                p_2(p_2.e.STRING, "message", "message", emptyMap(), true,
                    emptyList())
            )
        }
    }

    data class Address(
        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList()),
                p_2(p_2.e.STRING, "__typename", "__typename", emptyMap(), false,
                    emptyList())
            )
        }

        data class Fragments(val addressDetails: AddressDetails) {

            companion object {
                val RESPONSE_FIELDS = arrayOf(p_2(p_2.e.FRAGMENT, "__typename",
                    "__typename", emptyMap(), false, emptyList()))
            }
        }
    }

    class AddressUpdateMapper : e1.k<Data> {

        /**
         * Reads the first and only Data field as an object. The nullable cast lets a missing
         * addressUpdate through as null.
         */
        override fun a(reader: e1.l_2): Data {
            return Data(
                reader.readObject(
                    Data.RESPONSE_FIELDS[0],
                    AddressCreateMapper
                ) as AddressUpdate?
            )
        }
    }

    companion object {

        val OPERATION_NAME = AddressUpdateOperation

        /**
         * Declares $id as ID! and $addressInput as AddressUpdateInput!, and selects the fields
         * that the nested data classes and the AddressDetails fragment mirror.
         */
        val QUERY_DOCUMENT = a.d_2.H(
            "mutation AddressUpdate(\$id: ID!, \$addressInput: AddressUpdateInput!) {\n  addressUpdate(id: \$id, input: \$addressInput) {\n    __typename\n    errors {\n      __typename\n      field\n      message\n    }\n    address {\n      __typename\n      ...AddressDetails\n    }\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}"
        )
    }
}
