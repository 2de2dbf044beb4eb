/*
 * Reads one list element as an OrderRxInfo.Line by passing its nested object to TagReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object TagObjectReader : (ResponseReader.ListItemReader) -> OrderRxInfo.Line {
    override fun invoke(reader: ResponseReader.ListItemReader): OrderRxInfo.Line {
        return reader.readObject(TagReader)
    }
}
