/*
 * Describes the GetPetKinds GraphQL query: its text, name and id, no variables, and the response
 * model Data, then Practice, then PetKind, then Breed. parse turns a response body into a Response
 * by handing this operation to SimpleOperationResponseParser, which uses responseFieldMapper, so
 * PetKindsFetcher and the parser objects in this package fill the model. Those parsers pick fields
 * by their position in each class's FIELDS array. Reordering an array therefore changes which
 * value each constructor argument receives.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import util.ViewUtils

class PetKindsQuery: Query<PetKindsQuery.Data, PetKindsQuery.Data, Operation.Variables> {
    /**
     * The other parse overloads all funnel into this one, filling in the default adapters or
     * buffering raw bytes first.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetKindsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the byte form takes the same BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetKindsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PetKindsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PetKindsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false and true as the two flags; the three-argument overload below lets callers
     * choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = PetKindsFetcher()
	override fun name(): OperationName = OPERATION_NAME
	override fun operationId(): String = "17ea208ceac90412dfa10460d43d5ae3a04f88e092a778b0fc7297a221fe4dfe"
	override fun composeRequestBody(bol1:Boolean,bol2:Boolean,scalarTypeAdapters:ScalarTypeAdapters): ByteString  = OperationRequestBodyComposer.compose(this, bol1, bol2, scalarTypeAdapters)
	override fun queryDocument(): String = QUERY_DOCUMENT
	/**
	 * The query takes no arguments, so the shared empty variables set is returned.
	 */
	override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
	override fun wrapData(any: Data?): Data? = any
	
	data class Breed(
		val __typename: String,
		val id: Int,
		val name: String
	) {
		companion object {
			/**
			 * BreedParser reads index 0 as __typename, 1 as id and 2 as name, so this order must
			 * match the constructor.
			 */
			val FIELDS = arrayOf(
				ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField(ResponseField.Type.INT, "id", "id", emptyMap(), false, emptyList()),
				ResponseField(ResponseField.Type.STRING, "name", "name", emptyMap(), false, emptyList())
			)
		}
	}
	
	data class Practice(
		val __typename: String,
		val petKinds: List<PetKindsQuery.PetKind>
	) {
		companion object {
			val FIELDS = arrayOf(
				ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField(ResponseField.Type.LIST, "petKinds", "petKinds", emptyMap(), false, emptyList())
			)
		}
	}
	
	data class PetKind(
		val __typename: String,
		val id: Int,
		val name: String,
		val breeds: List<PetKindsQuery.Breed>
	) {
		companion object {
			/**
			 * These are built with the forString, forInt and forList factories rather than the
			 * constructor Breed uses; PetKindParser2 reads indices 0 to 3 in this order, with
			 * breeds last.
			 */
			val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forString("name", "name", null, false, null),
				ResponseField.forList("breeds", "breeds", null, false, null)
			)
		}
	}
	
	/**
	 * practice is nullable, matching the optional flag true in its ResponseField, so a response
	 * without it still yields Data.
	 */
	data class Data(
		val practice: PetKindsQuery.Practice?
	): Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

		companion object {
			val FIELDS = arrayOf(
				ResponseField(ResponseField.Type.OBJECT, "practice", "practice", emptyMap(), true, emptyList())
			)
		}
	}
	
	companion object {
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String = "GetPetKinds"
		}
		val QUERY_DOCUMENT: String = ListUtil.toDocument("query GetPetKinds {\n  practice {\n    __typename\n    petKinds {\n      __typename\n      id\n      name\n      breeds {\n        __typename\n        id\n        name\n      }\n    }\n  }\n}")
	}
}
