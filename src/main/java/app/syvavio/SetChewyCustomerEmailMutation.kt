/*
 * Defines a GraphQL mutation that takes a user id and an input object and returns the updated user
 * as the UserSummary fragment. The two constructor values feed the private variables object: id is
 * written as the GraphQlTypes.ID custom scalar, the input goes through a writer object, and
 * valueMap returns the raw pair. Responses flow from the parse overloads into
 * SimpleOperationResponseParser and then responseFieldMapper(). That reads the result field with
 * the matching result reader object, which in turn reads the fragment with UserSummaryReader.
 * Request bodies come from OperationRequestBodyComposer using the document and id in the companion
 * object.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil

import app.input.ChewyAccountEmailWriter
import app.input.GraphQlTypes
import app.input.SetChewyCustomerEmailInput
import app.order.UserSummary
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * As a data class, equality and hashCode cover only id and the input. The variables property is
 * declared in the body, so it takes no part in them.
 */
data class SetChewyCustomerEmailMutation(val id:String,val setChewyCustomerEmailInput:SetChewyCustomerEmailInput):Mutation<SetChewyCustomerEmailMutation.Data, SetChewyCustomerEmailMutation.Data, Operation.Variables> {
    /**
     * The parser uses this operation's responseFieldMapper() to build Data, so the overloads
     * differ only in input form and adapters.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetChewyCustomerEmailMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are wrapped in a new okio Buffer so they take the same path as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetChewyCustomerEmailMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SetChewyCustomerEmailMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<SetChewyCustomerEmailMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false and true fill autoPersistQueries and withQueryDocument in the order the three-argument
     * overload uses, so the full mutation text is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * The result field is optional, so a null in the response yields Data with a null member
	 * instead of failing.
	 */
	data class Data(val setChewyCustomerEmail:SetChewyCustomerEmail?):Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

		companion object {
			/**
			 * Each argument names a variable: "id" reads $id and "input" reads
			 * $setChewyCustomerEmailInput. These names must match the keys written in marshal and
			 * valueMap and the $ names in QUERY_DOCUMENT.
			 */
			val FIELDS: Array<ResponseField> =
				arrayOf(
					ResponseField(
						type = ResponseField.Type.OBJECT,
						responseName = "setChewyCustomerEmail",
						fieldName = "setChewyCustomerEmail",
						arguments = mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"), "input" to mapOf("kind" to "Variable", "variableName" to "setChewyCustomerEmailInput")),
						optional = true,
						conditions = emptyList()
					)
				)
		}
	}

	/**
	 * Both members are required; the result reader applies !! to each read, so a null throws
	 * NullPointerException.
	 */
	data class SetChewyCustomerEmail(val __typename:String,val fragments:Fragments){
		companion object {
			val FIELDS: Array<ResponseField> =
				arrayOf(
					ResponseField(
						type = ResponseField.Type.STRING,
						responseName = "__typename",
						fieldName = "__typename",
						optional = false,
						arguments = emptyMap(),
						conditions = emptyList()
					)
					,
					ResponseField(
						type = ResponseField.Type.STRING,
						responseName = "__typename",
						fieldName = "__typename",
						optional = false,
						arguments = emptyMap(),
						conditions = emptyList()
					)
				)
		}

		/**
		 * FIELDS[0] has type FRAGMENT, and readFragment uses it to produce the UserSummary stored
		 * here.
		 */
		data class Fragments(val userSummary:UserSummary){
			companion object {
				val FIELDS: Array<ResponseField> =
					arrayOf(ResponseField(
						type = ResponseField.Type.FRAGMENT,
						responseName = "__typename",
						fieldName = "__typename",
						optional = false,
						arguments = emptyMap(),
						conditions = emptyList()
					))
			}
		}
	}

	override fun operationId(): String = OPERATION_ID
	@Transient
	private val variables: Operation.Variables = object:Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller {
			return object: InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					// id goes through writeCustom with GraphQlTypes.ID so the scalar adapters
					// decide its encoding. The input is written as a nested object by the wrapper
					// writer, not field by field here.
					writer.writeCustom("id", GraphQlTypes.ID, id) ;writer.writeObject("setChewyCustomerEmailInput", ChewyAccountEmailWriter(setChewyCustomerEmailInput))

				}
			}}

		// Unlike marshal, the map holds the input object itself rather than its writer.
		override fun valueMap(): Map<String, Any?> = mapOf("id" to id,"setChewyCustomerEmailInput" to setChewyCustomerEmailInput)}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Every call returns the same variables object created with this instance.
	 */
	override fun variables(): Operation.Variables = variables

	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			// A null result field gives Data with a null member; otherwise the result reader
			// builds the object.
			return Data(setChewyCustomerEmail = responseReader.readObject(Data.FIELDS[0], SetChewyCustomerEmailReader))
		}
	}

	companion object {
		/**
		 * The \$ escapes keep Kotlin from treating $id and $setChewyCustomerEmailInput as string
		 * templates, so the GraphQL text keeps its variable markers.
		 */
		val QUERY_DOCUMENT: String = ListUtil.normalize("mutation SetChewyCustomerEmailMutation(\$id: ID!, \$setChewyCustomerEmailInput: SetChewyCustomerEmailInput!) {\n  setChewyCustomerEmail(id: \$id, input: \$setChewyCustomerEmailInput) {\n    __typename\n    ...UserSummary\n  }\n}\nfragment UserSummary on User {\n  __typename\n  chewyCustomerId\n  email\n  chewyAccountEmail\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    id\n    active\n    name\n    telroTia {\n      __typename\n      id\n    }\n    kind {\n      __typename\n      id\n      name\n    }\n  }\n  defaultShippingAddress {\n    __typename\n    phone\n  }\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}")
		/**
		 * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT.
		 */
		val OPERATION_ID: String = "220397a6f0f5590f64cc32ba5393caae3a03579366815293d0ca487e84cddbc4"
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String = "SetChewyCustomerEmailMutation"
		}
	}


}
