/*
 * Defines the GraphQL query that fetches the practice's pet allergies and turns the response into
 * typed Data. Each parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. That mapper reads the practice object with PetAllergiesPracticeMapper,
 * which reads each list entry with PetAllergyMapper. The mappers read the nested FIELDS arrays by
 * index, so the arrays, the mappers and the selection set in QUERY_DOCUMENT must change together.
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
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The practice's list of pet allergies. Takes no arguments: variables() always returns
 * EMPTY_VARIABLES, so every instance sends the same request.
 */
class GetPetAllergiesQuery : Query<GetPetAllergiesQuery.Data, GetPetAllergiesQuery.Data, Operation.Variables> {
    /**
     * Every other parse overload ends here, handing the stream and this operation to
     * SimpleOperationResponseParser, which calls responseFieldMapper to build Data.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetAllergiesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into an okio Buffer so they can be read through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPetAllergiesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The default adapters are enough here because the fields hold only strings, an Int, a list
     * and objects, with no custom scalars.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPetAllergiesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetPetAllergiesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so this form always
     * sends the full document text and never uses a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Data.FIELDS[0] is the practice field, and readObject gives null when the response holds a null
   * practice, which fits Data's nullable property.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject<Practice>(Data.FIELDS[0], PetAllergiesPracticeMapper))
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Unlike the two shorter overloads, this one lets the caller choose the persisted-query and
   * document flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data type and its wrapped type are the same, so wrapData returns its argument
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * practice is optional, so a null practice in the response gives Data(null) rather than an
   * error.
   */
  data class Data(val practice: Practice?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * Holds one entry, the optional practice object, which responseFieldMapper reads at index 0.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.OBJECT, responseName = "practice", fieldName =
        "practice", arguments = mapOf(), optional = true, conditions =  listOf())
      )
    }
  }

  /**
   * Neither property is nullable, and PetAllergiesPracticeMapper enforces that with !! as it
   * reads.
   */
  data class Practice(val __typename: String, val petAllergies: List<PetAllergy>) {
    companion object {
      /**
       * PetAllergiesPracticeMapper reads this array by position: [0] is __typename, [1] is
       * petAllergies.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.STRING, responseName = "__typename", fieldName =
        "__typename", arguments = mapOf(), optional = false, conditions =  listOf()),
        ResponseField(type = ResponseField.Type.LIST, responseName = "petAllergies", fieldName =
        "petAllergies", arguments = mapOf(), optional = false, conditions =  listOf())
      )
    }
  }

  /**
   * id is a non-null Int and is read with readInt.
   */
  data class PetAllergy(val __typename: String, val id: Int, val name: String) {
    companion object {
      /**
       * PetAllergyMapper reads these by index in the order __typename, id, name.
       */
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
    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPetAllergies"
    }

    /**
     * trimMargin strips each line up to its leading '|' before minify runs. The selection set must
     * stay in step with the FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = ListUtil.minify(
        """
        |query GetPetAllergies {
        |  practice {
        |    __typename
        |    petAllergies {
        |      __typename
        |      id
        |      name
        |    }
        |  }
        |}
        """.trimMargin()
      )

    /**
     * The SHA-256 of the minified QUERY_DOCUMENT; editing the document without updating it leaves
     * the two out of step.
     */
    val OPERATION_ID: String = "708763c09f03df7db46e464159a14a8b674ec4e47e6abbe19072169a57fb5892"
  }
}

/**
 * Both fields are required. A null __typename, a null list or a null list element throws
 * NullPointerException.
 */
object PetAllergiesPracticeMapper : ((ResponseReader) -> GetPetAllergiesQuery.Practice) {
    /**
     * The list items are read one at a time through PetAllergyMapper, then map { it!! } turns
     * List<PetAllergy?> into List<PetAllergy>. For example, a response list of two allergy objects
     * gives a two-element list in the same order.
     */
    override fun invoke(reader: ResponseReader): GetPetAllergiesQuery.Practice {
        val fields = GetPetAllergiesQuery.Practice.FIELDS
        return GetPetAllergiesQuery.Practice(reader.readString(fields[0])!!,
            reader.readList(fields[1]) { item: ResponseReader.ListItemReader -> item.readObject(PetAllergyMapper) }!!
                .map { it!! })
    }
}

/**
 * Reads the three fields in FIELDS order, and any null throws through !!. For example,
 * {"__typename":"PetAllergy","id":7,"name":"Chicken"} gives PetAllergy("PetAllergy", 7,
 * "Chicken").
 */
object PetAllergyMapper : ((ResponseReader) -> GetPetAllergiesQuery.PetAllergy) {
    override fun invoke(reader: ResponseReader): GetPetAllergiesQuery.PetAllergy {
        val fields = GetPetAllergiesQuery.PetAllergy.FIELDS
        return GetPetAllergiesQuery.PetAllergy(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}
