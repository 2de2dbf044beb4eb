package app.account3
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

import app.order.CurrentUserDetails

/**
 * Mutation with a single refreshToken variable. Equality and hashing depend on that value alone.
 */
class RefreshTokenMutation(val refreshToken: String) : Mutation<RefreshTokenMutation.Data, RefreshTokenMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshTokenMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshTokenMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RefreshTokenMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<RefreshTokenMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // The key must match $refreshToken in QUERY_DOCUMENT and the variableName in
            // Data.FIELDS.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["refreshToken"] = this@RefreshTokenMutation.refreshToken
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Writes the same value as c(). Both must change together when a variable is
                 * added.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("refreshToken", this@RefreshTokenMutation.refreshToken)
                }
            }
        }
    }

    override fun operationId(): String {
        return "ce6c831268d2a13319c7de4d6683dac116680381192c3eefbb2b06c743f340b5"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The response is returned unchanged because both type parameters are Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return RefreshTokenMutationMapper()
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun toString(): String {
        return "RefreshTokenMutation(" + "refreshToken=" + this.refreshToken + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is RefreshTokenMutation) {
            val actual = other
            return this.refreshToken == actual.refreshToken
        }
        return false
    }

    override fun hashCode(): Int {
        // refreshToken is non-null, so no null branch is needed.
        return this.refreshToken.hashCode()
    }

    /**
     * tokenRefresh is nullable, so a null result still yields a Data.
     */
    class Data(tokenRefresh: RefreshTokenTokenRefresh?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        val tokenRefresh: RefreshTokenTokenRefresh? = tokenRefresh

        override fun toString(): String {
            return "Data(" + "tokenRefresh=" + this.tokenRefresh + ")"
        }

        override fun equals(other: Any?): Boolean {
            // Two Data values are equal when their tokenRefresh values are equal, and two null
            // values also count as equal.
            return if (other is Data) {
                val actual = other
                if (this.tokenRefresh == actual.tokenRefresh) {
                    true
                } else false
            } else false
        }

        override fun hashCode(): Int {
            return if (this.tokenRefresh != null) this.tokenRefresh.hashCode() else 0
        }

        companion object {
            /**
             * Binds the tokenRefresh argument to the refreshToken variable by name.
             */
            val FIELDS = arrayOf(ResponseField.forObject("tokenRefresh", "tokenRefresh", mapOf("refreshToken" to mapOf("kind" to "Variable", "variableName" to "refreshToken")), true, emptyList()))
        }
    }

    /**
     * Unlike CreateTokenTokenCreate, this has no errors field.
     */
    class RefreshTokenTokenRefresh(__typename: String?, token: String?, refreshToken: String?, user: RefreshTokenUser?) {
        companion object {
            /**
             * TokenRefreshReader reads these entries by index: 0 __typename, 1 token, 2
             * refreshToken, 3 user. Reordering them breaks the reader.
             */
            val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("token", "token", null, true, null), ResponseField.forString("refreshToken", "refreshToken", null, true, null), ResponseField.forObject("user", "user", null, true, null))
        }
        val __typename: String? = __typename
        val token: String? = token
        val refreshToken: String? = refreshToken
        val user: RefreshTokenUser? = user

        override fun toString(): String {
            return "TokenRefresh(" + "__typename=" + this.__typename + ", " + "token=" + this.token + ", " + "refreshToken=" + this.refreshToken + ", " + "user=" + this.user + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is RefreshTokenTokenRefresh) {
                val actual = other
                return (this.__typename == actual.__typename) && (this.token == actual.token) && (this.refreshToken == actual.refreshToken) && (this.user == actual.user)
            }
            return false
        }

        override fun hashCode(): Int {
            // Null fields contribute 0. The fold order is __typename, token, refreshToken, user.
            var h = if (this.__typename == null) 0 else this.__typename.hashCode()
            h = h * 31 + (if (this.token == null) 0 else this.token.hashCode())
            h = h * 31 + (if (this.refreshToken == null) 0 else this.refreshToken.hashCode())
            h = h * 31 + (if (this.user == null) 0 else this.user.hashCode())
            return h
        }
    }

    class RefreshTokenUser(__typename: String?, fragments: Fragments?) {
        companion object {
            /**
             * Only index 0 is read directly.
             */
            val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
        val __typename: String? = __typename
        val fragments: Fragments? = fragments

        override fun toString(): String {
            return "User(" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is RefreshTokenUser) {
                val actual = other
                return (this.__typename == actual.__typename) && (this.fragments == actual.fragments)
            }
            return false
        }

        override fun hashCode(): Int {
            var h = if (this.__typename == null) 0 else this.__typename.hashCode()
            h = h * 31 + (if (this.fragments == null) 0 else this.fragments.hashCode())
            return h
        }

        /**
         * Holds the CurrentUserDetails fragment spread inside user.
         */
        class Fragments(currentUserDetails: CurrentUserDetails?) {
            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
            val currentUserDetails: CurrentUserDetails? = currentUserDetails

            override fun toString(): String {
                return "Fragments(" + "currentUserDetails=" + this.currentUserDetails + ")"
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other is Fragments) {
                    val actual = other
                    return this.currentUserDetails == actual.currentUserDetails
                }
                return false
            }

            override fun hashCode(): Int {
                return if (this.currentUserDetails == null) 0 else this.currentUserDetails.hashCode()
            }
        }
    }

    companion object {
        /**
         * The fragment is repeated here because this document is sent on its own. $refreshToken is
         * String!, which matches the non-null constructor parameter.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RefreshToken(\$refreshToken: String!) {\n"  + "  tokenRefresh(refreshToken: \$refreshToken) {\n"  + "    __typename\n"  + "    token\n"  + "    refreshToken\n"  + "    user {\n"  + "      __typename\n"  + "      ...CurrentUserDetails\n"  + "    }\n"  + "  }\n"  + "}\n"  + "fragment CurrentUserDetails on User {\n"  + "  __typename\n"  + "  id\n"  + "  email\n"  + "  isVet\n"  + "  isStaff\n"  + "  firstName\n"  + "  lastName\n"  + "  needsPIN\n"  + "  permissions {\n"  + "    __typename\n"  + "    code\n"  + "    name\n"  + "  }\n"  + "  preference {\n"  + "    __typename\n"  + "    name\n"  + "    value\n"  + "  }\n"  + "  capabilities {\n"  + "    __typename\n"  + "    id\n"  + "    name\n"  + "    actions\n"  + "  }\n"  + "}")
        /**
         * Same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RefreshToken"
            }
        }
    }

    class RefreshTokenMutationMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            // Reads the only top-level field, FIELDS[0], with TokenRefreshReader.
            return Data(responseReader.readObject(Data.FIELDS[0], TokenRefreshReader))
        }
    }
}
