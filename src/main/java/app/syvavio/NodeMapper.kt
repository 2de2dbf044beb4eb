/*
 * Builds a StaffUsersQuery Node by reading its seven fields in FIELDS order. The id is read as the
 * ID custom type into a String. isStaff and isVet may stay null, while a null in any other field
 * throws NullPointerException.
 */
package app.syvavio

import app.syvavio.StaffUsersQuery.Node
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMapper : (ResponseReader) -> Node {
    override fun invoke(reader: ResponseReader): Node {
        return (Node(
                __typename = reader.readString(StaffUsersQuery.Node.FIELDS[0])!!,
    id = reader.readCustomType<String>(StaffUsersQuery.Node.FIELDS[1] as ResponseField.CustomTypeField)!!,
    isStaff = reader.readBoolean(StaffUsersQuery.Node.FIELDS[2]),
    isVet = reader.readBoolean(StaffUsersQuery.Node.FIELDS[3]),
    firstName = reader.readString(StaffUsersQuery.Node.FIELDS[4])!!,
    lastName = reader.readString(StaffUsersQuery.Node.FIELDS[5])!!,
    email = reader.readString(StaffUsersQuery.Node.FIELDS[6])!!
))
    }
}
