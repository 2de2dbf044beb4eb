/*
 * Reads one list element as a MiveliaDetails.Image by passing its nested object to
 * FragmentsReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ObjectReader : (ResponseReader.ListItemReader) -> MiveliaDetails.Image {
    override fun invoke(reader: ResponseReader.ListItemReader): MiveliaDetails.Image {
        return reader.readObject(FragmentsReader)
    }
}
