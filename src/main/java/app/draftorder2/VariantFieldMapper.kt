/*
 * Reads one list element as a SingleOrderQuery Line by handing its object to VariantReadMapper.
 */
package app.draftorder2

import app.draftorder2.SingleOrderQuery.Line
import com.apollographql.apollo.api.internal.ResponseReader

object VariantFieldMapper : (ResponseReader.ListItemReader) -> Line {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(VariantReadMapper)
}
