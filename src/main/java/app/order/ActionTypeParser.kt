/*
 * Turns one string element of a response list into a CrudAction by matching its rawValue.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import app.input.CrudAction

object ActionTypeParser : (ResponseReader.ListItemReader) -> CrudAction {
    override fun invoke(reader: ResponseReader.ListItemReader): CrudAction {
        val rawValue: String = reader.readString()

        // A string with no matching rawValue becomes UNKNOWN__ instead of failing.
        return CrudAction.values().firstOrNull { it.rawValue == rawValue }
                ?: CrudAction.UNKNOWN__
    }
}
