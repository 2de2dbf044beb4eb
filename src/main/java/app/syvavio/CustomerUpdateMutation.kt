/*
 * Defines the CustomerUpdate GraphQL mutation for the Apollo client: it holds the id and
 * customerInput arguments, supplies the minified query text, operation id and name, and turns its
 * arguments into request variables. SimpleOperationResponseParser parses responses by calling
 * CustomerUpdateDataMapper. That mapper hands the customerUpdate object to CustomerUpdateMapper,
 * which uses ErrorReader and ErrorMapper2 for the errors and UserMapper3 for the user. Each mapper
 * reads fields by their index in the matching RESPONSE_FIELDS array, so the order of those arrays
 * and the order of the reads must stay in step.
 */
package app.syvavio

import app.input.CustomerInput
import app.input.CustomerInputWriter
import app.input.GraphQlTypes
import app.order.UserDetails
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class CustomerUpdateMutation(val id: String, val customerInput: CustomerInput) : Mutation<CustomerUpdateMutation.Data, CustomerUpdateMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerUpdateMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerUpdateMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CustomerUpdateMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CustomerUpdateMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true send the full query document and do not ask for automatic persisted
     * queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The response data needs no wrapping, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return CustomerUpdateDataMapper()
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes id as the custom scalar GraphQlTypes.ID and writes customerInput through
            // CustomerInputWriter; both names match the $id and $customerInput variables of
            // QUERY_DOCUMENT.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", GraphQlTypes.ID, this@CustomerUpdateMutation.id)
                writer.writeObject("customerInput", CustomerInputWriter(this@CustomerUpdateMutation.customerInput))
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps the entries in insertion order, with id first and customerInput
            // second.
            val __result = LinkedHashMap<String, Any?>()
            __result["id"] = this@CustomerUpdateMutation.id
            __result["customerInput"] = this@CustomerUpdateMutation.customerInput
            return __result
        }
    }

  data class Data(
    val customerUpdate: CustomerUpdate?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
                    /**
                     * The customerUpdate field passes the variable id as its id argument and the
                     * variable customerInput as its input argument, and the field may be null.
                     */
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forObject("customerUpdate", "customerUpdate", mapOf<String, Any>(
          "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"),
          "input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customerInput")), true, null)
                    )
        }
  }

  data class CustomerUpdate(
    val __typename: String,
    val errors: List<Error>?,
    val user: User?
  ) {
        companion object {
                    /**
                     * CustomerUpdateMapper reads these by index: 0 is __typename (required), 1 is
                     * errors and 2 is user (both optional).
                     */
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("errors", "errors", null, true, null),
          ResponseField.forObject("user", "user", null, true, null)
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
                     * ErrorMapper2 reads the response key field at index 1 into the property
                     * field_.
                     */
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("field", "field", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
                    )
        }
  }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
        companion object {
                    /**
                     * UserMapper3 reads __typename from index 0 of this array.
                     */
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
                    )
        }
    data class Fragments(
    val userDetails: UserDetails
  ) {
        companion object {
                    /**
                     * UserMapper3 passes this fragment entry to readFragment, which builds
                     * UserDetails from the same user object.
                     */
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forFragment("__typename", "__typename", null)
                    )
        }
    }
  }


  /**
   * responseFieldMapper() returns this mapper as the entry point for parsing; a null
   * customerUpdate in the response gives a Data whose customerUpdate is null.
   */
  class CustomerUpdateDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(
        customerUpdate = responseReader.readObject(Data.RESPONSE_FIELDS[0], CustomerUpdateMapper)
      )
    }
  }

    companion object {
                /**
                 * This name must equal the operation name in QUERY_DOCUMENT.
                 */
                val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String {
                return "CustomerUpdate"
                }
      }

               /**
                * operationId() returns this value as the identifier of the operation.
                */
               const val  OPERATION_ID: String = "6c2f1d3fe35b5e3e4bd271ce819ee50f787c35b2a16bb748ad10cec64d794231"

               /**
                * The text is minified once, when the companion is initialized; ${'$'} puts a
                * literal dollar sign into the raw string, where a bare $ would start a template.
                * The document defines the UserDetails fragment and every fragment it spreads,
                * because it must include each fragment it uses.
                */
               val  QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation CustomerUpdate(${'$'}id: ID!, ${'$'}customerInput: CustomerInput!) {
  customerUpdate(id: ${'$'}id, input: ${'$'}customerInput) {
    __typename
    errors {
      __typename
      field
      message
    }
    user {
      __typename
      ...UserDetails
    }
  }
}
fragment UserDetails on User {
  __typename
  addresses {
    __typename
    ...AddressDetails
  }
  defaultBillingAddress {
    __typename
    ...AddressDetails
  }
  defaultShippingAddress {
    __typename
    ...AddressDetails
  }
  email
  chewyAccountEmail
  chewyCustomerId
  firstName
  id
  lastName
  pets {
    __typename
    ...PetDetailFragment
  }
  orders {
    __typename
    totalCount
  }
  isActive
  pimExceptions {
    __typename
    message
    level
    kind
    field
    entity
  }
}
fragment AddressDetails on Address {
  __typename
  city
  cityArea
  companyName
  country {
    __typename
    code
  }
  countryArea
  firstName
  lastName
  phone
  postalCode
  streetAddress1
  streetAddress2
  id
}
fragment PetDetailFragment on Pet {
  __typename
  ...PetSummaryFragment
  birthday
  gender
  altered
  preexistingConditions {
    __typename
    id
    name
  }
  currentMedications {
    __typename
    id
    name
  }
  allergies {
    __typename
    id
    name
  }
}
fragment PetSummaryFragment on Pet {
  __typename
  id
  active
  name
  weight
  breed {
    __typename
    id
    name
  }
  kind {
    __typename
    id
    name
  }
  telroTia {
    __typename
    id
    firstName
    lastName
    email
  }
}""")

  }
}
