/*
 * Describes a GraphQL query, keyed by one id variable, that fetches an optional pet and reads its
 * contents only through the PetDetailFragment fragment. The parse overloads route to
 * SimpleOperationResponseParser, which asks responseFieldMapper() for PetDetailDataMapper. That
 * mapper reads Data.FIELDS[0] and hands the pet object to PetMapper, which reads __typename and
 * then the fragment through PetDetailFragmentMapper. Because this is a data class over id alone,
 * two queries with the same id are equal.
 */
package app.pet.query

import okio.ByteString

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.order.PetDetailFragment
import app.input.GraphQlTypes
import app.util.ListUtil
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper

data class GetPetDetailQuery(val id: String) : Query<GetPetDetailQuery.Data, GetPetDetailQuery.Data,
        Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetDetailQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetDetailQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPetDetailQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetPetDetailQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short composeRequestBody forms fix autoPersistQueries to false and withQueryDocument to
     * true, so the query text is always included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun toString() = "GetPetDetailQuery(id=$id)"

  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PetDetailDataMapper()

  /**
   * Returns data as is, since the parsed type and the result type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, holding the single entry id mapped to the constructor value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("id" to id)

    // Writes id with writeCustom under GraphQlTypes.ID rather than as a plain string.
    override fun marshaller() = InputFieldMarshaller.invoke {
      writer -> writer.writeCustom("id", GraphQlTypes.ID, id)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * pet is null when the server returns a null pet, since Data.FIELDS marks the field optional.
   */
  data class Data(val pet: Pet?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * The argument map for pet does not hold the id value itself; it names the variable id,
       * which is taken from variables() when the field is resolved.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.OBJECT, responseName = "pet", fieldName = "pet",
          arguments = mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "id")),
          optional = true, conditions = listOf())
      )
    }
  }

  /**
   * All pet details are held in fragments.petDetailFragment; only __typename is read directly.
   */
  data class Pet(val __typename: String, val fragments: Fragments) {
    data class Fragments(val petDetailFragment: PetDetailFragment) {
      companion object {
        /**
         * PetMapper reads the fragment through index 0 of this array.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(type = ResponseField.Type.FRAGMENT, responseName = "__typename", fieldName =
          "__typename", arguments = mapOf(),
          optional = false, conditions = listOf())
        )
      }
    }
    companion object {
      /**
       * PetMapper reads only index 0 of this array, as __typename.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(type = ResponseField.Type.STRING, responseName = "__typename", fieldName =
          "__typename", arguments = mapOf(), optional = false, conditions =  listOf()),
          ResponseField(type = ResponseField.Type.STRING, responseName = "__typename", fieldName =
          "__typename", arguments = mapOf(), optional = false, conditions =  listOf())
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPetDetail"
    }

    /**
     * The document contains the query plus both fragments it depends on, PetDetailFragment and the
     * PetSummaryFragment it spreads, so it can be sent on its own; it is passed through
     * ListUtil.minify.
     */
    val QUERY_DOCUMENT: String = ListUtil.minify(
      """
      |query GetPetDetail(${'$'}id: ID!) {
      |  pet(id: ${'$'}id) {
      |    __typename
      |    ...PetDetailFragment
      |  }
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
      """.trimMargin()
    )

    /**
     * Fixed identifier returned by operationId().
     */
    val OPERATION_ID: String = "658f23bbc7ec5a919fead1636dbe1fdd7343c2c12828f1d1a190c8aeb1793cd0"
  }
}
