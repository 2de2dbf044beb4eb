package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes
import app.input.LogSeverity
import app.input.ValidationReason

/**
 * Non-null properties are the ones the mapper unwraps with !!, so a null for any of them in the
 * response throws NullPointerException.
 */
data class UserSummary (
    val typename: String,
    val customerId: Int?,
    val email: String,
    val accountEmail: String?,
    val firstName: String,
    val id: String,
    val lastName: String,
    val pets: List<Pet>?,
    val defaultShippingAddress: DefaultShippingAddress?,
    val pimExceptions: List<PimException>?
) {

    companion object {
        /**
         * Each entry's position is its index in UserSummaryMapper.map: fields[1] is
         * chewyCustomerId and fields[9] is pimExceptions. Reordering or inserting entries shifts
         * every read after that point.
         */
        val fields = ResponseField.g.let { g ->
            arrayOf(
                g.h("__typename", "__typename", null, false),
                g.e("chewyCustomerId", "chewyCustomerId", true),
                g.h("email", "email", null, false),
                g.h("chewyAccountEmail", "chewyAccountEmail", null, true),
                g.h("firstName", "firstName", null, false),
                g.b("id", "id", false, GraphQlTypes.ID),
                g.h("lastName", "lastName", null, false),
                g.f("pets", "pets", null, true),
                g.g("defaultShippingAddress", "defaultShippingAddress", null,
                    true, null),
                g.f("pimExceptions", "pimExceptions", null, true)
            )
        }

        /**
         * One shared mapper instance; it holds no state between map calls.
         */
        val `mapper` = UserSummaryMapper()
    }

    /**
     * Prints the GraphQL names (__typename, chewyCustomerId, chewyAccountEmail) in place of the
     * Kotlin property names, overriding the data-class default.
     */
    override fun toString(): String = "UserSummary(__typename=$typename, " +
            "chewyCustomerId=$customerId, email=$email, " +
            "chewyAccountEmail=$accountEmail, firstName=$firstName, " +
            "id=$id, lastName=$lastName, pets=$pets, " +
            "defaultShippingAddress=$defaultShippingAddress, " +
            "pimExceptions=$pimExceptions)"

    data class TelroTia(
        val typename: String,
        val id: String
    ) {

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList())
            )
        }

        override fun toString(): String = "TelroTia(__typename=$typename, id=$id)"
    }

    data class Kind (
        val typename: String,
        val id: Int,
        val name: String
    ) {

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
                ResponseField.forString("name", "name", emptyMap(), false, emptyList())
            )
        }

        override fun toString(): String = "Kind(__typename=$typename, id=$id, name=$name)"
    }

    data class Pet(
        val typename: String,
        val id: String,
        val active: Boolean,
        val name: String,
        val telroTia: TelroTia?,
        val kind: Kind?
    ) {

        companion object {
            val FIELDS = ResponseField.g.let { g ->
                arrayOf(
                    g.h("__typename", "__typename", null, false),
                    g.b("id", "id", false, GraphQlTypes.ID),
                    g.a("active", "active", false),
                    g.h("name", "name", null, false),
                    g.g("telroTia", "telroTia", null, false, null),
                    g.g("kind", "kind", null, true, null)
                )
            }
        }

        override fun toString(): String = "Pet(__typename=$typename, id=$id, " +
                "active=$active, name=$name, telroTia=$telroTia, " +
                "kind=$kind)"
    }

    data class DefaultShippingAddress (
        val typename: String,
        val phone: String?
    ) {

        companion object {
            /**
             * phone is the only optional entry here, and the mapper reads it without !!, so a
             * missing phone yields null.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("phone", "phone", emptyMap(), true, emptyList())
            )
        }

        override fun toString(): String = "DefaultShippingAddress(__typename=$typename, phone=$phone)"
    }

    data class PimException (
        val typename: String,
        val message: String,
        val level: LogSeverity,
        val kind: ValidationReason?,
        val field: String?,
        val entity: String
    ) {

        companion object {
            val fields = ResponseField.g.let { g ->
                arrayOf(
                    g.h("__typename", "__typename", null, false),
                    g.h("message", "message", null, false),
                    g.d("level", "level", false),
                    g.d("kind", "kind", true),
                    g.h("field", "field", null, true),
                    g.h("entity", "entity", null, false)
                )
            }
        }

        /**
         * Prints the field property as field_, which differs from its Kotlin name.
         */
        override fun toString(): String = "PimException(__typename=$typename, " +
                "message=$message, level=$level, kind=$kind, field_=$field, " +
                "entity=$entity)"
    }

    /** Builds a [UserSummary] from the fields of a GraphQL response. */
    class UserSummaryMapper {
        /**
         * Reads fields strictly by index, so this must stay in step with the fields array. A null
         * in a required slot throws instead of producing a partial UserSummary.
         */
        fun map(reader: ResponseReader): UserSummary = reader.run {
            UserSummary(
                typename = g(fields[0])!!,
                customerId = c(fields[1]),
                email = g(fields[2])!!,
                accountEmail = g(fields[3]),
                firstName = g(fields[4])!!,
                id = d<String>(fields[5] as ResponseField.CustomTypeField)!!,
                lastName = g(fields[6])!!,
                pets = e(fields[7]) {
                    // Each pet is cast to Pet, so a mapper result of another type throws
                    // ClassCastException.
                    it.b(SummaryMapper2) as Pet
                },
                defaultShippingAddress = b(fields[8]) {
                    // Built inline from DefaultShippingAddress.FIELDS rather than through a
                    // separate reader; only typename is required.
                    DefaultShippingAddress(
                        typename = it.g(DefaultShippingAddress.FIELDS[0])!!,
                        phone = it.g(DefaultShippingAddress.FIELDS[1])
                    )
                },
                pimExceptions = e(fields[9]) {
                    // Same cast rule as pets: every item must come back as a PimException.
                    it.b(ShipmentAdapter) as PimException
                }
            )
        }
    }

}
