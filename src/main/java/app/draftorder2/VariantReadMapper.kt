/*
 * Builds a SingleOrderQuery Line from a reader.
 */
package app.draftorder2

import app.draftorder2.SingleOrderQuery.Line
import com.apollographql.apollo.api.internal.ResponseReader

//region Mapper
object VariantReadMapper : (ResponseReader) -> Line {
    /**
     * The first field is a required string; the second object is read through OrderListMapper and
     * may be null.
     */
    override fun invoke(reader: ResponseReader) = Line(
        reader.readString(Line.FIELDS[0])!!,
        reader.readObject(Line.FIELDS[1], OrderListMapper)
    )
}
//endregion
