/*
 * Immutable request holding a mivelia type and its new recurring date.
 */
package app.mivelia

import app.brarivo.MiveliaType
import java.util.Date

data class UpdateMiveliaRecurringDateAction(
    val mivelia: MiveliaType,
    val recurringDate: Date
)
