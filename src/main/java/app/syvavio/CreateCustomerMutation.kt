/*
 * Defines a GraphQL mutation that sends one UserCreateInput and turns the customerCreate reply
 * into typed data classes. On the way out, the anonymous variables object exposes the input under
 * the name userCreateInput, and OperationRequestBodyComposer serializes it together with
 * QUERY_DOCUMENT. On the way back, parse hands the body to SimpleOperationResponseParser, which
 * drives CreateCustomerResponseMapper and then CustomerCreateMapper, ErrorFieldMapper and
 * UserMapper. Those mappers read the FIELDS arrays of the nested classes by index, so the order of
 * each array is part of the contract. Equality and hashing depend only on the input.
 */
package app.syvavio

import app.input.CustomerInputMarshaller
import app.input.UserCreateInput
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

class CreateCustomerMutation(val userCreateInput: UserCreateInput) : Mutation<CreateCustomerMutation.Data, CreateCustomerMutation.Data, Operation.Variables> {
    /**
     * Gives the response stream and this operation to SimpleOperationResponseParser, which uses
     * responseFieldMapper to build Data and applies the given scalar adapters to custom scalars.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateCustomerMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer, so byte input takes the same stream path as the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateCustomerMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT, so callers with custom scalar
     * mappings must use the two-argument forms.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateCustomerMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CreateCustomerMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The fixed flags map onto the three-argument overload below: false turns automatic persisted
     * queries off and true sends the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new one-entry map on every call. Its key must match the $userCreateInput variable
    // declared in QUERY_DOCUMENT and the variableName in Data.FIELDS.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userCreateInput"] = userCreateInput
      return result
    }

    // Writes the input as a nested JSON object through CustomerInputMarshaller under the same
    // variable name; this is what ends up in the request's variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeObject("userCreateInput", CustomerInputMarshaller(userCreateInput)) }
  }

  override fun name(): OperationName = OPERATION

  /**
   * Fixed identifier for this operation, which the composer can use when persisted queries are
   * requested instead of sending the whole document.
   */
  override fun operationId(): String = "323d9c385364656c8ec10d4535aab2b440d8c8dd04d4f7563e472338b94f3fb5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped type and the data type are both Data, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?) = data

  override fun variables(): Operation.Variables = variables

  /**
   * Returns a new mapper on each call; the mapper holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreateCustomerResponseMapper()

  /**
   * The general form; the two shorter composeRequestBody overloads call the composer with
   * autoPersistQueries=false and withQueryDocument=true.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun toString(): String = "CreateCustomerMutation(userCreateInput=$userCreateInput)"

  /**
   * Uses only the input, which matches equals below, so two mutations built from equal inputs
   * behave as the same key.
   */
  override fun hashCode(): Int {
    var result = userCreateInput.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCustomerMutation) return false
    return userCreateInput == other.userCreateInput
  }

  /**
   * The mutation's payload. FIELDS marks errors and user as optional, so either one can be null,
   * while typename is always present.
   */
  data class CustomerCreate(
      val typename: String,
      /** List of errors that occurred executing the mutation. */
      val errors: List<Error>?,
      /** An instance of a user object. */
      val user: User2?
  ) {

    override fun toString(): String = "CustomerCreate(__typename=$typename, errors=$errors, user=$user)"

    /**
     * Each step multiplies by 31 and adds the next field's hash, with 0 for null. For example,
     * with typename hash h and both errors and user null, the result is 31*(31*h+0)+0 = 961*h.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (errors?.hashCode() ?: 0)
      result = 31 * result + (user?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerCreate) return false
      return typename == other.typename
          && errors == other.errors
          && user == other.user
    }

    companion object {
      /**
       * CustomerCreateMapper reads these by position: 0 is __typename, 1 is the errors list and 2
       * is the user object.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = mapOf(),
              optional = false,
              conditions = emptyList()
          ),
          ResponseField.forList(
              responseName = "errors",
              fieldName = "errors",
              arguments = mapOf(),
              optional = true,
              conditions = emptyList()
          ),
          ResponseField.forObject(
              responseName = "user",
              fieldName = "user",
              arguments = mapOf(),
              optional = true,
              conditions = emptyList()
          )
      )
    }
  }

  /**
   * One entry of the payload's errors list; field and message may each be null.
   */
  data class Error(
      val typename: String,
      /** The error field */
      val field: String?,
      /** The error message */
      val message: String?
  ) {

    override fun toString(): String = "Error(__typename=$typename, field_=$field, message=$message)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (field?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      return typename == other.typename
          && field == other.field
          && message == other.message
    }

    companion object {
      /**
       * ErrorMapper reads index 0 as a required string and indexes 1 and 2 as nullable strings.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = mapOf(),
              optional = false,
              conditions = emptyList()
          ),
          ResponseField.forString(
              responseName = "field",
              fieldName = "field",
              arguments = mapOf(),
              optional = true,
              conditions = emptyList()
          ),
          ResponseField.forString(
              responseName = "message",
              fieldName = "message",
              arguments = mapOf(),
              optional = true,
              conditions = emptyList()
          )
      )
    }
  }

  /**
   * The created user. The UserDetails fragment data sits inside Fragments rather than in flat
   * fields.
   */
  data class User2(
    val typename: String,
    val fragments: Fragments
  ) {

    override fun toString(): String = "User(__typename=$typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User2) return false
      return typename == other.typename
          && fragments == other.fragments
    }

    /**
     * Holds the UserDetails fragment, which UserMapper requires to be non-null.
     */
    data class Fragments(
      val userDetails: UserDetails
    ) {

      override fun toString(): String = "Fragments(userDetails=$userDetails)"

      override fun hashCode(): Int {
        return userDetails.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return userDetails == other.userDetails
      }

      companion object {
        /**
         * The single entry that UserMapper passes to readFragment along with UserDetailsMapper.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = emptyList()
          )
        )
      }
    }

    companion object {
      /**
       * UserMapper reads only index 0 to fill typename.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = emptyList()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = emptyList()
        )
      )
    }
  }

  /**
   * Root of the response; customerCreate is null when the server returns null for that field.
   */
  data class Data(
    val customerCreate: CustomerCreate?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }


    override fun toString(): String = "Data(customerCreate=$customerCreate)"

    override fun hashCode(): Int {
      return customerCreate?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return customerCreate == other.customerCreate
    }

    companion object {
      /**
       * The arguments map ties the customerCreate field's input argument to the variable named
       * userCreateInput, which is the same key that valueMap supplies.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "customerCreate",
              fieldName = "customerCreate",
              arguments = mapOf("input" to mapOf("kind" to "Variable",
              "variableName" to "userCreateInput")),
              optional = true,
              conditions = emptyList()
          )
      )
    }
  }

  // Reads the mutation's root "customerCreate" object into Data
  class CreateCustomerResponseMapper : ResponseFieldMapper<Data> {
    /**
     * readObject returns null for a null customerCreate, which yields Data(null) instead of an
     * exception.
     */
    override fun map(responseReader: ResponseReader): Data {
      val customerCreate = responseReader.readObject(Data.FIELDS[0], CustomerCreateMapper)
      return Data(customerCreate)
    }
  }

  companion object {
    /**
     * Must equal the operation name used in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: String = "CreateCustomer"

    /**
     * Holds the mutation and the UserDetails, AddressDetails, PetDetailFragment and
     * PetSummaryFragment fragments it spreads, minified once when the class loads. The user
     * selection here sets the shape that UserDetailsMapper later reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateCustomer(\$userCreateInput: UserCreateInput!) {\n" + "  customerCreate(input:\$userCreateInput) {\n" + "    __typename\n" + "    errors {\n" + "      __typename\n" + "      field\n" + "      message\n" + "    }\n" + "    user {\n" + "      __typename\n" + "      ...UserDetails\n" + "    }\n" + "  }\n" + "}\n" + "fragment UserDetails on User {\n" + "  __typename\n" + "  addresses {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  defaultBillingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  defaultShippingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  email\n" + "  chewyAccountEmail\n" + "  chewyCustomerId\n" + "  firstName\n" + "  id\n" + "  lastName\n" + "  pets {\n" + "    __typename\n" + "    ...PetDetailFragment\n" + "  }\n" + "  orders {\n" + "    __typename\n" + "    totalCount\n" + "  }\n" + "  isActive\n" + "  pimExceptions {\n" + "    __typename\n" + "    message\n" + "    level\n" + "    kind\n" + "    field\n" + "    entity\n" + "  }\n" + "}\n" + "fragment AddressDetails on Address {\n" + "  __typename\n" + "  city\n" + "  cityArea\n" + "  companyName\n" + "  country {\n" + "    __typename\n" + "    code\n" + "  }\n" + "  countryArea\n" + "  firstName\n" + "  lastName\n" + "  phone\n" + "  postalCode\n" + "  streetAddress1\n" + "  streetAddress2\n" + "  id\n" + "}\n" + "fragment PetDetailFragment on Pet {\n" + "  __typename\n" + "  ...PetSummaryFragment\n" + "  birthday\n" + "  gender\n" + "  altered\n" + "  preexistingConditions {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  currentMedications {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  allergies {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "}\n" + "fragment PetSummaryFragment on Pet {\n" + "  __typename\n" + "  id\n" + "  active\n" + "  name\n" + "  weight\n" + "  breed {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  kind {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  telroTia {\n" + "    __typename\n" + "    id\n" + "    firstName\n" + "    lastName\n" + "    email\n" + "  }\n" + "}")

    /**
     * A single shared OperationName instance, returned by name().
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String = OPERATION_NAME
    }
  }

}
