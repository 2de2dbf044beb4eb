/*
 * Builds a CurrentUserDetails.Capability from three required scalars and an optional list, read by
 * position from its FIELDS table.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SummaryBlockReader : (ResponseReader) -> CurrentUserDetails.Capability {
    override fun invoke(reader: ResponseReader): CurrentUserDetails.Capability =
        CurrentUserDetails.Capability.FIELDS.let { f ->
            reader.run {
                // The second field is a custom scalar read as String. ActionTypeParser decodes the
                // list elements; an absent list stays null, but a null element throws at it!!.
                CurrentUserDetails.Capability(
                    readString(f.RESPONSE_FIELDS[0])!!,
                    readCustomType<String>(f.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    readString(f.RESPONSE_FIELDS[2])!!,
                    readList(f.RESPONSE_FIELDS[3], ActionTypeParser)?.map { it!! }
                )
            }
        }
}
