/*
 * Builds one UserSummary.Pet from a ResponseReader, reading UserSummary.Pet.FIELDS by index in
 * constructor order.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one pet of [UserSummary]; telroTia and kind go through their own readers.
 */
object SummaryMapper2 : (ResponseReader) -> UserSummary.Pet {
    override fun invoke(reader: ResponseReader): UserSummary.Pet {
        val fields = UserSummary.Pet.FIELDS
        // The first four fields are required and throw NullPointerException when absent; the
        // objects at indexes 4 and 5 may be null.
        return UserSummary.Pet(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readBoolean(fields[2])!!,
            reader.readString(fields[3])!!,
            reader.readObject(fields[4], CategoryMapper),
            reader.readObject(fields[5], ResultAdapter)
        )
    }
}
