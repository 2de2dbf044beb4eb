/*
 * Describes the CreateToken mutation: it carries an email and password, exposes them both as a
 * variable map and as a writer callback, and supplies the request text, operation name and reply
 * mapper. A reply is parsed top-down: CreateTokenMutationMapper reads the single tokenCreate field
 * with TokenCreateReader, which fills CreateTokenTokenCreate from its FIELDS array by index and
 * hands errors and user to their own readers. The nested classes are value holders whose equals
 * and hashCode cover every stored property. Selections in QUERY_DOCUMENT, the order of each FIELDS
 * array and the readers' indices have to line up.
 */
package app.account3

import app.order.CurrentUserDetails
import e1.*

class CreateTokenMutation(val email: String, val password: String) : c1.k<CreateTokenMutation.Data, CreateTokenMutation.Data, c1.l_2.b_2> {
    // @Transient keeps Java serialization from writing this anonymous object, which refers back to
    // this instance's email and password.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {

        // A LinkedHashMap keeps email before password when iterated, the same order b() writes
        // them; each call builds a fresh map, so a caller changing it does not affect this
        // mutation.
        override fun c(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["email"] = this@CreateTokenMutation.email
            result["password"] = this@CreateTokenMutation.password
            return result
        }

        // A new callback per call; when run, it hands email and then password to writer.f under
        // the same keys used by c() and by the variableName entries in Data.FIELDS.
        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    writer.f("email", this@CreateTokenMutation.email)
                    writer.f("password", this@CreateTokenMutation.password)
                }
            }
        }
    }

    // A fixed constant that reads no property, so every CreateTokenMutation returns the same
    // value.
    override fun b(): String {
        return "8fb738b07155a000ed297e14f8265db94793d8b044de3b163d91fd6054e6101e"
    }

    override fun e(): String {
        return QUERY_DOCUMENT
    }

    // A shared instance whose a() returns "CreateToken", the name declared in QUERY_DOCUMENT.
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

    // A new mapper per call; it holds no state, so any instance parses the same way.
    override fun c(): e1.k<Data> {
        return CreateTokenMutationMapper()
    }

    // Passes this mutation and all three arguments unchanged to a.c_2.A; nothing is computed here.
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // The password is replaced by "****" so the text shows only the email; equals and hashCode
    // still use the real password.
    override fun toString(): String {
        return "CreateTokenMutation(" + "email=" + this.email + ", " + "password=" + "****" + ")"
    }

    // Equal only when both email and password match as strings; the identity test just returns
    // early for the same object.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is CreateTokenMutation) {
            val actual = other
            return (this.email == actual.email) && (this.password == actual.password)
        }
        return false
    }

    // Combines the two hashes with multiplier 31, matching the fields equals compares: email hash
    // 5 and password hash 7 give 5*31+7 = 162; larger values wrap on Int overflow.
    override fun hashCode(): Int {
        var h = this.email.hashCode()
        h = h * 31 + this.password.hashCode()
        return h
    }

    // Root of the reply; tokenCreate is nullable, and equals and hashCode treat null as a normal
    // value.
    class Data(tokenCreate: CreateTokenTokenCreate?) : c1.l_2.a_2 {
        val tokenCreate: CreateTokenTokenCreate? = tokenCreate

        override fun toString(): String {
            return "Data(" + "tokenCreate=" + this.tokenCreate + ")"
        }

        /**
         * There is no identity test here, but the result is the same, since == on tokenCreate also
         * handles null on both sides.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Data) {
                val actual = other
                if (this.tokenCreate == actual.tokenCreate) {
                    true
                } else false
            } else false
        }

        /**
         * Null hashes to 0, so two Data with null tokenCreate are equal and hash alike.
         */
        override fun hashCode(): Int {
            return if (this.tokenCreate != null) this.tokenCreate.hashCode() else 0
        }

        companion object {
            /**
             * One entry for tokenCreate, read by the mapper as FIELDS[0]; its argument map points
             * at variables named email and password, the keys that c() and b() supply, so renaming
             * a variable means changing both places.
             */
            val FIELDS = arrayOf(c1.p_2(c1.p_2.e.OBJECT, "tokenCreate", "tokenCreate", mapOf("email" to mapOf("kind" to "Variable", "variableName" to "email"), "password" to mapOf("kind" to "Variable", "variableName" to "password")), true, emptyList()))
        }
    }

    // Holds the tokenCreate payload; all properties are nullable, though TokenCreateReader applies
    // !! to __typename and so never passes null for it.
    class CreateTokenTokenCreate(__typename: String?, token: String?, refreshToken: String?, errors: List<CreateTokenError?>?, user: CreateTokenUser?) {
        companion object {
            /**
             * Order matters: TokenCreateReader reads index 0 __typename, 1 token, 2 refreshToken,
             * 3 errors as a list and 4 user as an object, the same order as the tokenCreate
             * selection in QUERY_DOCUMENT.
             */
            val FIELDS = arrayOf(c1.p_2.g.h("__typename", "__typename", null, false), c1.p_2.g.h("token", "token", null, true), c1.p_2.g.h("refreshToken", "refreshToken", null, true), c1.p_2.g.f("errors", "errors", null, true), c1.p_2.g.g("user", "user", null, true, null))
        }
        val __typename: String? = __typename
        val token: String? = token
        val refreshToken: String? = refreshToken
        val user: CreateTokenUser? = user
        /**
         * The list may be null and its elements are typed nullable.
         */
        val errors: List<CreateTokenError?>? = errors

        override fun toString(): String {
            return "TokenCreate(" + "__typename=" + this.__typename + ", " + "token=" + this.token + ", " + "refreshToken=" + this.refreshToken + ", " + "errors=" + this.errors + ", " + "user=" + this.user + ")"
        }

        /**
         * Compares all five properties; user is checked before errors, which changes only
         * evaluation order, not the result.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is CreateTokenTokenCreate) {
                val actual = other
                return (this.__typename == actual.__typename) && (this.token == actual.token) && (this.refreshToken == actual.refreshToken) && (this.user == actual.user) && (this.errors == actual.errors)
            }
            return false
        }

        /**
         * Folds the fields in the order __typename, token, refreshToken, errors, user with
         * multiplier 31, null counting as 0; this differs from declaration order but still uses
         * exactly the fields equals compares, so the two stay consistent.
         */
        override fun hashCode(): Int {
            var h = if (this.__typename == null) 0 else this.__typename.hashCode()
            h = h * 31 + (if (this.token == null) 0 else this.token.hashCode())
            h = h * 31 + (if (this.refreshToken == null) 0 else this.refreshToken.hashCode())
            h = h * 31 + (if (this.errors == null) 0 else this.errors.hashCode())
            h = h * 31 + (if (this.user == null) 0 else this.user.hashCode())
            return h
        }
    }

    // Holds the user object: its type name plus the CurrentUserDetails fragment wrapped in
    // Fragments.
    class CreateTokenUser(__typename: String?, fragments: Fragments?) {
        companion object {
            /**
             * CreateTokenUserReader reads index 0 of this array for the type name; the fragment is
             * read through Fragments.FIELDS[0].
             */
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
            if (other is CreateTokenUser) {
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
         * Groups the fragment data of the user; currentUserDetails holds what
         * CurrentUserDetailsReader returns.
         */
        class Fragments(currentUserDetails: CurrentUserDetails?) {
            companion object {
                /**
                 * A FRAGMENT-kind entry keyed on __typename, which CreateTokenUserReader passes to
                 * readFragment together with CurrentUserDetailsReader.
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

    // One entry of tokenCreate.errors: the type name plus an optional message and field name.
    class CreateTokenError(__typename: String?, message: String?, field: String?) {
        companion object {
            /**
             * Read by index in CreateTokenErrorReader: 0 __typename, forced non-null there, 1
             * message, 2 field.
             */
            val FIELDS = arrayOf(c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), c1.p_2(c1.p_2.e.STRING, "message", "message", emptyMap(), true, emptyList()), c1.p_2(c1.p_2.e.STRING, "field", "field", emptyMap(), true, emptyList()))
        }
        val __typename: String? = __typename
        val message: String? = message
        val field: String? = field

        override fun toString(): String {
            return "Error(" + "__typename=" + this.__typename + ", " + "message=" + this.message + ", " + "field_=" + this.field + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is CreateTokenError) {
                val actual = other
                return (this.__typename == actual.__typename) && (this.message == actual.message) && (this.field == actual.field)
            }
            return false
        }

        /**
         * Same 31-multiplier fold as the other holders, nulls counting as 0, over the three fields
         * equals compares.
         */
        override fun hashCode(): Int {
            var h = if (this.__typename == null) 0 else this.__typename.hashCode()
            h = h * 31 + (if (this.message == null) 0 else this.message.hashCode())
            h = h * 31 + (if (this.field == null) 0 else this.field.hashCode())
            return h
        }
    }

    companion object {
        /**
         * The request declares $email and $password, matching the variable keys; the tokenCreate
         * selection lists the same fields in the same order as CreateTokenTokenCreate.FIELDS, and
         * the user selection spreads the CurrentUserDetails fragment defined later in the same
         * string. The concatenated text goes through a.d_2.H once, when the companion is
         * initialized.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation CreateToken(\$email: String!, \$password: String!) {\n"  + "  tokenCreate(email: \$email, password: \$password) {\n"  + "    __typename\n"  + "    token\n"  + "    refreshToken\n"  + "    errors {\n"  + "      __typename\n"  + "      message\n"  + "      field\n"  + "    }\n"  + "    user {\n"  + "      __typename\n"  + "      ...CurrentUserDetails\n"  + "    }\n"  + "  }\n"  + "}\n"  + "fragment CurrentUserDetails on User {\n"  + "  __typename\n"  + "  id\n"  + "  email\n"  + "  isVet\n"  + "  isStaff\n"  + "  firstName\n"  + "  lastName\n"  + "  needsPIN\n"  + "  permissions {\n"  + "    __typename\n"  + "    code\n"  + "    name\n"  + "  }\n"  + "  preference {\n"  + "    __typename\n"  + "    name\n"  + "    value\n"  + "  }\n"  + "  capabilities {\n"  + "    __typename\n"  + "    id\n"  + "    name\n"  + "    actions\n"  + "  }\n"  + "}")
        /**
         * One shared instance; its name matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "CreateToken"
            }
        }
    }

    // Entry point for parsing the reply: reads Data.FIELDS[0] with TokenCreateReader and wraps the
    // result in Data.
    class CreateTokenMutationMapper : e1.k<Data> {
        override fun a(responseReader: e1.l_2): Data {
            return Data(responseReader.b(Data.FIELDS[0], TokenCreateReader))
        }
    }
}
