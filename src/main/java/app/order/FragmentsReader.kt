/*
 * Builds an Image from two required strings at FIELDS 0 and 1; a null in either one throws
 * NullPointerException through the !! check.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object FragmentsReader : Function1<ResponseReader, MiveliaDetails.Image> {
  override fun apply(reader: ResponseReader): MiveliaDetails.Image {
    return MiveliaDetails.Image(
        reader.readString(MiveliaDetails.Image.FIELDS[0],)!!,
        reader.readString(MiveliaDetails.Image.FIELDS[1],)!!
    )
  }
}
