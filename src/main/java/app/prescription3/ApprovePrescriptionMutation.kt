package app.prescription3

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import app.input.ApprovalRequestStatus
import app.input.GraphQlTypes
import app.input.VetInput

/**
 * Equality and hashCode cover etag, id and vet together.
 */
class ApprovePrescriptionMutation(
    val etag: String,
    val id: String,
    val vet: VetInput
) : Mutation<ApprovePrescriptionMutation.Data, ApprovePrescriptionMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ApprovePrescriptionMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ApprovePrescriptionMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ApprovePrescriptionMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<ApprovePrescriptionMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        /**
         * This identifies the operation alongside QUERY_DOCUMENT. Keep the two in step whenever
         * the document changes.
         */
        const val OPERATION_ID: String = "26e8583592ccb65c99e6afebba78a4dc25a5cfc94a660cb9d4fa85075a718b76"

        /**
         * Only __typename, id and status of the prescription are selected. The Prescription FIELDS
         * must list the same names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ApprovePrescription(\$etag: String!, \$id: ID!, \$vet: VetInput!) {\n  prescriptionApprove(etag: \$etag, id: \$id, vet: \$vet) {\n    __typename\n    prescription {\n      __typename\n      id\n      status\n    }\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ApprovePrescription"
            }
        }
    }

    override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseMapper()
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun toString(): String {
    return "ApprovePrescriptionMutation(etag=" + etag + ", id=" + id + ", " +
        "vet=" + vet + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is ApprovePrescriptionMutation) {
      return (this.etag == other.etag) && (this.id == other.id) &&
          (this.vet == other.vet)
    }
    return false
  }

  override fun hashCode(): Int {
    // For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
    var result = etag.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + vet.hashCode()
    return result
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The names etag, id and vet must match the $-variables in QUERY_DOCUMENT.
          writer.writeString("etag", etag)
          // id is written with the ID custom type, not as a plain string.
          writer.writeCustom("id", GraphQlTypes.ID, id)
          writer.writeObject("vet", vet.marshaller())
        }
      }

    }

    // Insertion order mirrors the marshaller: etag, then id, then vet.
    override fun valueMap(): Map<String, Any?> {
      return LinkedHashMap<String, Any>().apply {
        put("etag", etag)
        put("id", id)
        put("vet", vet)
      }

    }
  }

  class Data(
    val prescriptionApprove: PrescriptionApprove?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * Each argument refers to the variable of the same name. Renaming a variable means changing
       * it here, in the marshaller and in the map.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("prescriptionApprove", "prescriptionApprove", mapOf("etag" to mapOf("kind" to "Variable",
            "variableName" to "etag"), "id" to mapOf("kind" to "Variable",
            "variableName" to "id"), "vet" to mapOf("kind" to "Variable",
            "variableName" to "vet")), true, emptyList()
          )
      )
    }
    
    override fun toString(): String = "Data(prescriptionApprove=$prescriptionApprove)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return prescriptionApprove == other.prescriptionApprove
    }

    override fun hashCode(): Int {
      // A null result hashes to 0.
      return prescriptionApprove?.hashCode() ?: 0
    }
  }

  /**
   * status is declared as an ENUM, and all three fields are non-optional.
   */
  data class Prescription(
    val __typename: String,
    val id: String,
    val status: ApprovalRequestStatus
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList()),
          ResponseField.forEnum("status", "status", emptyMap(), false, emptyList())
      )
    }
    
  }

  data class PrescriptionApprove(
    val __typename: String,
    val prescription: Prescription?
  ) {
    companion object {
      /**
       * prescription is optional, so PrescriptionApprove.prescription may be null.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forObject("prescription", "prescription", emptyMap(), true, emptyList())
      )
    }
    
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // prescriptionApprove is declared optional in Data.FIELDS, so it may be null.
      val prescriptionApprove = reader.readObject(Data.FIELDS[0], PrescriptionApproveReader)
      return Data(prescriptionApprove)
    }
  }
}
