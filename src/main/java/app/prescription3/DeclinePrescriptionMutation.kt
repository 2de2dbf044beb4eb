/*
 * Describes the GraphQL mutation that declines a prescription: its document, name, id, variables
 * and response mapping. Callers supply declineReasonId, id and an optional note, and the variables
 * object writes them into the request body that OperationRequestBodyComposer builds. Replies go
 * through SimpleOperationResponseParser, which uses responseFieldMapper to read Data, then
 * PrescriptionDecline, then Prescription. Each of these is read by index into its companion FIELDS
 * array, so those arrays must match the order in which the mappers read.
 */
package app.prescription3

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import app.input.ApprovalRequestStatus
import app.input.GraphQlTypes

/**
 * Declines a prescription with a decline reason and an optional note.
 */
data class DeclinePrescriptionMutation (
  val declineReasonId: Int,
  val id: String,
  val note: Input<String>
) : Mutation<DeclinePrescriptionMutation.Data, DeclinePrescriptionMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeclinePrescriptionMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they go through the BufferedSource overload with the
     * same adapters.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeclinePrescriptionMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeclinePrescriptionMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DeclinePrescriptionMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Default body: no automatic persisted query and the query document included; the
     * three-argument overload lets callers choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = "f82889401a9534608c6ae508ab044bbb30ed7d39dc35bedd2734f9de3daae81c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
        writer ->
          writer.writeInt("declineReasonId", declineReasonId)
          // id is written as the GraphQlTypes.ID custom scalar, so the adapters passed to
          // composeRequestBody decide how it is encoded.
          writer.writeCustom("id", GraphQlTypes.ID, id)
          // The note is only sent when it was explicitly set
          if (note.defined) {
            writer.writeString("note", note.value)
          }
      }

      // Mirrors marshaller key for key, so the map holds two entries when note is undefined and
      // three when it is defined.
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["declineReasonId"] = declineReasonId
        result["id"] = id
        if (note.defined) {
          result["note"] = note.value
        }
        return result
      }
    }

  /**
   * Returns a fresh mapper on each call; it reads Data.FIELDS and hands the nested object to
   * PrescriptionDeclineMapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DeclinePrescriptionDataMapper()

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val prescriptionDecline: PrescriptionDecline?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * Each argument is a Variable reference by name, matching the prescriptionDecline call in
       * QUERY_DOCUMENT; true marks the field as nullable.
       */
      val FIELDS = arrayOf(
        ResponseField.forObject(
          "prescriptionDecline", "prescriptionDecline",
          mapOf("declineReasonId" to
              mapOf("kind" to "Variable",
              "variableName" to "declineReasonId"), "id" to
              mapOf("kind" to "Variable",
              "variableName" to "id"), "note" to mapOf("kind" to "Variable", "variableName" to "note")),
          true, emptyList())
      )
    }
  }

  data class PrescriptionDecline(
    val __typename: String,
    val prescription: Prescription?
  ) {
    companion object {
      /**
       * PrescriptionDeclineMapper reads by index: 0 is __typename and 1 is the nested
       * prescription.
       */
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("prescription", "prescription", null, true, emptyList())
      )
    }
  }

  data class Prescription(
    val __typename: String,
    val id: String,
    val status: ApprovalRequestStatus
  ) {
    companion object {
      /**
       * PrescriptionMapper2 reads these by index, so reordering them would send a field to the
       * wrong reader; status is declared as an enum but read back as a string.
       */
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, emptyList()),
        ResponseField.forEnum("status", "status", null, false, emptyList())
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DeclinePrescription"
      }
    }

    /**
     * ${'$'} inserts a literal dollar sign for each variable name; trimMargin strips the leading
     * bars before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation DeclinePrescription(${'$'}declineReasonId: Int!, ${'$'}id: ID!, ${'$'}note: String) {
        |  prescriptionDecline(declineReasonId: ${'$'}declineReasonId, id: ${'$'}id, note: ${'$'}note) {
        |    __typename
        |    prescription {
        |      __typename
        |      id
        |      status
        |    }
        |  }
        |}""".trimMargin())
  }
}
