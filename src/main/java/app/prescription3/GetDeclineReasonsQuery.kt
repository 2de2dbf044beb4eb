/*
 * Describes the GraphQL query that fetches the list of decline reasons, each with an integer id
 * and display text. It takes no variables, so every instance sends the same document with
 * EMPTY_VARIABLES. OperationRequestBodyComposer composes the requests. Replies go through
 * SimpleOperationResponseParser, which calls GetDeclineReasonsDataMapper, then
 * DeclineReasonElementMapper and DeclineReasonMapper for each list element, against the FIELDS
 * arrays below.
 */
package app.prescription3

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * A plain class, so two instances compare by identity even though they describe the same request.
 */
class GetDeclineReasonsQuery : Query<GetDeclineReasonsQuery.Data, GetDeclineReasonsQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDeclineReasonsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and reuses the stream overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDeclineReasonsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDeclineReasonsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetDeclineReasonsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to no automatic persisted query and a body that carries the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = "0be1d7ae8977e502f88b2b296b315dee0a260e6267e507a7fb4f1f1fcef7def9"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Nothing to marshal, because the query declares no variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetDeclineReasonsDataMapper()

  /**
   * The parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val rxRequestDeclineReasons: List<RxRequestDeclineReason>?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    companion object {
      /**
       * true marks the list itself as nullable; GetDeclineReasonsDataMapper forces its elements
       * non-null.
       */
      val FIELDS = arrayOf(
        ResponseField.forList("rxRequestDeclineReasons", "rxRequestDeclineReasons", null, true, emptyList())
      )
    }
  }

  data class RxRequestDeclineReason(
    val __typename: String,
    val id: Int,
    val display: String
  ) {
    companion object {
      /**
       * DeclineReasonMapper reads by index, so this order (__typename, id, display) must match its
       * constructor arguments.
       */
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forInt("id", "id", null, false, emptyList()),
        ResponseField.forString("display", "display", null, false, emptyList())
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetDeclineReasons"
      }
    }

    /**
     * trimMargin drops the leading bars before minify compacts the document that is sent when
     * withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetDeclineReasons {
        |  rxRequestDeclineReasons {
        |    __typename
        |    id
        |    display
        |  }
        |}""".trimMargin())
  }
}
