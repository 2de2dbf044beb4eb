/*
 * Builds a LastShipment from a required typename and a required Item1 read through
 * SubtotalTotalReader. It adds an optional Variant read through FragmentsListReader, which stays
 * null when the response omits it.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object TotalReader : Function1<ResponseReader, MiveliaDetails.LastShipment> {
  override fun apply(reader: ResponseReader): MiveliaDetails.LastShipment {
    return MiveliaDetails.LastShipment(
        reader.readString(MiveliaDetails.LastShipment.FIELDS[0],)!!,
        reader.readObject(MiveliaDetails.LastShipment.FIELDS[1],SubtotalTotalReader)!! as MiveliaDetails.Item1,
        reader.readObject(MiveliaDetails.LastShipment.FIELDS[2],FragmentsListReader) as MiveliaDetails.Variant?

    )
  }
}
