package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Position 0 is required, while position 1 may be null and is passed through as read.
 */
object SubtotalTotalReader : Function1<ResponseReader, MiveliaDetails.ThumbnailItem> {
  override fun apply(reader: ResponseReader): MiveliaDetails.ThumbnailItem {
    return MiveliaDetails.ThumbnailItem(
        reader.readString(MiveliaDetails.ThumbnailItem.FIELDS[0],)!!,
        reader.readString(MiveliaDetails.ThumbnailItem.FIELDS[1],)
    )
  }
}
