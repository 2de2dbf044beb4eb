package app.dorrotix

import com.apollographql.apollo.api.internal.ResponseReader

internal object MiveliaUpdateRecurringDateReader :
    (ResponseReader) -> UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate {
    override fun invoke(reader: ResponseReader): UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate {
        // Both reads use !!. A missing __typename or a null fragment result throws
        // NullPointerException instead of producing a partial object.
        return reader.run {
            // The fragment is read from the same reader as __typename, so both come from the one
            // response object.
            UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate(
                __typename = readString(UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.FIELDS[0])!!,
                fragments = UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.Fragments(
                    miveliaDetails = readFragment(UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.Fragments.FIELDS[0],
                        MiveliaDetailsReader
                    )!!
                )
            )
        }
    }
}
