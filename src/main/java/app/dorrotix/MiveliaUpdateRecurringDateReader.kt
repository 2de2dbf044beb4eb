/*
 * Builds a MiveliaUpdateRecurringDate from an e1.l_2 that is used as the receiver of run. The
 * __typename comes from g with the class's FIELDS[0]. The MiveliaDetails fragment comes from a
 * with Fragments.FIELDS[0] and MiveliaDetailsReader.
 */
package app.dorrotix

import e1.*

internal object MiveliaUpdateRecurringDateReader :
    (e1.l_2) -> UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate {
    override fun invoke(reader: e1.l_2): UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate {
        return reader.run {
            // Both values are forced with !!, so a null from g or a throws a NullPointerException
            // instead of building a partial object.
            UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate(
                __typename = g(UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.FIELDS[0])!!,
                fragments = UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.Fragments(
                    miveliaDetails = a(
                        UpdateMiveliaRecurringDateMutation.MiveliaUpdateRecurringDate.Fragments.FIELDS[0],
                        MiveliaDetailsReader
                    )!!
                )
            )
        }
    }
}
