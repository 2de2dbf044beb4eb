/*
 * Builds an Item1 from a required typename and a nullable second string. It is written as a
 * function type so TotalReader can pass it to readObject.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object SubtotalTotalReader : (ResponseReader) -> MiveliaDetails.Item1 {
  override fun invoke(reader: ResponseReader): MiveliaDetails.Item1 {
    return MiveliaDetails.Item1(
        reader.readString(MiveliaDetails.Item1.FIELDS[0],)!!,
        reader.readString(MiveliaDetails.Item1.FIELDS[1],)
    )
  }
}
