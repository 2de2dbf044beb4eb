/*
 * Holds a user record decoded from a GraphQL response, with nested types for pets, shipping
 * address and exceptions, each carrying a positional ResponseField table. UserSummaryMapper moves
 * a ResponseReader through the outer table in order. It reads scalars directly, builds the address
 * inline and hands pet and exception elements to SummaryMapper2 and ShipmentAdapter. Each table's
 * index order must match the reads that use it, so the two have to change together.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes
import app.input.LogSeverity
import app.input.ValidationReason
import ei.*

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
         * UserSummaryMapper.map reads these entries by index, so inserting or reordering one
         * shifts every later read. The boolean marks whether the response may omit the value;
         * entry 1, for example, is optional and feeds customerId: Int?.
         */
        val fields = run {
            arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("chewyCustomerId", "chewyCustomerId", null, true, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forString("chewyAccountEmail", "chewyAccountEmail", null, true, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forList("pets", "pets", null, true, null),
                ResponseField.forObject("defaultShippingAddress", "defaultShippingAddress", null, true, null),
                ResponseField.forList("pimExceptions", "pimExceptions", null, true, null)
            )
        }

        /**
         * The mapper has no fields, so this one instance serves every read.
         */
        val `mapper` = UserSummaryMapper()
    }

    // Labels values with their response names rather than their property names; for example,
    // customerId prints under the name its ResponseField entry uses.
    override fun toString(): String = "UserSummary(__typename=$typename, " +
            "chewyCustomerId=$customerId, email=$email, " +
            "chewyAccountEmail=$accountEmail, firstName=$firstName, " +
            "id=$id, lastName=$lastName, pets=$pets, " +
            "defaultShippingAddress=$defaultShippingAddress, " +
            "pimExceptions=$pimExceptions)"

    // Both fields are required, and id is read through the GraphQL ID custom scalar.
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
            /**
             * Built with the ResponseField constructor and empty maps and lists rather than the
             * null-argument factories; all three entries are required.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.INT, "id", "id",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "name", "name",
                    emptyMap(), false, emptyList())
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
            /**
             * The order of these entries matches the Pet constructor, and only kind is marked
             * optional in the response.
             */
            val FIELDS = run {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                    ResponseField.forBoolean("active", "active", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forObject("telroTia", "telroTia", null, false, null),
                    ResponseField.forObject("kind", "kind", null, true, null)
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
             * phone is the only optional entry, which matches its nullable property.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "phone", "phone",
                    emptyMap(), true, emptyList())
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
            /**
             * level and kind are read as enums; kind and field may be absent, and the other four
             * are required.
             */
            val fields = run {
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forEnum("level", "level", null, false, null),
                    ResponseField.forEnum("kind", "kind", null, true, null),
                    ResponseField.forString("field", "field", null, true, null),
                    ResponseField.forString("entity", "entity", null, false, null)
                )
            }
        }

        /**
         * Prints the field property under the label field_.
         */
        override fun toString(): String = "PimException(__typename=$typename, " +
                "message=$message, level=$level, kind=$kind, field_=$field, " +
                "entity=$entity)"
    }

    /** Builds a [UserSummary] from the fields of a GraphQL response. */
    class UserSummaryMapper {
        /**
         * Here fields resolves to the outer companion's table. Any read ending in !! throws when
         * the value is missing, while customerId, accountEmail and the three object or list fields
         * pass null through. For example, a response without pets gives pets = null, but a pets
         * list holding a null element throws at it!!.
         */
        fun map(reader: ResponseReader): UserSummary = reader.run {
            UserSummary(
                typename = readString(fields[0])!!,
                customerId = readInt(fields[1]),
                email = readString(fields[2])!!,
                accountEmail = readString(fields[3]),
                firstName = readString(fields[4])!!,
                id = readCustomType<String>(fields[5] as ResponseField.CustomTypeField)!!,
                lastName = readString(fields[6])!!,
                pets = readList(fields[7]) {
                    // SummaryMapper2 decodes each element, and a result that is not a Pet throws
                    // ClassCastException.
                    it.readObject(SummaryMapper2) as Pet
                }?.map { it!! },
                defaultShippingAddress = readObject(fields[8]) {
                    // The address is built inline from its own FIELDS table, and a null phone is
                    // kept as null.
                    DefaultShippingAddress(
                        typename = it.readString(DefaultShippingAddress.FIELDS[0])!!,
                        phone = it.readString(DefaultShippingAddress.FIELDS[1])
                    )
                },
                pimExceptions = readList(fields[9]) {
                    // ShipmentAdapter decodes the exceptions, which are cast the same way and
                    // follow the same rule for null elements.
                    it.readObject(ShipmentAdapter) as PimException
                }?.map { it!! }
            )
        }
    }

}
