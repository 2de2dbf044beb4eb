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
import app.input.GraphQlTypes
import app.input.OrderCreateFromPrescriptionsInput
import app.input.OrderCreateFromPrescriptionsInputMarshaller

/**
 * Equality and hashCode depend only on input, so two mutations with equal inputs are equal.
 */
class OrderCreateFromPrescriptionsMutation(
    val input: OrderCreateFromPrescriptionsInput
) : Mutation<OrderCreateFromPrescriptionsMutation.Data, OrderCreateFromPrescriptionsMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrderCreateFromPrescriptionsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OrderCreateFromPrescriptionsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<OrderCreateFromPrescriptionsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<OrderCreateFromPrescriptionsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        /**
         * This identifies the operation alongside QUERY_DOCUMENT. Keep the two in step whenever
         * the document text changes.
         */
        const val OPERATION_ID: String = "9039f59ac0fce97998a1732582b814ba4b1ea593d86322ca1f471dc54cf4b7de"

        /**
         * The document passes through d_2.H. Its selected fields must match the names in the
         * FIELDS arrays below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation OrderCreateFromPrescriptions(\$input: OrderCreateFromPrescriptionsInput!) {\n  orderCreateFromPrescriptions(input: \$input) {\n    __typename\n    id\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "OrderCreateFromPrescriptions"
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

  /**
   * The parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun toString(): String {
    return "OrderCreateFromPrescriptionsMutation(input=" + input + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is OrderCreateFromPrescriptionsMutation) {
      return input == other.input
    }
    return false
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The key "input" must match $input in the document and the variableName in Data.FIELDS.
          writer.writeObject("input", OrderCreateFromPrescriptionsInputMarshaller(input))
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      return LinkedHashMap<String, Any>().apply {
        // This holds the same single key as the marshaller, in a LinkedHashMap.
        put("input", input)
      }
    }
  }

  class Data(
    val orderCreateFromPrescriptions: OrderCreateFromPrescriptions?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * The trailing true marks the field optional, which is why Data holds a nullable value.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
        ResponseField.Type.OBJECT,
        "orderCreateFromPrescriptions",
        "orderCreateFromPrescriptions",
        mapOf("input" to mapOf("kind" to "Variable",
            "variableName" to "input")), true, emptyList()
          )
      )
    }
    
    override fun toString(): String =
        "Data(orderCreateFromPrescriptions=$orderCreateFromPrescriptions)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return orderCreateFromPrescriptions == other.orderCreateFromPrescriptions
    }

    override fun hashCode(): Int {
      // A null result hashes to 0.
      return orderCreateFromPrescriptions?.hashCode() ?: 0
    }
  }

  class OrderCreateFromPrescriptions(
    val __typename: String,
    val id: String
  ) {
    companion object {
      /**
       * Both fields are marked non-optional, matching the !! reads in
       * OrderCreateFromPrescriptionsReader. id uses the ID custom type.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList())
      )
    }
    
    override fun toString(): String = "OrderCreateFromPrescriptions(__typename=$__typename, id=$id)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderCreateFromPrescriptions) return false

      return __typename == other.__typename && id == other.id
    }

    override fun hashCode(): Int {
      // For example, a __typename hash of 5 and an id hash of 2 give 5*31+2 = 157.
      return __typename.hashCode() * 31 + id.hashCode()
    }
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // FIELDS[0] is the only top-level field. It is read through
      // OrderCreateFromPrescriptionsReader.
      val orderCreateFromPrescriptions = reader.readObject(Data.FIELDS[0], OrderCreateFromPrescriptionsReader)
      return Data(orderCreateFromPrescriptions)
    }
  }
}
