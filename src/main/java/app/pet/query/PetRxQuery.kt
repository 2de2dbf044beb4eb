/*
 * Defines the PetRx GraphQL query, which fetches one pet by id along with its active and expired
 * prescriptions. Each prescription is expanded through the RxSummary fragment and its nested
 * ProductItemSummary, VariantSummary and Money fragments. The constructor id goes into the
 * variables object, which sends it under "id" as the GraphQlTypes.ID custom scalar, and the pet
 * field's argument points at that variable. Parsing runs through SimpleOperationResponseParser and
 * responseFieldMapper into PetFieldsMapper. The FIELDS arrays, the mappers and QUERY_DOCUMENT must
 * stay aligned, and two queries built with the same id compare equal as data classes.
 */
package app.pet.query

import okio.ByteString

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.order.RxSummary
import app.input.GraphQlTypes
import app.util.ListUtil
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * A pet's prescriptions, split by the server into the active and the expired ones, each read
 * through the RxSummary fragment. One query per pet id.
 */
data class PetRxQuery(val id: String) : Query<PetRxQuery.Data, PetRxQuery.Data, Operation.Variables> {
    /**
     * The other parse overloads all end here; the parser builds Data through responseFieldMapper.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetRxQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into an okio Buffer so they can be read through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetRxQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PetRxQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PetRxQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false, true mean this form never uses a persisted query and always includes the
     * document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun toString() = "PetRxQuery(id=$id)"

  override fun operationId(): String = OPERATION_ID

  /**
   * Only this overload lets the caller choose the persisted-query and document flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * pet is read by PetFieldsMapper, which reads the two prescription lists through
   * PetFragmentReader and PracticeWrapperMapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject<Pet>(Data.FIELDS[0], PetFieldsMapper))
  }

  /**
   * The data type and its wrapped type are the same, so wrapData is a pass-through.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" must match variableName in Data.FIELDS and $id in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("id" to id)

    // valueMap gives the raw map, while the marshaller writes id through the adapter for the ID
    // custom scalar. For example, PetRxQuery("42") sends {"id":"42"}.
    override fun marshaller() = InputFieldMarshaller.invoke {
      writer -> writer.writeCustom("id", GraphQlTypes.ID, id)
    }
  }

  /**
   * Returns the same object on every call instead of building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The pet property is nullable, so an unknown id can come back as Data(null) rather than as an
   * error.
   */
  data class Data(val pet: Pet?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * pet's id argument comes from the operation variable "id". pet is optional, so a null pet
       * gives Data(null).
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
   * Both lists are optional and may hold null entries.
   */
  data class Pet(
    val __typename: String,
    val id: String,
    val activePrescriptions: List<ActivePrescription?>?,
    val expiredPrescriptions: List<ExpiredPrescription?>?
  ) {
    companion object {
      /**
       * PetFieldsMapper reads these by index: [1] must stay a CustomTypeField.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
        ResponseField.forList("activePrescriptions", "activePrescriptions", null, true, null),
        ResponseField.forList("expiredPrescriptions", "expiredPrescriptions", null, true, null)
      )
    }
  }

  /**
   * The same JSON object yields both __typename and the RxSummary held in fragments.
   */
  data class ActivePrescription(val __typename: String, val fragments: Fragments) {
    data class Fragments(val rxSummary: RxSummary) {
      companion object {
        /**
         * Holds a single fragment entry keyed on __typename, so RxSummary is read from the
         * prescription's own object and not from a nested one.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Has the same shape as ActivePrescription but is a separate type, so each of the two lists has
   * its own element type.
   */
  data class ExpiredPrescription(val __typename: String, val fragments: Fragments) {
    data class Fragments(val rxSummary: RxSummary) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * ${'$'} puts a literal dollar sign into the raw string, so $id reaches the server as a GraphQL
   * variable and is not treated as Kotlin interpolation. The aliases largeImageUrl and
   * thumbnailImageUrl request thumbnailUrl at sizes 1080 and 150.
   */
  companion object {
    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PetRx"
    }

    /**
     * The selection set must stay in step with the FIELDS arrays above and with the fragments'
     * RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = ListUtil.minify(
        """
        |query PetRx(${'$'}id: ID!) {
        |  pet(id: ${'$'}id) {
        |    __typename
        |    id
        |    activePrescriptions {
        |      __typename
        |      ...RxSummary
        |    }
        |    expiredPrescriptions {
        |      __typename
        |      ...RxSummary
        |    }
        |  }
        |}
        |fragment RxSummary on Prescription {
        |  __typename
        |  refills
        |  unlimited
        |  expiration
        |  notes
        |  directions
        |  item {
        |    __typename
        |    ...ProductItemSummary
        |  }
        |  variant {
        |    __typename
        |    ...VariantSummary
        |  }
        |}
        |fragment ProductItemSummary on ItemType {
        |  __typename
        |  id
        |  name
        |  partNumber
        |  thumbnailUrl
        |  inStock
        |  prices {
        |    __typename
        |    clinicPrice {
        |      __typename
        |      ...Money
        |    }
        |  }
        |}
        |fragment VariantSummary on ProductVariant {
        |  __typename
        |  id
        |  largeImageUrl: thumbnailUrl(size: 1080)
        |  name
        |  sku
        |  thumbnailImageUrl: thumbnailUrl(size: 150)
        |  product {
        |    __typename
        |    partNumber
        |  }
        |  miveliaPrice {
        |    __typename
        |    ...Money
        |  }
        |  clinicRetailPrice {
        |    __typename
        |    ...Money
        |  }
        |  images {
        |    __typename
        |    url
        |  }
        |}
        |fragment Money on Money {
        |  __typename
        |  currency
        |  amount
        |}
        """.trimMargin()
      )

    /**
     * The SHA-256 of the minified QUERY_DOCUMENT; editing the document without updating it leaves
     * the two out of step.
     */
    val OPERATION_ID: String = "a766bf61f0ad164be048be41182d10759b2f30412ecb70cbc8acc0f82c9ef1cd"
  }
}
