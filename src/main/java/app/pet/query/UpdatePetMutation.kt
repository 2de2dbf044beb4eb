/*
 * Describes the UpdatePet GraphQL mutation, which sends an id and a PetUpdateInputType and reads
 * back the updated pet. The variables carry both values twice: once as a plain map, and once
 * through a marshaller that writes id as the custom ID type and input through
 * PetUpdateInputMarshaller. Responses go through UpdatePetFetcher into PetUpdateParser and
 * PetParser2, which build Data, then PetUpdate, then Pet. The pet's own fields sit in a
 * PetDetailFragment read from the same object. The mutation text carries the definitions of the
 * fragments it spreads, so it is sent as one document.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.input.GraphQlTypes
import app.input.PetUpdateInputMarshaller
import app.input.PetUpdateInputType
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.order.PetDetailFragment
import util.ViewUtils

/**
 * As a data class, two mutations with equal id and input compare equal; the variables property
 * declared in the body takes no part in equals or hashCode.
 */
data class UpdatePetMutation(val id:String, val input: PetUpdateInputType): Mutation<UpdatePetMutation.Data, UpdatePetMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePetMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePetMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdatePetMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<UpdatePetMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdatePetFetcher()
	override fun name(): OperationName = OPERATION_NAME
	override fun operationId(): String = "2951f8996e91f4dfd485f075426734cca50d1457b7b44aaf1732ccfa2c13bd90"
	override fun composeRequestBody(bol1:Boolean,bol2:Boolean,scalarTypeAdapters:ScalarTypeAdapters): ByteString  = OperationRequestBodyComposer.compose(this, bol1, bol2, scalarTypeAdapters)
	override fun queryDocument(): String = MUTATION_DOCUMENT
	override fun variables(): Operation.Variables = variables
	/**
	 * Built once at construction from id and input, which are vals, so the map and the marshaller
	 * always reflect the same values.
	 */
	@Transient private val variables:Operation.Variables = object: Operation.Variables() {
		override fun valueMap(): Map<String, Any?>  = mapOf<String, Any?>("id" to id, "input" to input)
		override fun marshaller(): InputFieldMarshaller  = object:InputFieldMarshaller {
			override fun marshal(writer:InputFieldWriter) {
				// id goes out as a custom scalar typed by GraphQlTypes.ID; input is written as a
				// nested object by its own marshaller.
				writer.writeCustom("id",GraphQlTypes.ID, id)
				writer.writeObject("input", PetUpdateInputMarshaller(input))
			}
		}
	}
	override fun wrapData(any: Data?): Data? = any
	
	/**
	 * Pet keeps only __typename directly; every detail field is reached through
	 * fragments.petDetailFragment.
	 */
	data class Pet(
		val __typename: String,
		val fragments: Pet.Fragments
	) {
		/**
		 * The single FRAGMENT-typed entry in FIELDS is what PetParser2 passes to readFragment to
		 * read the detail fragment from the pet object.
		 */
		data class Fragments(
			val petDetailFragment: PetDetailFragment
		) {
			companion object {
				val FIELDS = arrayOf(ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
			}
		}
		companion object {
			val FIELDS = arrayOf(
				ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
			)
		}
	}
	
	/**
	 * pet is nullable, matching its optional flag true, so PetUpdateParser passes the readObject
	 * result through without !!.
	 */
	data class PetUpdate(
		val __typename: String,
		val pet: UpdatePetMutation.Pet?
	) {
		companion object {
			val FIELDS = arrayOf(
				ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField(ResponseField.Type.OBJECT, "pet", "pet", emptyMap(), true, emptyList())
			)
		}
	}
	
	data class Data(
		val petUpdate: UpdatePetMutation.PetUpdate?
	): Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

		companion object {
			/**
			 * The arguments map tells the reader that petUpdate takes input and id from the
			 * operation variables of the same names, matching petUpdate(input: $input, id: $id) in
			 * the document.
			 */
			val FIELDS = arrayOf(
				ResponseField.forObject("petUpdate", "petUpdate", mapOf<String, Any?>(
					"input" to mapOf("kind" to "Variable", "variableName" to "input"),
					"id" to mapOf("kind" to "Variable", "variableName" to "id")
				),
				true, emptyList())
		
			)
		}
	}
	
	companion object {
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String = "UpdatePet"
		}
		/**
		 * PetDetailFragment here spreads PetSummaryFragment, so both definitions must travel with
		 * the mutation; the parsers in this package read only __typename and the fragment from
		 * pet.
		 */
		val MUTATION_DOCUMENT: String = ListUtil.toDocument("mutation UpdatePet(\$id: ID!, \$input: PetUpdateInputType!) {\n  petUpdate(input: \$input, id: \$id) {\n    __typename\n    pet {\n      __typename\n      ...PetDetailFragment\n    }\n  }\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}")
	}
}
