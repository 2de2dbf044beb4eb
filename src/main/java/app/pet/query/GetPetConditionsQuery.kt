/*
 * Describes a GraphQL query with no variables that fetches an optional practice and its list of
 * pet conditions, in the shape the Apollo runtime expects. Every parse overload ends in
 * SimpleOperationResponseParser, which uses ScalarTypeAdapters.DEFAULT when no adapters are given,
 * and that parser gets its mapper from responseFieldMapper(). PetConditionsDataMapper,
 * PracticeMapper2, PetConditionReader and PetConditionMapper then walk Data, Practice and
 * PetCondition by indexing their FIELDS arrays by position. Those arrays must therefore list
 * fields in the order the mappers read them.
 */
package app.pet.query

import okio.ByteString

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GetPetConditionsQuery : Query<GetPetConditionsQuery.Data, GetPetConditionsQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetConditionsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can go through the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetConditionsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPetConditionsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetPetConditionsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short composeRequestBody forms pass false for autoPersistQueries and true for
     * withQueryDocument, so the full query text is always sent; the three-argument form below lets
     * callers choose.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PetConditionsDataMapper()

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the returned type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * practice is null when the response's practice field is null, which FIELDS allows by marking it
   * optional.
   */
  data class Data(val practice: Practice?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.OBJECT, responseName = "practice", fieldName =
        "practice", arguments = mapOf(), optional = true, conditions =  listOf())
      )
    }
  }

  /**
   * PracticeMapper2 reads index 0 of FIELDS as __typename and index 1 as petConditions.
   */
  data class Practice(val __typename: String, val petConditions: List<PetCondition>) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.STRING, responseName = "__typename", fieldName =
        "__typename", arguments = mapOf(), optional = false, conditions =  listOf()),
        ResponseField(type = ResponseField.Type.LIST, responseName = "petConditions", fieldName =
        "petConditions", arguments = mapOf(), optional = false, conditions =  listOf())
      )
    }
  }

  /**
   * FIELDS order (__typename, id, name) matches the constructor arguments that PetConditionMapper
   * reads at indexes 0, 1 and 2.
   */
  data class PetCondition(val __typename: String, val id: Int, val name: String) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.STRING, responseName = "__typename", fieldName =
        "__typename", arguments = mapOf(), optional = false, conditions =  listOf()),
        ResponseField(type = ResponseField.Type.INT, responseName = "id", fieldName =
        "id", arguments = mapOf(), optional = false, conditions =  listOf()),
        ResponseField(type = ResponseField.Type.STRING, responseName = "name", fieldName =
        "name", arguments = mapOf(), optional = false, conditions =  listOf())
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPetConditions"
    }

    /**
     * The query text is built from a margin-trimmed raw string and passed through ListUtil.minify
     * before queryDocument() returns it.
     */
    val QUERY_DOCUMENT: String = ListUtil.minify(
        """
        |query GetPetConditions {
        |  practice {
        |    __typename
        |    petConditions {
        |      __typename
        |      id
        |      name
        |    }
        |  }
        |}
        """.trimMargin()
      )

    /**
     * Fixed identifier returned by operationId().
     */
    val OPERATION_ID: String = "0b2efbfda11c73c7f0bbc186cf755193c6948cfad4cd991c859fdee478822447"
  }
}
