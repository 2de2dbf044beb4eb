/*
 * Defines a GraphQL query with no variables that fetches the signed-in user ("me") together with
 * the CurrentUserDetails fragment. Every parse overload ends in SimpleOperationResponseParser with
 * this operation, which reads through responseFieldMapper(): that reads the "me" object with
 * MeReader, and MeReader reads the fragment with UserFragmentReader. Request bodies come from
 * OperationRequestBodyComposer using the document and operation id held in the companion object.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil

import app.order.CurrentUserDetails
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class CurrentDashboardUserQuery() : Query<CurrentDashboardUserQuery.Data, CurrentDashboardUserQuery.Data, Operation.Variables> {
    /**
     * The parser is handed this operation, so the shape of the result is decided by
     * responseFieldMapper() below, not by the parse overloads.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CurrentDashboardUserQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the bytes in a fresh okio Buffer sends both input forms through the same
     * BufferedSource parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CurrentDashboardUserQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CurrentDashboardUserQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CurrentDashboardUserQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional false and true are autoPersistQueries and withQueryDocument, in the order
     * used by the three-argument overload below, so the full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * me is nullable because its field is optional, so a response with "me": null still gives a
	 * Data.
	 */
	data class Data(val me: Me?): Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

		companion object {
			/**
			 * FIELDS[0] is the descriptor the mapper reads; its arguments map is empty because the
			 * query takes no variables.
			 */
			val FIELDS: Array<ResponseField> =
				arrayOf(
					ResponseField(
						type = ResponseField.Type.OBJECT,
						responseName = "me",
						fieldName = "me",
						arguments = emptyMap(),
						optional = true,
						conditions = emptyList()
					)
				)
		}
	}

	/**
	 * Both members are non-null, and MeReader enforces this with !!, so a response missing either
	 * throws NullPointerException.
	 */
	data class Me(val __typename: String, val fragments: Fragments){
		companion object {
			val FIELDS: Array<ResponseField> =
				arrayOf(
					ResponseField(
						type = ResponseField.Type.STRING,
						responseName = "__typename",
						fieldName = "__typename",
						arguments = emptyMap(),
						optional = false,
						conditions = emptyList()
					),ResponseField(
						type = ResponseField.Type.STRING,
						responseName = "__typename",
						fieldName = "__typename",
						arguments = emptyMap(),
						optional = false,
						conditions = emptyList()
					))
		}

		/**
		 * FIELDS[0] has type FRAGMENT; MeReader passes it to readFragment to obtain the
		 * CurrentUserDetails value.
		 */
		data class Fragments(val currentUserDetails: CurrentUserDetails){
			companion object {
				val FIELDS: Array<ResponseField> =
					arrayOf(ResponseField(
						type = ResponseField.Type.FRAGMENT,
						responseName = "__typename",
						fieldName = "__typename",
						arguments = emptyMap(),
						optional = false,
						conditions = emptyList()
					))
			}
		}
	}

	override fun operationId(): String = OPERATION_ID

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
	 * The query declares no variables, so the shared EMPTY_VARIABLES object is returned and
	 * nothing is written for them.
	 */
	override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

	/**
	 * Data serves as both the raw and the wrapped type in the Query type parameters, so the value
	 * passes through unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			// If readObject gives null for "me", Data is built with me = null and MeReader is not
			// needed for a value.
			return Data(me = responseReader.readObject(Data.FIELDS[0], MeReader))
		}
	}

	companion object {
		/**
		 * The document holds the query and the fragment definition in one string and goes through
		 * ListUtil.normalize before it is stored; the fields selected here are the ones the
		 * readers later ask for.
		 */
		val QUERY_DOCUMENT: String = ListUtil.normalize("query CurrentDashboardUser {\n  me {\n    __typename\n    ...CurrentUserDetails\n  }\n}\nfragment CurrentUserDetails on User {\n  __typename\n  id\n  email\n  isVet\n  isStaff\n  firstName\n  lastName\n  needsPIN\n  permissions {\n    __typename\n    code\n    name\n  }\n  preference {\n    __typename\n    name\n    value\n  }\n  capabilities {\n    __typename\n    id\n    name\n    actions\n  }\n}")
		/**
		 * A fixed string returned by operationId(); nothing here computes it from QUERY_DOCUMENT,
		 * so editing the document does not change it.
		 */
		val OPERATION_ID: String = "853cbc33e1f4e97a3480114329d074fb34d54b8086e2c020ab56dd31f2d32c06"
		/**
		 * The returned name matches the operation name written in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String = "CurrentDashboardUser"
		}
	}


}
