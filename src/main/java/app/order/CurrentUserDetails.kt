/*
 * Holds the current user's details from a GraphQL response and maps them from a ResponseReader.
 * The companion's map reads each entry of RESPONSE_FIELDS by index and feeds it straight into the
 * constructor, so field order and constructor order must stay in step. The nested Capability,
 * Permission and Preference classes declare only their own field arrays, and their list items are
 * built by the readers passed to readList. Required scalars are forced non-null, optional ones
 * stay nullable.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes
import app.input.UserPermission
import app.input.CrudAction

data class CurrentUserDetails(
        val __typename: String,
        val id: String,
        val email: String,
        val isVet: Boolean?,
        val isStaff: Boolean?,
        val firstName: String,
        val lastName: String,
        val needsPIN: Boolean?,
        val permissions: List<Permission?>?,
        val preference: List<Preference>,
        val capabilities: List<Capability?>?
) {

    /**
     * One capability entry; actions is null when the response omits the list.
     */
    data class Capability(
            val __typename: String,
            val id: String,
            val name: String,
            val actions: List<CrudAction>?
    ) {
        companion object FIELDS {

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forList("actions", "actions", null, true, null))
        }
    }

    /**
     * The response fields are built with the ResponseField constructor and not the forX helpers,
     * and each one is passed false as its nullability flag.
     */
    data class Permission(
            val __typename: String,
            val code: UserPermission?,
            val name: String?
    ) {
        companion object FIELDS {

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.ENUM, "code", "code", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "name", "name", emptyMap(), false, emptyList()))
        }
    }

    /**
     * A named preference whose value may be null, as its third field is declared nullable.
     */
    data class Preference(
            val __typename: String,
            val name: String,
            val value: String?
    ) {
        companion object FIELDS {

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "name", "name", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "value", "value", emptyMap(), true, emptyList()))
        }
    }

    companion object FIELDS {

        /**
         * map reads these by position: index 8 permissions, 9 preference, 10 capabilities. Only
         * preference is declared non-nullable among the lists.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null), ResponseField.forString("email", "email", null, false, null), ResponseField.forBoolean("isVet", "isVet", null, true, null), ResponseField.forBoolean("isStaff", "isStaff", null, true, null), ResponseField.forString("firstName", "firstName", null, false, null), ResponseField.forString("lastName", "lastName", null, false, null), ResponseField.forBoolean("needsPIN", "needsPIN", null, true, null), ResponseField.forList("permissions", "permissions", null, true, null), ResponseField.forList("preference", "preference", null, false, null), ResponseField.forList("capabilities", "capabilities", null, true, null))

        fun map(reader: ResponseReader): CurrentUserDetails {
            val fields = RESPONSE_FIELDS
            // If the response lacks a value for a required field, the !! throws
            // NullPointerException, which aborts the whole mapping.
            val typename = reader.readString(fields[0])!!
            val idField = fields[1] as ResponseField.CustomTypeField
            val id = reader.readCustomType<String>(idField)!!
            val email = reader.readString(fields[2])!!
            val isVet = reader.readBoolean(fields[3])
            val isStaff = reader.readBoolean(fields[4])
            val firstName = reader.readString(fields[5])!!
            val lastName = reader.readString(fields[6])!!
            val needsPIN = reader.readBoolean(fields[7])
            // Each permission is read through KindReader; the list itself is null when the
            // response has none.
            val permissions = reader.readList(fields[8]) { listItem -> listItem.readObject(KindReader) }
            // The preference list is required, so a missing list throws here before its items are
            // checked.
            val preferenceItems = reader.readList(fields[9]) { listItem -> listItem.readObject(NameAdapter) }!!
            // every preference entry is required to be present
            val preference = preferenceItems.map { it!! }
            // Capabilities are read through SummaryBlockReader, and a missing list stays null.
            val capabilities = reader.readList(RESPONSE_FIELDS[10]) { listItem -> listItem.readObject(SummaryBlockReader) }
            return CurrentUserDetails(typename, id, email, isVet, isStaff, firstName, lastName, needsPIN, permissions, preference, capabilities)
        }
    }
}
