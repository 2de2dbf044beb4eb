package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one string out of a list.
object ProductPriceReader : Function1<ResponseReader.ListItemReader, Any> {
    /**
     * The string is returned typed as Any, not String.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Any = reader.readString()
}
