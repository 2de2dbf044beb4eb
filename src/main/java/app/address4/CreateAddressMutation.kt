/*
 * Defines the createAddress GraphQL mutation, which carries one AddressCreateInput as the `input`
 * variable, supplies the minified document for the request body, and turns the reply into Data.
 * Parsing starts in responseFieldMapper, which reads Data.FIELDS[0] through AddressCreateReader.
 * That reader, AddressReader and ErrorReader then index the nested FIELDS arrays by position, so
 * the order of entries in each FIELDS array must stay in step with those readers. Equality,
 * hashing and toString of the operation depend on input alone, and the nested classes compare
 * field by field, with a null equal only to null.
 */
package app.address4

import app.input.AddressCreateInput
import app.input.AddressCreateInputMarshaller
import app.order.AddressDetails
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Represents the GraphQL operation called `createAddress`.
 * Its document begins with:
 * <pre><code>mutation createAddress($input: AddressCreateInput!) {
 *   addressCreate(input: $input) {
 *	 __typename
 *	 address {
 *	   __typename
 *	   ...AddressDetails
 *	 }
 *	 errors {
 *	   __typename
 *	   field
 *	   message
 *	 }
 *   }
 * }</code></pre>
 */
class CreateAddressMutation : Mutation<CreateAddressMutation.Data, CreateAddressMutation.Data, Operation.Variables> {
    /**
     * Delegates to the library's SimpleOperationResponseParser, which drives responseFieldMapper
     * over the JSON; the other parse overloads all end up here.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateAddressMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateAddressMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateAddressMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CreateAddressMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes a body with automatic persisted queries off and the query document included; the
     * three-argument overload below lets callers choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	val input: AddressCreateInput;

	@Transient
	private val variables: Operation.Variables;

	/**
	 * Builds the Variables once; both valueMap and the marshaller read input through
	 * this@CreateAddressMutation, so they reflect the stored input.
	 */
	constructor(input: AddressCreateInput) {
		this.input = input;
		variables = object : Operation.Variables() {
			override fun valueMap(): Map<String, Any?> {
				// LinkedHashMap keeps insertion order; the map holds exactly one entry, input.
				val result: MutableMap<String, Any?> = LinkedHashMap()
				result["input"] = this@CreateAddressMutation.input
				return result
			}

			override fun marshaller(): InputFieldMarshaller {
				return object : InputFieldMarshaller {
					override fun marshal(writer: InputFieldWriter) {
						// Writes the input object under the name `input`, matching $input in
						// QUERY_DOCUMENT, and leaves its contents to AddressCreateInputMarshaller.
						writer.writeObject("input", AddressCreateInputMarshaller(this@CreateAddressMutation.input))
					}
				}
			}
		}
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * addressCreate is read as nullable, matching the nullable flag on the single entry in
	 * Data.FIELDS.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader): Data {
				return Data(
						addressCreate = responseReader.readObject(Data.FIELDS[0], AddressCreateReader)
				)
			}
		}
	}

	/**
	 * Returns the data unchanged, since Data serves as both the raw and the wrapped type.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun name(): OperationName {
		return OPERATION
	}

	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	override fun toString(): String {
		return "CreateAddressMutation(input=" + input.toString() + ")"
	}

	/**
	 * Hashes only input, consistent with equals, so two mutations with equal inputs compare equal
	 * and hash alike.
	 */
	override fun hashCode(): Int {
		return input.hashCode()
	}

	override fun equals(other: Any?): Boolean {
		return if (other is CreateAddressMutation) {
			val that: CreateAddressMutation = other
			input == that.input
		} else false
	}

	/**
	 * Holds the created address: its __typename plus the fields of the AddressDetails fragment.
	 */
	class Address {
		val __typename: String;
		val fragments: AddressFragments;

		constructor(__typename: String, fragments: AddressFragments) {
			this.__typename = __typename;
			this.fragments = fragments;

		}

		override fun toString(): String {
			return "Address(__typename=" + __typename.toString() + ", fragments=" + fragments.toString() + ")"
		}

		override fun hashCode(): Int {
			var result: Int = __typename.hashCode()
			result = result * 31 + fragments.hashCode()
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (other is Address) {
				val that: Address = other
				return (__typename == that.__typename
						&& fragments == that.fragments)
			}
			return false
		}

		companion object {
			/**
			 * AddressReader reads entry 0 for __typename; both entries declare a non-null string
			 * named __typename.
			 */
			val FIELDS = arrayOf<ResponseField>(
					ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
					ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
			)
		}


		/**
		 * Groups the fragment spreads of Address, which here are only AddressDetails.
		 */
		class AddressFragments {
			val addressDetails: AddressDetails;

			constructor(addressDetails: AddressDetails) {
				this.addressDetails = addressDetails;

			}

			override fun toString(): String {
				return "Fragments(addressDetails=" + addressDetails.toString() + ")"
			}

			override fun hashCode(): Int {
				return addressDetails.hashCode()
			}

			override fun equals(other: Any?): Boolean {
				if (other is AddressFragments) {
					val that: AddressFragments = other
					return addressDetails == that.addressDetails
				}
				return false
			}

			companion object {
				/**
				 * The fragment entry that AddressReader passes to readFragment, with
				 * AddressDetailsReader parsing the fragment's own fields.
				 */
				val FIELDS = arrayOf<ResponseField>(
						ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
				)
			}
		}
	}

	/**
	 * One item from the reply's errors list; field and message may each be null.
	 */
	class Error {
		val __typename: String;

		val field: String?;

		val message: String?;

		constructor(__typename: String, field: String?, message: String?) {
			this.__typename = __typename;
			this.field = field;
			this.message = message;

		}

		override fun toString(): String {
			return "Error(__typename=" + __typename.toString() + ", field_=" + field.toString() + ", message=" + message.toString() + ")"
		}

		override fun hashCode(): Int {
			var result: Int = __typename.hashCode()
			// A null field or message adds 0, so with a __typename hash h and both null, the
			// result is h * 31 * 31 = 961h.
			result = result * 31 + (field?.hashCode() ?: 0)
			result = result * 31 + (message?.hashCode() ?: 0)
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (other is Error) {
				val that: Error = other
				return (__typename == that.__typename
						&& (if (field == null) that.field == null else field == that.field)
						&& message == that.message)
			}
			return false
		}

		companion object {
			val FIELDS = arrayOf<ResponseField>(
					ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
					ResponseField(ResponseField.Type.STRING, "field", "field", emptyMap(), true, emptyList()),
					ResponseField(ResponseField.Type.STRING, "message", "message", emptyMap(), true, emptyList())
			)
		}
	}

	/**
	 * The addressCreate payload, holding an address, a list of errors, or both, each of which may
	 * be null.
	 */
	class AddressCreate {
		val __typename: String;

		val address: Address?;

		val errors: List<Error>?;

		constructor(__typename: String, address: Address?, errors: List<Error>?) {
			this.__typename = __typename;
			this.address = address;
			this.errors = errors;

		}

		override fun toString(): String {
			return "AddressCreate(__typename=" + __typename.toString() + ", address=" + address.toString() + ", errors=" + errors.toString() + ")"
		}

		override fun hashCode(): Int {
			var result: Int = __typename.hashCode()
			result = result * 31 + (address?.hashCode() ?: 0)
			result = result * 31 + (errors?.hashCode() ?: 0)
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (other is AddressCreate) {
				val that: AddressCreate = other
				return (__typename == that.__typename
						&& (if (address == null) that.address == null else address == that.address)
						&& if (errors == null) that.errors == null else errors == that.errors)
			}
			return false
		}

		companion object {
			/**
			 * AddressCreateReader reads these by position: 0 is __typename, 1 is address and 2 is
			 * errors; only __typename is non-nullable.
			 */
			val FIELDS = arrayOf<ResponseField>(
					ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
					ResponseField(ResponseField.Type.OBJECT, "address", "address", emptyMap(), true, emptyList()),
					ResponseField(ResponseField.Type.LIST, "errors", "errors", emptyMap(), true, emptyList())
			)
		}
	}

	class Data : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

		val addressCreate: AddressCreate?;

		constructor(addressCreate: AddressCreate?) {
			this.addressCreate = addressCreate;

		}

		override fun toString(): String {
			return "Data(addressCreate=" + addressCreate.toString() + ")"
		}

		override fun hashCode(): Int {
			return if (addressCreate == null) 0 else addressCreate.hashCode()
		}

		override fun equals(other: Any?): Boolean {
			if (other is Data) {
				val that: Data = other
				return if (addressCreate == null) that.addressCreate == null else addressCreate == that.addressCreate
			}
			return false
		}

		companion object {
			/**
			 * Binds the addressCreate argument `input` to the operation variable named input, as a
			 * Variable reference rather than a literal value.
			 */
			val FIELDS = arrayOf<ResponseField>(
					ResponseField.forObject("addressCreate", "addressCreate", mapOf("input" to mapOf(
									"kind" to "Variable",
									"variableName" to "input"
							)),
							true,
							emptyList()
					)
			)
		}
	}

	companion object {
		const val OPERATION_ID = "dda092c6323f7fc58546fbf87237d73f7a5b5ce4045820bbd9939ddf9c4636cc"

		/**
		 * The ${'$'} escapes put a literal dollar sign into the raw string, giving $input. The
		 * AddressDetails fragment definition is appended because the address selection spreads
		 * ...AddressDetails. The whole text is minified once, when the companion loads.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""mutation createAddress(${'$'}input: AddressCreateInput!) {
  addressCreate(input: ${'$'}input) {
    __typename
    address {
      __typename
      ...AddressDetails
    }
    errors {
      __typename
      field
      message
    }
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
}"""
		)

		/**
		 * The name returned by name(); it matches the operation name in QUERY_DOCUMENT.
		 */
		val OPERATION: OperationName = object : OperationName {
			override fun name(): String {
				return "createAddress"
			}
		}
	}
}
