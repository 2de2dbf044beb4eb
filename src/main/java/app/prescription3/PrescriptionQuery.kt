/*
 * Builds the GraphQL query that fetches one prescription by its ID scalar and maps the reply into
 * Data. variables() supplies the id as a map entry and through a marshaller that writes it as a
 * custom scalar. The composeRequestBody overloads pass this operation to
 * OperationRequestBodyComposer. All parse overloads reach SimpleOperationResponseParser, which
 * uses PrescriptionQueryMapper to read Data.FIELDS[0] through PrescriptionMapper into a
 * Prescription carrying a PrescriptionDetails fragment. The query text with its four fragments and
 * the operation name are built once in the companion object.
 */
package app.prescription3

import app.input.GraphQlTypes
import app.order.PrescriptionDetails
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Fetch a prescription by its ID.
 */
data class PrescriptionQuery(val id: String) :
    Query<PrescriptionQuery.Data, PrescriptionQuery.Data, Operation.Variables> {
    /**
     * Hands this operation to SimpleOperationResponseParser, which reads the body with the mapper
     * from responseFieldMapper().
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrescriptionQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrescriptionQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PrescriptionQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PrescriptionQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses fixed flags, autoPersist false and withoutAutoPersist true, as named in the
     * three-argument overload below.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  /**
   * Returns the same fixed identifier for every instance, whatever the id.
   */
  override fun operationId(): String = "6bf83b34b67ab8c9389a7993b32b731649236bae295ff93bd57ac9b4cf209197"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@PrescriptionQuery.id
    }

    // Writes id through the GraphQlTypes.ID custom scalar type, matching the ID! variable declared
    // in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", GraphQlTypes.ID, this@PrescriptionQuery.id)
    }
  }

  /**
   * A new mapper is made on each call; it holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PrescriptionQueryMapper()

  override fun composeRequestBody(
    autoPersist: Boolean,
    withoutAutoPersist: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withoutAutoPersist, scalarTypeAdapters)

  /**
   * prescription is optional in FIELDS, so it is null when the server sends none. The marshaller
   * writes no fields.
   */
  data class Data(val prescription: Prescription?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * Binds the prescription field's id argument to the variable named id; true marks the field
       * optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("prescription", "prescription", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
              )
          ), true, emptyList<ResponseField.Condition>())
      )
    }
  }

  /**
   * Holds the __typename and the PrescriptionDetails fragment read by PrescriptionMapper.
   */
  data class Prescription(val `__typename`: String, val fragments: Fragments) {
    data class Fragments(val prescriptionDetails: PrescriptionDetails) {
      override fun toString(): String = "Fragments(prescriptionDetails=$prescriptionDetails)"

      override fun hashCode(): Int = prescriptionDetails.hashCode()

      /**
       * Equality and hashCode use only prescriptionDetails, keeping equal fragments in the same
       * hash bucket.
       */
      override fun equals(other: Any?): Boolean = this === other || other is Fragments
          && this.prescriptionDetails == other.prescriptionDetails

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList<ResponseField.Condition>())
        )
      }
    }

    companion object {
      /**
       * PrescriptionMapper reads __typename through FIELDS[0], a required string.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false,
              emptyList<ResponseField.Condition>()),
          ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false,
              emptyList<ResponseField.Condition>())
      )
    }
  }

  /**
   * Reads the single top-level field and hands it to PrescriptionMapper.
   */
  class PrescriptionQueryMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data =
        Data(reader.readObject<Prescription>(Data.FIELDS[0], PrescriptionMapper))
  }

  companion object {
    /**
     * The name matches the query name Prescription in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Prescription"
    }

    /**
     * Minified once when the companion loads. trimMargin removes the | margins, and ${'$'}
     * produces a literal dollar sign. PrescriptionDetails pulls in PrescriptionSummary and
     * PrescriptionPetDetails, which in turn uses PrescriptionPetSummary, so all four fragment
     * definitions travel with the query. The item thumbnail is requested twice, under the aliases
     * largeImageUrl and thumbnailImageUrl, with sizes 1080 and 150.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query Prescription(${'$'}id: ID!) {
    |  prescription(id: ${'$'}id) {
    |    __typename
    |    ...PrescriptionDetails
    |  }
    |}
    |fragment PrescriptionDetails on PrescriptionType {
    |  __typename
    |  ...PrescriptionSummary
    |  pet: prescriptionPet {
    |    __typename
    |    ...PrescriptionPetDetails
    |  }
    |  type
    |  quantity
    |  refills
    |  unlimitedRefills
    |  expirationDate
    |  usageInstructions
    |  notesToPharmacist
    |  order {
    |    __typename
    |    id
    |    number
    |  }
    |  declineReason
    |  declineNote
    |  compounded
    |  compoundingReasons
    |  compoundingReasonComment
    |}
    |fragment PrescriptionSummary on PrescriptionType {
    |  __typename
    |  id
    |  client {
    |    __typename
    |    id
    |    firstName
    |    lastName
    |  }
    |  etag
    |  number
    |  order {
    |    __typename
    |    createdBy {
    |      __typename
    |      isStaff
    |    }
    |  }
    |  pet: prescriptionPet {
    |    __typename
    |    ...PrescriptionPetSummary
    |  }
    |  status
    |  submitted
    |  vetDisplayName
    |  item {
    |    __typename
    |    name
    |    largeImageUrl: thumbnailUrl(size: 1080)
    |    thumbnailImageUrl: thumbnailUrl(size: 150)
    |  }
    |  assignedVet {
    |    __typename
    |    id
    |    firstName
    |    lastName
    |  }
    |}
    |fragment PrescriptionPetDetails on PrescriptionPet {
    |  __typename
    |  ...PrescriptionPetSummary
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
    |fragment PrescriptionPetSummary on PrescriptionPet {
    |  __typename
    |  id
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
    |}
    """.trimMargin())

  }

}
