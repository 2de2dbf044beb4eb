/*
 * Builds a GraphQL query that fetches one user's autoshipments by id, with an optional page size,
 * and turns the JSON reply into a tree of small value classes. The caller supplies id and first,
 * and variables exposes them both as a map and through a marshaller that writes only defined
 * inputs. Request bodies are composed by OperationRequestBodyComposer from this object. Every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to walk
 * Data, User, Autoshipments, Edge and Node in that nested order. Each nested class pairs its
 * constructor with a FIELDS array that the mapper indexes by position, so the two must stay
 * aligned.
 */
package app.syvavio

import app.input.GraphQlTypes
import app.order.MiveliaDetails
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * The identity of a query is the pair id and first: equals, hashCode and toString use only these
 * two, so two instances built with the same inputs compare equal.
 */
class CustomerAutoshipsQuery(
  val id: String,
  val first: Input<Int> = Input.absent()
) : Query<CustomerAutoshipsQuery.Data, CustomerAutoshipsQuery.Data, Operation.Variables> {
    /**
     * Hands the stream to the shared response parser, which drives responseFieldMapper below; the
     * other three parse overloads all funnel into this one.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerAutoshipsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the stream-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CustomerAutoshipsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters; the ByteString
     * overload below does the same.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CustomerAutoshipsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CustomerAutoshipsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body includes the
     * full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same two flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      // first is sent only when the caller set it, so an absent Input leaves the key out entirely,
      // which is not the same as sending null. For example, CustomerAutoshipsQuery("u1") yields
      // just {id=u1}.
      if (first.defined) {
        result["first"] = first.value
      }
      return result
    }

    // Writes id as the custom ID scalar through GraphQlTypes.ID, so the scalar adapters decide its
    // wire form; first is written as an int only when it is defined, mirroring valueMap.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke(fun(writer) {
        this@CustomerAutoshipsQuery.let { op ->
          writer.writeCustom("id", GraphQlTypes.ID, op.id)
          if (op.first.defined) {
            writer.writeInt("first", op.first.value)
          }
        }
      })
    }
  }

  override fun name(): OperationName = OPERATION

  /**
   * Returns a fixed string as the operation id; nothing in this class derives it from
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String =
      "0873950bcbf3d9eda0019a33d98500f5cdb15642837b0bcb78ac662045a0f56f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Lets callers choose both flags, while the overloads above fix them at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * Reads fields by position in each class's FIELDS array. For User, Autoshipments and Edge, index
   * 0 is __typename and index 1 is the nested object or list.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader ->
      // Reads the user object together with its nested autoshipments
      val user = reader.readObject<User>(Data.FIELDS[0]) { userReader ->
        val userTypename = userReader.readString(User.FIELDS[0])!!
        // The !! after this block makes a null autoshipments object abort parsing with an
        // exception, whereas a null user simply yields Data(null).
        val autoshipments = userReader.readObject<Autoshipments>(User.FIELDS[1]) { autoshipmentsReader ->
          val autoshipmentsTypename = autoshipmentsReader.readString(Autoshipments.FIELDS[0])!!
          // A null edges list stays null, but every item in a present list is forced non-null by
          // the map step, so a null entry throws.
          val edges = autoshipmentsReader.readList<Edge>(Autoshipments.FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Edge> { edgeReader ->
              val edgeTypename = edgeReader.readString(Edge.FIELDS[0])!!
              val node = edgeReader.readObject<Node>(Edge.FIELDS[1]) { nodeReader ->
                val nodeTypename = nodeReader.readString(Node.FIELDS[0])!!
                // The fragment reader passes the node's fields to MiveliaDetails.map, and a null
                // result throws at the !!, so each parsed Node carries a MiveliaDetails.
                val miveliaDetails = nodeReader.readFragment<MiveliaDetails>(
                    Node.Fragments.FIELDS[0]) { fragmentReader ->
                  MiveliaDetails.map(fragmentReader)
                }!!
                Node(nodeTypename, Node.Fragments(miveliaDetails))
              }
              // A null node throws here because Edge requires one.
              Edge(edgeTypename, node!!)
            }
          }?.map { it!! }
          Autoshipments(autoshipmentsTypename, edges)
        }!!
        User(userTypename, autoshipments)
      }
      Data(user)
    }
  }

  /**
   * Returns the parsed Data unchanged; this query applies no wrapping.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun toString(): String = "CustomerAutoshipsQuery(id=$id, first=$first)"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CustomerAutoshipsQuery) {
      return false
    }
    return id == other.id &&
            first == other.first
  }

  /**
   * Combines the two inputs as 31 * id.hashCode() + first.hashCode(), which keeps it consistent
   * with equals when queries are used as map or cache keys.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + first.hashCode()
    return result
  }

  /**
   * edges is nullable to match the list the mapper may return as null; equality compares the list
   * element by element.
   */
  class Autoshipments(
    val __typename: String,
    val edges: List<Edge>?
  ) {
    override fun toString(): String = "Autoshipments(__typename=$__typename, edges=$edges)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Autoshipments) {
        return false
      }
      return __typename == other.__typename &&
              edges == other.edges
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null edges list contributes 0 to the hash.
      result = 31 * result + (edges?.hashCode() ?: 0)
      return result
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          emptyList()),
        ResponseField.forList("edges", "edges", null, false,
          emptyList())
      )
    }
  }

  /**
   * user is nullable, so a response whose user field is null still parses to a Data instance.
   */
  class Data(
    val user: User?
  ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    override fun toString(): String = "Data(user=$user)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return user == other.user
    }

    /**
     * Kotlin's nullable hashCode extension returns 0 when user is null.
     */
    override fun hashCode(): Int = user.hashCode()

    companion object {
      // The arguments map binds the id argument of user to the query variable id, matching
      // user(id: $id) in QUERY_DOCUMENT, and the true flag marks the field as optional.
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user",
          mapOf<String, Any>("id" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "id"
          )), true, emptyList())
      )
    }
  }

  /**
   * Unlike Data.user, autoshipments is non-null here, which the mapper enforces with !!.
   */
  class User(
    val __typename: String,
    val autoshipments: Autoshipments
  ) {
    override fun toString(): String =
        "User(__typename=$__typename, autoshipments=$autoshipments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is User) {
        return false
      }
      return __typename == other.__typename &&
              autoshipments == other.autoshipments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + autoshipments.hashCode()
      return result
    }

    companion object {
      /**
       * Binds the first argument of autoshipments to the query variable first, as in
       * autoshipments(first: $first).
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          emptyList()),
        ResponseField.forObject("autoshipments", "autoshipments",
          mapOf<String, Any>("first" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "first"
          )), false, emptyList())
      )
    }
  }

  class Edge(
    val __typename: String,
    val node: Node
  ) {
    override fun toString(): String = "Edge(__typename=$__typename, node=$node)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Edge) {
        return false
      }
      return __typename == other.__typename &&
              node == other.node
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (node?.hashCode() ?: 0)
      return result
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          emptyList()),
        ResponseField.forObject("node", "node", null, false,
          emptyList())
      )
    }
  }

  /**
   * Holds only the typename and the fragment data; the order fields live in MiveliaDetails, not on
   * Node itself.
   */
  class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "Node(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      return __typename == other.__typename &&
              fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fragments?.hashCode() ?: 0)
      return result
    }

    /**
     * Groups the fragment spreads on a node; the only one is MiveliaDetails, which the mapper
     * reads through Fragments.FIELDS[0].
     */
    class Fragments(
      val miveliaDetails: MiveliaDetails
    ) {
      override fun toString(): String = "Fragments(miveliaDetails=$miveliaDetails)"

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        return miveliaDetails == other.miveliaDetails
      }

      override fun hashCode(): Int = miveliaDetails.hashCode()

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
            "__typename", emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          emptyList()),
        ResponseField.forString("__typename", "__typename", null, false,
          emptyList())
      )
    }
  }

  companion object {
    /**
     * Gives the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String = "CustomerAutoships"
    }

    /**
     * trimMargin strips everything up to each leading pipe, and the minifier then compacts the
     * text. ${'$'} produces a literal dollar sign, so $id and $first reach the server as GraphQL
     * variables instead of being read as Kotlin templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query CustomerAutoships(${'$'}id: ID!, ${'$'}first: Int) {
        |  user(id: ${'$'}id) {
        |    __typename
        |    autoshipments(first: ${'$'}first) {
        |      __typename
        |      edges {
        |        __typename
        |        node {
        |          __typename
        |          ...MiveliaDetails
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment MiveliaDetails on MiveliaType {
        |  __typename
        |  id
        |  displayId
        |  recurringDate
        |  previousOrderDate
        |  frequency
        |  active
        |  items {
        |    __typename
        |    lastShipment {
        |      __typename
        |      item {
        |        __typename
        |        thumbnailUrl
        |      }
        |      variant {
        |        __typename
        |        images {
        |          __typename
        |          url
        |        }
        |      }
        |    }
        |  }
        |}""".trimMargin())
  }
}
