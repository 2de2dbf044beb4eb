/*
 * Fetches a user by id in one query, together with the whole UserDetails fragment tree: addresses,
 * pets, order count and more. The id is given at construction. f() supplies it as the variable
 * "id", written with the GraphQlTypes.ID custom type. c() parses the response into Data, which
 * holds an optional User whose fragment data comes from UserDetails.map. The companion object
 * holds the fixed id, document and name returned by b(), e() and a(). The reader looks values up
 * through the FIELDS arrays, so those arrays and the document text have to name the same fields.
 */
package app.syvavio

import app.order.UserDetails
import app.input.GraphQlTypes
import e1.*

data class CustomerInfoQuery constructor(
        val id: String
) : c1.n<CustomerInfoQuery.Data, CustomerInfoQuery.Data, c1.l_2.b_2> {
    override fun b(): String = OPERATION_ID

    override fun e(): String = QUERY_DOCUMENT

    override fun a(): c1.m_2 = OPERATION_NAME

    override fun g(data: Data?): Data? = data

    override fun f(): c1.l_2.b_2 = variables

    // Parsing goes three levels deep. First the user object is read through Data.FIELDS[0]. Inside
    // it, __typename is read with User.FIELDS[0]. Then the fragment reader for
    // User.Fragments.FIELDS[0] is handed to UserDetails.map. Both !! assertions throw
    // NullPointerException if the type name or the fragment result is null, while a null user
    // object is accepted and leaves Data.user null.
    override fun c(): e1.k<Data> = object : e1.k<Data> {
        override fun a(responseReader: e1.l_2): Data = Data(
                responseReader.b(Data.FIELDS[0]) { reader: e1.l_2 ->
                    User(
                            reader.g(User.FIELDS[0])!!,
                            User.Fragments(
                                    reader.a(User.Fragments.FIELDS[0]) { fragmentReader: e1.l_2 ->
                                        UserDetails.map(fragmentReader)
                                    }!!
                            )
                    )
                }
        )
    }

    override fun d(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: c1.r_2
    ): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // Marked @Transient and declared outside the constructor, so Java serialization skips it and
    // data class equality compares only id.
    @Transient
    private val variables = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 = object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                // Written with GraphQlTypes.ID rather than as a plain string, so that it matches
                // the ID! variable type declared in the document.
                writer.h("id", GraphQlTypes.ID, id)
            }
        }

        // The map form carries the raw id string under the same key as the writer.
        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
        }
    }

    data class Data(
            val user: User?
    ) : c1.l_2.a_2 {
        companion object {
            /**
             * The user field takes its id argument from the query variable "id". Its OBJECT type
             * makes the reader descend into a nested object rather than read a scalar.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.OBJECT, "user", "user", mapOf<String, Any>(
                            "id" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                            )
                    ), true, emptyList())
            )
        }
    }

    // Keeps the type name apart from the UserDetails fragment data, which lives in fragments.
    data class User(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
                val userDetails: UserDetails?
        ) {
            companion object {
                /**
                 * This single FRAGMENT entry is the one c() passes to reader.a before handing the
                 * fragment reader to UserDetails.map.
                 */
                val FIELDS: Array<c1.p_2> = arrayOf(
                        c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "fdbb9d8a268f404a1691d2098335df76e6815b7292f7303a568152203ef54fc1"

        /**
         * The document inlines UserDetails plus the AddressDetails, PetDetailFragment and
         * PetSummaryFragment fragments it references, so the text sent is self-contained. It
         * requests __typename at every object level.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("""
      |query CustomerInfo(${'$'}id: ID!) {
      |  user(id: ${'$'}id) {
      |    __typename
      |    ...UserDetails
      |  }
      |}
      |fragment UserDetails on User {
      |  __typename
      |  addresses {
      |    __typename
      |    ...AddressDetails
      |  }
      |  defaultBillingAddress {
      |    __typename
      |    ...AddressDetails
      |  }
      |  defaultShippingAddress {
      |    __typename
      |    ...AddressDetails
      |  }
      |  email
      |  chewyAccountEmail
      |  chewyCustomerId
      |  firstName
      |  id
      |  lastName
      |  pets {
      |    __typename
      |    ...PetDetailFragment
      |  }
      |  orders {
      |    __typename
      |    totalCount
      |  }
      |  isActive
      |  pimExceptions {
      |    __typename
      |    message
      |    level
      |    kind
      |    field
      |    entity
      |  }
      |}
      |fragment AddressDetails on Address {
      |  __typename
      |  city
      |  cityArea
      |  companyName
      |  country {
      |    __typename
      |    code
      |  }
      |  countryArea
      |  firstName
      |  lastName
      |  phone
      |  postalCode
      |  streetAddress1
      |  streetAddress2
      |  id
      |}
      |fragment PetDetailFragment on Pet {
      |  __typename
      |  ...PetSummaryFragment
      |  birthday
      |  gender
      |  altered
      |  preexistingConditions {
      |    __typename
      |    id
      |    name
      |  }
      |  currentMedications {
      |    __typename
      |    id
      |    name
      |  }
      |  allergies {
      |    __typename
      |    id
      |    name
      |  }
      |}
      |fragment PetSummaryFragment on Pet {
      |  __typename
      |  id
      |  active
      |  name
      |  weight
      |  breed {
      |    __typename
      |    id
      |    name
      |  }
      |  kind {
      |    __typename
      |    id
      |    name
      |  }
      |  telroTia {
      |    __typename
      |    id
      |    firstName
      |    lastName
      |    email
      |  }
      |}
      """.trimMargin())

        /**
         * The name is CustomerInfo, matching the query keyword in the document rather than the
         * class name.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "CustomerInfo"
        }
    }
}
