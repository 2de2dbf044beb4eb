package app.syvavio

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
import app.order.UserDetails
import app.input.GraphQlTypes

data class CustomerInfoQuery constructor(
        val id: String
) : Query<CustomerInfoQuery.Data, CustomerInfoQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerInfoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerInfoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CustomerInfoQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CustomerInfoQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // Only user may be null in the result; inside it, a null __typename or fragment result
        // throws NullPointerException through `!!` and fails the whole parse.
        override fun map(responseReader: ResponseReader): Data = Data(
                responseReader.readObject(Data.FIELDS[0]) { reader: ResponseReader ->
                    User(
                            reader.readString(User.FIELDS[0])!!,
                            User.Fragments(
                                    reader.readFragment(User.Fragments.FIELDS[0]) { fragmentReader: ResponseReader ->
                                        UserDetails.map(fragmentReader)
                                    }!!
                            )
                    )
                }
        )
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient so Java serialization skips it; only the id property is stored.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written with GraphQlTypes.ID to match the $id: ID! declaration; the plain map
                // below carries the same key and value.
                writer.writeCustom("id", GraphQlTypes.ID, id)
            }
        }

        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
        }
    }

    data class Data(
            val user: User?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The user field's id argument refers to the id variable by name, so it must track the
             * variable key written below.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("user", "user", mapOf<String, Any>(
                            "id" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                            )
                    ), true, emptyList())
            )
        }
    }

    data class User(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            /**
             * Both entries describe __typename; the reader above reads only index 0.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
                val userDetails: UserDetails?
        ) {
            companion object {
                /**
                 * The fragment entry is keyed on __typename, and its result is handed to
                 * UserDetails.map.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "fdbb9d8a268f404a1691d2098335df76e6815b7292f7303a568152203ef54fc1"

        /**
         * UserDetails.map reads from the UserDetails selection. AddressDetails and
         * PetDetailFragment are defined here because UserDetails spreads them, and
         * PetSummaryFragment because PetDetailFragment spreads it; a GraphQL document must define
         * every fragment it spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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
         * Must match the operation name CustomerInfo in QUERY_DOCUMENT, not the class name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CustomerInfo"
        }
    }
}
