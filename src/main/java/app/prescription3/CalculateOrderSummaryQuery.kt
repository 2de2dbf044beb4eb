/*
 * Describes a GraphQL query that sends one order summary input and turns the reply into a Data
 * object holding the calculated price summary. On the request side, variables() exposes the input
 * both as a name-to-value map and through a marshaller that writes it with
 * OrderSummaryInputWriter. Every composeRequestBody overload hands this operation to
 * OperationRequestBodyComposer. On the response side, all four parse overloads end in
 * SimpleOperationResponseParser, which gets this operation and so uses responseFieldMapper() to
 * read Data.FIELDS[0]. The query text and operation name are built once in the companion object
 * and shared by every instance.
 */
package app.prescription3

import app.input.OrderSummaryInput
import app.input.OrderSummaryInputWriter
import app.order.OrderPriceSummary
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
 * The input is nullable here, but the query text declares it as OrderSummaryInput! and the
 * marshaller dereferences it, so it must be set before the request body is composed.
 */
data class CalculateOrderSummaryQuery(val input: OrderSummaryInput?) :
    Query<CalculateOrderSummaryQuery.Data, CalculateOrderSummaryQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateOrderSummaryQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so they can go through the BufferedSource overload
     * above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateOrderSummaryQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CalculateOrderSummaryQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CalculateOrderSummaryQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersist and true for withoutAutoPersist, the same two flags that the
     * three-argument overload below takes from its caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = "a31f7f1aba86753318baad6700dcf4888d4976e3105404d7b13aecd945baec2c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@CalculateOrderSummaryQuery.input
    }

    // Writes the input as a nested object named input; a null input throws NullPointerException at
    // this point.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", OrderSummaryInputWriter(this@CalculateOrderSummaryQuery.input!!))
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CalculateOrderSummaryQueryMapper()

  override fun composeRequestBody(
    autoPersist: Boolean,
    withoutAutoPersist: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withoutAutoPersist, scalarTypeAdapters)

  /**
   * The reply field is optional, so calculateOrderSummary can be null. The marshaller writes no
   * fields, so Data is not written back out.
   */
  data class Data(val calculateOrderSummary: CalculateOrderSummary?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * Declares calculateOrderSummary with its input argument bound to the variable named input;
       * the true flag marks the field optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("calculateOrderSummary", "calculateOrderSummary", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, emptyList<ResponseField.Condition>())
      )
    }
  }

  data class CalculateOrderSummary(val `__typename`: String, val fragments: Fragments) {
    data class Fragments(val orderPriceSummary: OrderPriceSummary) {
      override fun toString(): String = "Fragments(orderPriceSummary=$orderPriceSummary)"

      override fun hashCode(): Int = orderPriceSummary.hashCode()

      /**
       * Equality and hashCode both depend only on orderPriceSummary, so two Fragments with equal
       * summaries match.
       */
      override fun equals(other: Any?): Boolean = this === other || other is Fragments
          && this.orderPriceSummary == other.orderPriceSummary

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList<ResponseField.Condition>())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false,
              emptyList<ResponseField.Condition>()),
          ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false,
              emptyList<ResponseField.Condition>())
      )
    }
  }

  /**
   * Reads only Data.FIELDS[0] and passes NodeReader.INSTANCE to turn that object into a
   * CalculateOrderSummary.
   */
  class CalculateOrderSummaryQueryMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data =
        Data(reader.readObject<CalculateOrderSummary>(Data.FIELDS[0], NodeReader.INSTANCE))
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CalculateOrderSummary"
    }

    /**
     * Minified once when the companion loads. trimMargin drops the | margins, and ${'$'} yields a
     * literal dollar sign so Kotlin does not interpolate the variable. The OrderPriceSummary and
     * Money fragments are sent with the query, asking for currency and amount of total, subtotal,
     * salesTax and shippingPrice.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query CalculateOrderSummary(${'$'}input: OrderSummaryInput!) {
    |  calculateOrderSummary(input: ${'$'}input) {
    |    __typename
    |    ...OrderPriceSummary
    |  }
    |}
    |fragment OrderPriceSummary on OrderSummary {
    |  __typename
    |  total {
    |    __typename
    |    ...Money
    |  }
    |  subtotal {
    |    __typename
    |    ...Money
    |  }
    |  salesTax {
    |    __typename
    |    ...Money
    |  }
    |  shippingPrice {
    |    __typename
    |    ...Money
    |  }
    |}
    |fragment Money on Money {
    |  __typename
    |  currency
    |  amount
    |}
    """.trimMargin())

  }

}
