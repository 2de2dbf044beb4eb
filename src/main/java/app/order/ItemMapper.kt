/*
 * Builds a MiveliaDetails.Item from a reader: __typename must be present, and lastShipment is read
 * through TotalReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

val ItemMapper: (ResponseReader) -> MiveliaDetails.Item = { reader ->
    MiveliaDetails.Item(
        __typename = reader.readString(MiveliaDetails.Item.FIELDS[0])!!,
        lastShipment = reader.readObject(MiveliaDetails.Item.FIELDS[1], TotalReader)
    )
}
