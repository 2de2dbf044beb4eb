/*
 * Describes the RefreshToken mutation: it carries one refresh token, exposes it both as a variable
 * map and as a writer callback, and supplies the request text, operation name and reply mapper.
 * RefreshTokenMutationMapper reads the single tokenRefresh field through TokenRefreshReader, which
 * fills RefreshTokenTokenRefresh from its FIELDS array by index and reads the user object with
 * AccountDataMapper. The nested classes are value holders whose equals and hashCode cover every
 * stored property. Selections in QUERY_DOCUMENT, the order of each FIELDS array and the readers'
 * indices have to line up.
 */
package app.account3

import app.order.CurrentUserDetails
import e1.*

class RefreshTokenMutation(val refreshToken: String) : c1.k<RefreshTokenMutation.Data, RefreshTokenMutation.Data, c1.l_2.b_2> {
    // @Transient keeps Java serialization from writing this anonymous object, which refers back to
    // this instance's refreshToken.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {

        // A fresh single-entry map on each call, so a caller changing it does not affect this
        // mutation; the key matches the variableName in Data.FIELDS.
        override fun c(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["refreshToken"] = this@RefreshTokenMutation.refreshToken
            return result
        }

        // A new callback per call; when run, it hands refreshToken to writer.f under the same key
        // that c() uses.
        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    writer.f("refreshToken", this@RefreshTokenMutation.refreshToken)
                }
            }
        }
    }

    // A fixed constant that reads no property, so every RefreshTokenMutation returns the same
    // value.
    override fun b(): String {
        return "ce6c831268d2a13319c7de4d6683dac116680381192c3eefbb2b06c743f340b5"
    }

    override fun e(): String {
        return QUERY_DOCUMENT
    }

    // A shared instance whose a() returns "RefreshToken", the name declared in QUERY_DOCUMENT.
    override fun a(): c1.m_2 {
        return OPERATION_NAME
    }

    // Identity mapping: both type parameters are Data, so the parsed Data comes back unchanged.
    override fun g(data: Data): Data {
        return data
    }

    // Returns the same variables object on each call, not a copy.
    override fun f(): c1.l_2.b_2 {
        return variables
    }

    // A new stateless mapper per call.
    override fun c(): e1.k<Data> {
        return RefreshTokenMutationMapper()
    }

    // Passes this mutation and all three arguments unchanged to a.c_2.A.
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun toString(): String {
        return "RefreshTokenMutation(" + "refreshToken=" + this.refreshToken + ")"
    }

    // Equal exactly when the refresh tokens match as strings.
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

    // Only the token feeds the hash, matching equals, so equal mutations always hash alike.
    override fun hashCode(): Int {
        return this.refreshToken.hashCode()
    }

    // Root of the reply; tokenRefresh is nullable, and a null value hashes to 0.
    class Data(tokenRefresh: RefreshTokenTokenRefresh?) : c1.l_2.a_2 {
        val tokenRefresh: RefreshTokenTokenRefresh? = tokenRefresh

        override fun toString(): String {
            return "Data(" + "tokenRefresh=" + this.tokenRefresh + ")"
        }

        /**
         * There is no identity test, but == on tokenRefresh gives the same result and also handles
         * null on both sides.
         */
        override fun equals(other: Any?): Boolean {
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
             * One entry for tokenRefresh, read by the mapper as FIELDS[0]; its argument points at
             * the variable named refreshToken, the key c() and b() supply.
             */
            val FIELDS = arrayOf(c1.p_2(c1.p_2.e.OBJECT, "tokenRefresh", "tokenRefresh", mapOf("refreshToken" to mapOf("kind" to "Variable", "variableName" to "refreshToken")), true, emptyList()))
        }
    }

    // Holds the tokenRefresh payload; all properties are nullable, but TokenRefreshReader forces
    // __typename non-null.
    class RefreshTokenTokenRefresh(__typename: String?, token: String?, refreshToken: String?, user: RefreshTokenUser?) {
        companion object {
            /**
             * Order matters: TokenRefreshReader reads index 0 __typename, 1 token, 2 refreshToken
             * and 3 user, as listed in the tokenRefresh selection of QUERY_DOCUMENT.
             */
            val FIELDS = arrayOf(c1.p_2.g.h("__typename", "__typename", null, false), c1.p_2.g.h("token", "token", null, true), c1.p_2.g.h("refreshToken", "refreshToken", null, true), c1.p_2.g.g("user", "user", null, true, null))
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

        /**
         * Folds the four fields in declaration order with multiplier 31, null counting as 0; for
         * example hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
         */
        override fun hashCode(): Int {
            var h = if (this.__typename == null) 0 else this.__typename.hashCode()
            h = h * 31 + (if (this.token == null) 0 else this.token.hashCode())
            h = h * 31 + (if (this.refreshToken == null) 0 else this.refreshToken.hashCode())
            h = h * 31 + (if (this.user == null) 0 else this.user.hashCode())
            return h
        }
    }

    // Holds the user object: its type name plus the CurrentUserDetails fragment wrapped in
    // Fragments.
    class RefreshTokenUser(__typename: String?, fragments: Fragments?) {
        companion object {
            val FIELDS = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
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
         * Groups the fragment data of the user as a CurrentUserDetails value.
         */
        class Fragments(currentUserDetails: CurrentUserDetails?) {
            companion object {
                /**
                 * A FRAGMENT-kind entry keyed on __typename, the same shape as the one in
                 * CreateTokenMutation.
                 */
                val FIELDS = arrayOf(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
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
         * The request declares $refreshToken, matching the variable key; the tokenRefresh
         * selection follows RefreshTokenTokenRefresh.FIELDS, and the user selection spreads the
         * CurrentUserDetails fragment defined later in the same string. The text goes through
         * a.d_2.H once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation RefreshToken(\$refreshToken: String!) {\n"  + "  tokenRefresh(refreshToken: \$refreshToken) {\n"  + "    __typename\n"  + "    token\n"  + "    refreshToken\n"  + "    user {\n"  + "      __typename\n"  + "      ...CurrentUserDetails\n"  + "    }\n"  + "  }\n"  + "}\n"  + "fragment CurrentUserDetails on User {\n"  + "  __typename\n"  + "  id\n"  + "  email\n"  + "  isVet\n"  + "  isStaff\n"  + "  firstName\n"  + "  lastName\n"  + "  needsPIN\n"  + "  permissions {\n"  + "    __typename\n"  + "    code\n"  + "    name\n"  + "  }\n"  + "  preference {\n"  + "    __typename\n"  + "    name\n"  + "    value\n"  + "  }\n"  + "  capabilities {\n"  + "    __typename\n"  + "    id\n"  + "    name\n"  + "    actions\n"  + "  }\n"  + "}")
        /**
         * One shared instance; its name matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "RefreshToken"
            }
        }
    }

    // Entry point for parsing the reply: reads Data.FIELDS[0] with TokenRefreshReader and wraps
    // the result in Data.
    class RefreshTokenMutationMapper : e1.k<Data> {
        override fun a(responseReader: e1.l_2): Data {
            return Data(responseReader.b(Data.FIELDS[0], TokenRefreshReader))
        }
    }
}
